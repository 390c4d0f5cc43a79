package com.dorsanex.governmentschemesguide;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.dorsanex.governmentschemesguide.database.MySchemeRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchemeListsTest {

    private static <T extends Activity> T openFromDrawer(int item, Class<T> screen) {
        MainActivity home = Screens.launch().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return Screens.follow(home, screen);
    }

    private static List<View> select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(getMainLooper()).idle();
        return Screens.cards((RecyclerView) screen.findViewById(R.id.allSchemesRecyclerView));
    }

    private static void assertAllShow(List<View> cards, String ministry) {
        for (View card : cards) {
            assertEquals(ministry, Screens.ministry(card));
        }
    }

    @Test
    public void centralSchemesListAllFilterByMinistryAndOpen() {
        ViewAllSchemesActivity central = openFromDrawer(R.id.nav_view_central, ViewAllSchemesActivity.class);
        shadowOf(getMainLooper()).idle();
        List<View> all = Screens.cards((RecyclerView) central.findViewById(R.id.allSchemesRecyclerView));
        assertEquals(62, all.size());
        assertEquals(central.getString(R.string.t1), Screens.title(all.get(14)));
        assertEquals(central.getString(R.string.m8), Screens.ministry(all.get(14)));
        assertEquals(18, ((Spinner) central.findViewById(R.id.allMinistrySpinner)).getCount());

        List<View> renewable = select(central, R.id.allMinistrySpinner, 8);
        assertEquals(3, renewable.size());
        assertAllShow(renewable, central.getString(R.string.m9));
        List<View> housing = select(central, R.id.allMinistrySpinner, 14);
        assertEquals(4, housing.size());
        assertAllShow(housing, central.getString(R.string.m16));
        assertEquals(62, select(central, R.id.allMinistrySpinner, 0).size());

        housing.get(0).performClick();
        Intent intent = shadowOf(central).getNextStartedActivity();
        assertEquals(ViewSchemeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(central.getString(R.string.t43), intent.getStringExtra("title"));
        assertEquals("Ministry of Housing and Urban Affairs", intent.getStringExtra("ministry"));
        assertEquals("https://www.hridayindia.in/", intent.getStringExtra("url"));
        assertEquals("43", intent.getStringExtra("id"));
        assertEquals("", intent.getStringExtra("hUrl"));

        shadowOf(central).clickMenuItem(android.R.id.home);
        assertTrue(central.isFinishing());
    }

    @Test
    public void aClosedInterstitialOnTheCentralListOpensTheScheme() {
        ViewAllSchemesActivity central = openFromDrawer(R.id.nav_view_central, ViewAllSchemesActivity.class);
        MySchemeRecord record = new MySchemeRecord("Digital India", "Other", "https://d", "40", "https://h");

        new ViewAllSchemeAdShowCallback(central, "Digital India", record).onAdClosed();

        Intent intent = shadowOf(central).getNextStartedActivity();
        assertEquals(ViewSchemeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Digital India", intent.getStringExtra("title"));
        assertEquals("Other", intent.getStringExtra("ministry"));
        assertEquals("https://d", intent.getStringExtra("url"));
        assertEquals("40", intent.getStringExtra("id"));
        assertEquals("https://h", intent.getStringExtra("hUrl"));
    }

    @Test
    public void stateSchemesListAllFilterByStateAndOpen() {
        ViewStateSchemesActivity states = openFromDrawer(R.id.nav_view_state, ViewStateSchemesActivity.class);
        shadowOf(getMainLooper()).idle();
        List<View> all = Screens.cards((RecyclerView) states.findViewById(R.id.allSchemesRecyclerView));
        assertEquals(15, all.size());
        assertEquals(states.getString(R.string.ts41), Screens.title(all.get(1)));
        assertEquals(states.getString(R.string.st3), Screens.ministry(all.get(1)));
        assertEquals(14, ((Spinner) states.findViewById(R.id.stateSpinner)).getCount());

        List<View> himachal = select(states, R.id.stateSpinner, 7);
        assertEquals(2, himachal.size());
        assertAllShow(himachal, states.getString(R.string.st8));
        List<View> goa = select(states, R.id.stateSpinner, 5);
        assertEquals(1, goa.size());
        assertEquals(15, select(states, R.id.stateSpinner, 0).size());

        goa.get(0).performClick();
        Intent intent = shadowOf(states).getNextStartedActivity();
        assertEquals(ViewSchemeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(states.getString(R.string.ts44), intent.getStringExtra("title"));
        assertEquals("Goa", intent.getStringExtra("ministry"));
        assertEquals("http://goaditc.gov.in/schemes.html", intent.getStringExtra("url"));
        assertEquals("44", intent.getStringExtra("id"));
        assertEquals("", intent.getStringExtra("hUrl"));

        shadowOf(states).clickMenuItem(android.R.id.home);
        assertTrue(states.isFinishing());
    }
}
