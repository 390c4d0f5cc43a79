/*
 * Prints what a user sees at start: the action bar title, one "title | ministry" line per
 * important scheme, then each drawer item title in menu order. It asserts nothing, so it fails
 * only if launching or reading a view throws.
 */
package com.dorsanex.governmentschemesguide;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone's launcher would and prints the home screen (README: "Start").
 * Not part of the test suite: its name matches none of surefire's test patterns.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity home = Screens.launch().get();
        System.out.println("== " + home.getSupportActionBar().getTitle());
        for (View card : Screens.cards(home.findViewById(R.id.importantSchemesRecyclerView))) {
            System.out.println(Screens.title(card) + "  |  " + Screens.ministry(card));
        }
        // Walks only the top-level menu items by position.
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        System.out.println("== Drawer");
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println(drawer.getItem(i).getTitle());
        }
    }
}
