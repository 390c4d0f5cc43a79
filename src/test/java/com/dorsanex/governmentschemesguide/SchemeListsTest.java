/*
 * Robolectric tests of the central and state scheme lists. Each list is opened from the home
 * drawer, checked in full, filtered through its spinner, opened at a card, and closed with the up
 * button. Both screens use the allSchemesRecyclerView id, so one select helper serves both.
 */
package com.dorsanex.governmentschemesguide;

import android.app.Activity;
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

    /**
     * Sets the spinner position, then idles the looper so the selection callback refills the
     * adapter before the cards are bound again.
     */
    private static List<View> select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(getMainLooper()).idle();
        return Screens.cards(screen.findViewById(R.id.allSchemesRecyclerView));
    }

    /**
     * An empty list passes, so callers must check the size first.
     */
    private static void assertAllShow(List<View> cards, String ministry) {
        for (View card : cards) {
            assertEquals(ministry, Screens.ministry(card));
        }
    }

    @Test
    public void centralSchemesListAllFilterByMinistryAndOpen() {
        ViewAllSchemesActivity central = Screens.openFromDrawer(
                Screens.launch().get(), R.id.nav_view_central, ViewAllSchemesActivity.class);
        shadowOf(getMainLooper()).idle();
        List<View> all = Screens.cards(central.findViewById(R.id.allSchemesRecyclerView));
        // With no filter, all 62 Schemes rows are listed; index 14 is the fifteenth card.
        assertEquals(62, all.size());
        assertEquals(central.getString(R.string.t1), Screens.title(all.get(14)));
        assertEquals(central.getString(R.string.m8), Screens.ministry(all.get(14)));
        // The spinner has 18 entries; choosing position 0 brings back all 62, so position 0 is the
        // no-filter choice.
        assertEquals(18, ((Spinner) central.findViewById(R.id.allMinistrySpinner)).getCount());

        // Position 8 leaves 3 cards, all showing m9, and position 14 leaves 4, all showing m16.
        // The gap between position and string number is not constant, so neither can be derived
        // from the other.
        List<View> renewable = select(central, R.id.allMinistrySpinner, 8);
        assertEquals(3, renewable.size());
        assertAllShow(renewable, central.getString(R.string.m9));
        List<View> housing = select(central, R.id.allMinistrySpinner, 14);
        assertEquals(4, housing.size());
        assertAllShow(housing, central.getString(R.string.m16));
        assertEquals(62, select(central, R.id.allMinistrySpinner, 0).size());

        // The first housing card is id 43 with an empty Hindi url, so the extra must be an empty
        // string, not a missing one.
        housing.get(0).performClick();
        Screens.assertOpensScheme(shadowOf(central).getNextStartedActivity(),
                central.getString(R.string.t43), "Ministry of Housing and Urban Affairs",
                "https://www.hridayindia.in/", "43", "");

        // android.R.id.home is the action bar's up button; it must finish the list screen.
        shadowOf(central).clickMenuItem(android.R.id.home);
        assertTrue(central.isFinishing());
    }

    @Test
    public void aClosedInterstitialOnTheCentralListOpensTheScheme() {
        ViewAllSchemesActivity central = Screens.openFromDrawer(
                Screens.launch().get(), R.id.nav_view_central, ViewAllSchemesActivity.class);
        MySchemeRecord record = new MySchemeRecord("Digital India", "Other", "https://d", "40", "https://h");

        // The callback is called directly, so the opened scheme must use the record's values.
        new ViewAllSchemeAdShowCallback(central, "Digital India", record).onAdClosed();

        Screens.assertOpensScheme(shadowOf(central).getNextStartedActivity(),
                "Digital India", "Other",
                "https://d", "40", "https://h");
    }

    @Test
    public void stateSchemesListAllFilterByStateAndOpen() {
        ViewStateSchemesActivity states = Screens.openFromDrawer(
                Screens.launch().get(), R.id.nav_view_state, ViewStateSchemesActivity.class);
        shadowOf(getMainLooper()).idle();
        List<View> all = Screens.cards(states.findViewById(R.id.allSchemesRecyclerView));
        // The state list has 15 schemes and its spinner has 14 entries; position 0 again means all
        // states.
        assertEquals(15, all.size());
        assertEquals(states.getString(R.string.ts41), Screens.title(all.get(1)));
        assertEquals(states.getString(R.string.st3), Screens.ministry(all.get(1)));
        assertEquals(14, ((Spinner) states.findViewById(R.id.stateSpinner)).getCount());

        // Position 7 leaves 2 cards and position 5 leaves 1. The state name goes in the card's
        // ministry view and in the ministry extra.
        List<View> himachal = select(states, R.id.stateSpinner, 7);
        assertEquals(2, himachal.size());
        assertAllShow(himachal, states.getString(R.string.st8));
        List<View> goa = select(states, R.id.stateSpinner, 5);
        assertEquals(1, goa.size());
        assertEquals(15, select(states, R.id.stateSpinner, 0).size());

        goa.get(0).performClick();
        Screens.assertOpensScheme(shadowOf(states).getNextStartedActivity(),
                states.getString(R.string.ts44), "Goa",
                "http://goaditc.gov.in/schemes.html", "44", "");

        shadowOf(states).clickMenuItem(android.R.id.home);
        assertTrue(states.isFinishing());
    }
}
