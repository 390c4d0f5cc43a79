/*
 * Robolectric tests of settings and sharing. Picking Hindi stores "hi" under CommonPrefs and
 * restarts the home screen in Hindi, and the policy button opens the policy address. A scheme
 * starred on the scheme screen appears on the share screen and is sent as plain text through a
 * chooser.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndShareTest {

    @Test
    public void choosingHindiSavesItAndRestartsTheHomeScreenInHindi() {
        MainActivity home = Screens.launch().get();
        SettingsActivity settings = Screens.openFromDrawer(home, R.id.nav_settings, SettingsActivity.class);
        Spinner languages = settings.findViewById(R.id.languageSpinner);
        assertEquals("English", languages.getItemAtPosition(0));
        assertEquals("हिंदी", languages.getItemAtPosition(1));
        // The spinner starts at English, position 0.
        assertEquals(0, languages.getSelectedItemPosition());

        // After posted work runs, selectedIndex reads 1, yet nothing is started and settings does
        // not finish, so the spinner's first callback must not restart the app.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, settings.selectedIndex);
        assertFalse(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Picking position 1 must save "hi" under the Language key and finish settings.
        languages.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("hi", settings.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", ""));
        assertTrue(settings.isFinishing());

        // The restart is the next started intent. Following it builds a MainActivity whose first
        // card and action bar title must be Hindi.
        MainActivity hindiHome = Screens.follow(settings, MainActivity.class);
        View first = Screens.cards(hindiHome.findViewById(R.id.importantSchemesRecyclerView)).get(0);
        assertEquals("प्रधानमंत्री जन धन योजना", Screens.title(first));
        assertEquals("वित्त मंत्रालय", Screens.ministry(first));
        assertEquals("सरकारी योजना गाइड", hindiHome.getSupportActionBar().getTitle());
    }

    @Test
    public void thePolicyButtonOpensThePrivacyPolicy() {
        SettingsActivity settings = Screens.openFromDrawer(
                Screens.launch().get(), R.id.nav_settings, SettingsActivity.class);
        settings.findViewById(R.id.viewPolicyButton).performClick();

        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected data is the same string resource, so the check holds for whatever address
        // the build uses.
        assertEquals(settings.getString(R.string.privacyPolicyUrl), intent.getDataString());
    }

    @Test
    public void aBookmarkedSchemeIsListedAndSharedAsText() {
        MainActivity home = Screens.launch().get();
        // The eighth card opens Atal Pension Yojana; checking its star stores it as a bookmark.
        Screens.cards(home.findViewById(R.id.importantSchemesRecyclerView)).get(7).performClick();
        ViewSchemeActivity scheme = Screens.follow(home, ViewSchemeActivity.class);
        ((CheckBox) scheme.findViewById(R.id.viewSchemeStarCheckbox)).setChecked(true);

        // Only that one scheme was starred, so the share list must hold exactly one card.
        ShareSchemesActivity share = Screens.openFromDrawer(home, R.id.nav_share, ShareSchemesActivity.class);
        List<View> cards = Screens.cards(share.findViewById(R.id.mySchemesRecyclerView));
        assertEquals(1, cards.size());
        assertEquals("Atal Pension Yojana", Screens.title(cards.get(0)));
        assertEquals("Ministry of Finance", Screens.ministry(cards.get(0)));

        cards.get(0).performClick();
        // The click starts a chooser whose EXTRA_INTENT carries the send intent.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text is "Check out", the title, then "Over here:", the url, a blank line, and the
        // viewOther string.
        assertEquals("Check out Atal Pension Yojana.\nOver here:\nhttps://www.npscra.nsdl.co.in/scheme-details.php\n\n"
                + share.getString(R.string.viewOther), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
