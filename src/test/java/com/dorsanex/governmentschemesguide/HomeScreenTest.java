/*
 * Robolectric tests of the home screen. Each test launches MainActivity through Screens.launch and
 * then checks the important-schemes list, the seeded Schemes table read through the static
 * MainActivity.database, the drawer and options menu, and the rating prompt that appears on later
 * launches. The prompt tests count launches from one, so they rely on the launch count starting at
 * zero in each test.
 */
package com.dorsanex.governmentschemesguide;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsanex.governmentschemesguide.database.MySchemeRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Binds every card and collects the titles in adapter order, so the lists from two launches
     * can be compared as plain string lists.
     */
    private static List<String> titles(MainActivity home) {
        List<String> titles = new ArrayList<>();
        for (View card : Screens.cards(home.findViewById(R.id.importantSchemesRecyclerView))) {
            titles.add(Screens.title(card));
        }
        return titles;
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, so the test steps them. */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give 960 ms of simulated time, and each computeScroll advances the
        // drawer's slide by one step. The final idle runs anything posted once the slide ends.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void homeListsTheFourteenImportantSchemesWithTitlesAndMinistries() {
        MainActivity home = Screens.launch().get();
        RecyclerView list = home.findViewById(R.id.importantSchemesRecyclerView);
        // Lets posted work finish so the RecyclerView has laid out children before getChildAt is
        // read.
        shadowOf(getMainLooper()).idle();
        List<View> cards = Screens.cards(list);

        // getChildAt checks the row the RecyclerView actually laid out, while cards binds every
        // position, including those off screen.
        assertTrue(list.getChildCount() > 0);
        assertEquals(home.getString(R.string.ts1), Screens.title(list.getChildAt(0)));
        assertEquals(home.getString(R.string.m2), Screens.ministry(list.getChildAt(0)));
        assertEquals(14, cards.size());
        assertEquals(home.getString(R.string.t36), Screens.title(cards.get(5)));
        assertEquals(home.getString(R.string.m14), Screens.ministry(cards.get(12)));
        assertEquals(home.getString(R.string.ts10), Screens.title(cards.get(13)));
        assertEquals(home.getString(R.string.m7), Screens.ministry(cards.get(13)));
        // After the first launch the Schemes table holds 62 rows, of which the home list shows 14.
        assertEquals(62, DatabaseUtils.queryNumEntries(MainActivity.database, "Schemes"));
    }

    @Test
    public void aLaterLaunchReseedsNothingAndListsTheSameSchemes() {
        MainActivity first = Screens.launch().get();
        List<String> firstTitles = titles(first);
        // A reseed on the second launch would bring the count back to 62, so finding 61 proves the
        // table was left alone.
        MainActivity.database.delete("Schemes", "ID = ?", new String[] {"52"});

        MainActivity second = Screens.launch().get();

        assertEquals(61, DatabaseUtils.queryNumEntries(MainActivity.database, "Schemes"));
        // The home list must be unchanged, so it does not depend on the row with ID 52.
        assertEquals(firstTitles, titles(second));
    }

    @Test
    public void aCardOpensItsSchemeWithTheFiveExtras() {
        MainActivity home = Screens.launch().get();
        // This is the eighth card; the expected extras show it is id 38 with both an English and a
        // Hindi site.
        Screens.cards(home.findViewById(R.id.importantSchemesRecyclerView)).get(7).performClick();

        Screens.assertOpensScheme(shadowOf(home).getNextStartedActivity(),
                home.getString(R.string.t38), "Ministry of Finance",
                "https://www.npscra.nsdl.co.in/scheme-details.php", "38", "https://www.npscra.nsdl.co.in/hindi/scheme-details.php");
    }

    @Test
    public void aClosedInterstitialOpensTheSchemeItWasShownFor() {
        MainActivity home = Screens.launch().get();
        MySchemeRecord record = new MySchemeRecord("Atal Pension Yojana", "Ministry of Finance", "https://a", "38", "https://h");

        // The close callback is called directly, with no ad shown, so every extra must come from
        // the record passed in.
        new SchemeAdShowCallback(home, "Atal Pension Yojana", record).onAdClosed();

        Screens.assertOpensScheme(shadowOf(home).getNextStartedActivity(),
                "Atal Pension Yojana", "Ministry of Finance",
                "https://a", "38", "https://h");
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity home = Screens.launch().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView nav = home.findViewById(R.id.nav_view);
        // items and screens are parallel arrays: item i must start screens[i].
        int[] items = {R.id.nav_view_central, R.id.nav_view_state, R.id.nav_view_new, R.id.nav_settings, R.id.nav_share};
        Class<?>[] screens = {ViewAllSchemesActivity.class, ViewStateSchemesActivity.class,
                ViewNewSchemesActivity.class, SettingsActivity.class, ShareSchemesActivity.class};

        for (int i = 0; i < items.length; i++) {
            // Passing false opens the drawer without animation, so each round starts fully open.
            drawer.openDrawer(GravityCompat.START, false);
            nav.getMenu().performIdentifierAction(items[i], 0);
            settle(drawer);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // start caused by the current item.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        drawer.openDrawer(GravityCompat.START, false);
        // The important-schemes item starts no screen but must still close the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_important, 0);
        settle(drawer);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity home = Screens.launch().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        // The first back press only closes the open drawer and must not finish the activity. The
        // second, with the drawer closed, finishes it.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theSettingsMenuItemOpensSettings() {
        MainActivity home = Screens.launch().get();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Looks in the first child of the dialog's content frame for a Button whose shown text equals
     * the resource label. Matching by text means the lookup does not depend on button order.
     */
    private static Button rateButton(Dialog dialog, int label) {
        ViewGroup buttons = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup column = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(dialog.getContext().getString(label))) {
                return (Button) child;
            }
        }
        // Fails with the missing label's text instead of a NullPointerException in the caller.
        throw new AssertionError("no button " + dialog.getContext().getString(label));
    }

    @Test
    public void theFifthLaunchAsksForARatingAndRateOpensTheStorePage() {
        // Launches one to four must show no prompt, and the fifth must show one.
        for (int launch = 1; launch <= 4; launch++) {
            Screens.launch();
            assertNull(ShadowDialog.getLatestDialog());
        }
        MainActivity home = Screens.launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        rateButton(dialog, R.string.rateButton).performClick();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Expects the market scheme with the app's package name, which is the link
        // RateClickListener builds.
        assertEquals("market://details?id=com.dorsanex.governmentschemesguide", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterOnlyClosesThePromptAndNeverStopsIt() {
        for (int launch = 1; launch <= 5; launch++) {
            Screens.launch();
        }
        Dialog fifth = ShadowDialog.getLatestDialog();
        // Remind later closes the fifth prompt but does not stop the prompt, so launch six shows a
        // new dialog.
        rateButton(fifth, R.string.remindLater).performClick();
        assertFalse(fifth.isShowing());

        Screens.launch();
        Dialog sixth = ShadowDialog.getLatestDialog();
        assertTrue(sixth != fifth && sixth.isShowing());
        // Do not rate ends the prompt for good: launch seven shows nothing new, so the latest
        // dialog is still the sixth.
        rateButton(sixth, R.string.doNotRate).performClick();
        assertFalse(sixth.isShowing());

        Screens.launch();
        assertTrue(ShadowDialog.getLatestDialog() == sixth);
    }
}
