/*
 * Robolectric helpers the tests chain together. launch starts MainActivity from the launcher
 * intent, and openFromDrawer and follow turn the last started intent into a running activity.
 * cards binds every adapter position off screen, and the remaining helpers read card text and
 * check intent extras. follow consumes the intent it reads, so each start can be followed only
 * once.
 */
package com.dorsanex.governmentschemesguide;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: start the app as a launcher does, read and click a list's cards, follow intents. */
final class Screens {
    private Screens() {
    }

    /** The activity the launcher intent names, built and shown. */
    static ActivityController<MainActivity> launch() {
        // Uses the intent the package manager returns for a launcher start, so the activity gets
        // the same action and categories a phone launcher would send. The class is always
        // MainActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup takes the activity through create, start, post-create, resume and visible, so it
        // is ready for clicks.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** The next activity the given one started, built and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent, or one naming another class, fails with both names rather than building
        // the wrong screen.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected a start of " + expected.getSimpleName() + ", got " + intent);
        }
        // The started intent is passed on as is, so the new activity reads the extras the app put
        // in.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The screen that a drawer item of the home screen opens, built and shown. */
    static <T extends Activity> T openFromDrawer(MainActivity home, int item, Class<T> screen) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return follow(home, screen);
    }

    /** Each card of the list as bound by its adapter: the card view, holding title and ministry. */
    static List<View> cards(RecyclerView list) {
        // Each card is a fresh holder created and bound for its position rather than a laid-out
        // child. Positions off screen are therefore included, and the listeners set during binding
        // still fire on click.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            cards.add(holder.itemView);
        }
        return cards;
    }

    /** The intent opens ViewSchemeActivity with these five extras. */
    static void assertOpensScheme(Intent intent, String title, String ministry, String url, String id, String hUrl) {
        assertEquals(ViewSchemeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(ministry, intent.getStringExtra("ministry"));
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(id, intent.getStringExtra("id"));
        // hUrl is compared exactly, so an expected empty string needs an empty extra.
        assertEquals(hUrl, intent.getStringExtra("hUrl"));
    }

    static String title(View card) {
        return ((TextView) card.findViewById(R.id.schemeTitleView)).getText().toString();
    }

    static String ministry(View card) {
        return ((TextView) card.findViewById(R.id.ministryNameView)).getText().toString();
    }
}
