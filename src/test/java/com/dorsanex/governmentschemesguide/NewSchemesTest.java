/*
 * Robolectric tests of the new-schemes screen, whose list follows the newSchemes Firestore
 * collection. They check that the RAW_TITLE entry is listed once, that documents written while the
 * screen is resumed appear in ministry-name order, and that writes after pause do not reach the
 * list. Under the Hindi locale they check that titles, ministries and the opened extras switch to
 * Hindi.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.view.View;

import com.dorsanex.governmentschemesguide.database.NewScheme;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewSchemesTest {
    private static final String RAW_TITLE = "Pradhan Mantri Kisan Samman Nidhi";
    private static final String RAW_TITLE_HI = "प्रधानमंत्री किसान सम्मान निधि";

    private static List<View> cards(ViewNewSchemesActivity screen) {
        return Screens.cards(screen.findViewById(R.id.newSchemesRecyclerView));
    }

    private static List<String> titles(ViewNewSchemesActivity screen) {
        List<String> titles = new ArrayList<>();
        for (View card : cards(screen)) {
            titles.add(Screens.title(card));
        }
        return titles;
    }

    /**
     * Finds a card by its shown title; a missing title gives indexOf -1, and get then throws,
     * failing the test.
     */
    private static View card(ViewNewSchemesActivity screen, String title) {
        return cards(screen).get(titles(screen).indexOf(title));
    }

    @Test
    public void theRawSchemeIsListedOnceInMinistryOrderFollowedLiveAndOpens() {
        ViewNewSchemesActivity screen = Screens.openFromDrawer(
                Screens.launch().get(), R.id.nav_view_new, ViewNewSchemesActivity.class);
        // A second instance is built on top of the first, so a repeated load must still list the
        // entry only once.
        Intent again = new Intent(screen, ViewNewSchemesActivity.class);
        ActivityController<ViewNewSchemesActivity> second = buildActivity(ViewNewSchemesActivity.class, again).setup();
        assertEquals(1, titles(second.get()).stream().filter(RAW_TITLE::equals).count());
        assertEquals("Ministry of Agriculture & Farmers Welfare", Screens.ministry(card(second.get(), RAW_TITLE)));

        // The write reaches the open screen's list without reopening it, so the screen follows the
        // collection live.
        FirebaseFirestore.getInstance().collection("newSchemes").document("Atal Bhujal Yojana")
                .set(new NewScheme("Atal Bhujal Yojana", "अटल भूजल योजना", "Jal Shakti Ministry", "जल शक्ति मंत्रालय", "https://j", "https://j/hi"));
        List<String> titles = titles(second.get());
        assertTrue(titles.indexOf("Atal Bhujal Yojana") >= 0);
        // "Jal Shakti Ministry" sorts before "Ministry of Agriculture & Farmers Welfare", so the
        // new card must come first.
        assertTrue(titles.indexOf("Atal Bhujal Yojana") < titles.indexOf(RAW_TITLE));

        card(second.get(), RAW_TITLE).performClick();
        // The entry has id n1 and the same url for both languages.
        Screens.assertOpensScheme(shadowOf(second.get()).getNextStartedActivity(), RAW_TITLE,
                "Ministry of Agriculture & Farmers Welfare", "https://pmkisan.gov.in/", "n1", "https://pmkisan.gov.in/");

        // Once paused, the screen must stop taking updates, so the later write must not appear in
        // the list.
        second.pause();
        FirebaseFirestore.getInstance().collection("newSchemes").document("Late Scheme")
                .set(new NewScheme("Late Scheme", "", "Other", "", "https://l", ""));
        assertFalse(titles(second.get()).contains("Late Scheme"));
    }

    /**
     * The hi qualifier runs the app in Hindi, so the card and the intent use the Hindi title and
     * ministry while the url is unchanged.
     */
    @Test
    @Config(qualifiers = "hi")
    public void inHindiTheListAndTheOpenedSchemeAreHindi() {
        ViewNewSchemesActivity screen = Screens.openFromDrawer(
                Screens.launch().get(), R.id.nav_view_new, ViewNewSchemesActivity.class);
        View card = card(screen, RAW_TITLE_HI);
        assertEquals("कृषि एवं किसान कल्याण मंत्रालय", Screens.ministry(card));

        card.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RAW_TITLE_HI, intent.getStringExtra("title"));
        assertEquals("कृषि एवं किसान कल्याण मंत्रालय", intent.getStringExtra("ministry"));
        assertEquals("https://pmkisan.gov.in/", intent.getStringExtra("url"));
    }
}
