/*
 * Robolectric tests of the scheme screen, each started from a hand-built intent with the five
 * extras the lists send. They check what the WebView gets for an id, which links leave the app as
 * view intents, and how the Hindi url is chosen or rejected. They also cover the website buttons,
 * the star bookmark and its store, and the WebView client's handling of document links, load
 * errors and certificate errors.
 */
package com.dorsanex.governmentschemesguide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewSchemeTest {

    /**
     * Title and ministry are fixed and only the id and urls vary; setup leaves the activity
     * resumed.
     */
    private static ActivityController<ViewSchemeActivity> open(String id, String url, String hUrl) {
        Intent intent = new Intent()
                .putExtra("title", "Atal Pension Yojana")
                .putExtra("ministry", "Ministry of Finance")
                .putExtra("url", url)
                .putExtra("id", id)
                .putExtra("hUrl", hUrl);
        return Robolectric.buildActivity(ViewSchemeActivity.class, intent).setup();
    }

    private static ShadowWebView web(ViewSchemeActivity scheme) {
        return shadowOf((WebView) scheme.findViewById(R.id.viewSchemeWebView));
    }

    /**
     * Removes the next started intent and returns its data, or null if nothing was started. Any
     * intent found must be a view intent.
     */
    private static String nextViewed(ViewSchemeActivity scheme) {
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void anImportantSchemeShowsItsBundledDescription() {
        // Id s3 shows the id3 string loaded as HTML data instead of loading the url.
        ViewSchemeActivity scheme = open("s3", "https://pmfby.gov.in/", "https://pmfby.gov.in/").get();
        assertEquals(scheme.getString(R.string.id3), web(scheme).getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", web(scheme).getLastLoadDataWithBaseURL().mimeType);
        assertEquals("Atal Pension Yojana", scheme.getSupportActionBar().getTitle());
    }

    @Test
    public void anotherSchemeLoadsItsSiteAndSendsDocumentsOutside() {
        ViewSchemeActivity page = open("38", "https://a.in/scheme", "https://a.in/hi").get();
        // An ordinary page loads in the WebView and starts nothing outside.
        assertEquals("https://a.in/scheme", web(page).getLastLoadedUrl());
        assertNull(nextViewed(page));

        // Urls ending in .PDF or .doc go to another app as view intents; the upper-case PDF shows
        // the extension check ignores case.
        ViewSchemeActivity pdf = open("46", "https://a.in/pension.PDF", "").get();
        assertEquals("https://a.in/pension.PDF", nextViewed(pdf));
        ViewSchemeActivity doc = open("47", "https://a.in/form.doc", "").get();
        assertEquals("https://a.in/form.doc", nextViewed(doc));
    }

    @Test
    @Config(qualifiers = "hi")
    public void inHindiTheHindiSiteLoadsOrFallsBackToTheEnglishOne() {
        // In Hindi the Hindi url is loaded when usable. An empty url, "ab", or one equal to the
        // English url ignoring case all fall back to English.
        assertEquals("https://a.in/hi", web(open("38", "https://a.in/en", "https://a.in/hi").get()).getLastLoadedUrl());
        assertEquals("https://a.in/en", web(open("38", "https://a.in/en", "").get()).getLastLoadedUrl());
        assertEquals("https://a.in/en", web(open("38", "https://a.in/en", "ab").get()).getLastLoadedUrl());
        assertEquals("https://a.in/en", web(open("38", "https://a.in/en", "https://A.in/en").get()).getLastLoadedUrl());

        // The document rule also applies to the chosen Hindi url.
        ViewSchemeActivity pdf = open("49", "https://a.in/en", "https://a.in/hi.pdf").get();
        assertEquals("https://a.in/hi.pdf", nextViewed(pdf));
    }

    @Test
    public void websiteButtonsOpenTheSitesOrTellThereIsNone() {
        ViewSchemeActivity scheme = open("38", "https://a.in/en", "https://a.in/hi").get();
        // Each button sends its own url out as a view intent.
        scheme.findViewById(R.id.viewMoreDetailsButton).performClick();
        assertEquals("https://a.in/en", nextViewed(scheme));
        scheme.findViewById(R.id.viewMoreDetailsHindiButton).performClick();
        assertEquals("https://a.in/hi", nextViewed(scheme));

        // With empty urls, each button shows its own toast instead of starting anything.
        ViewSchemeActivity none = open("43", "", "").get();
        none.findViewById(R.id.viewMoreDetailsButton).performClick();
        assertEquals(none.getString(R.string.noWebsite), ShadowToast.getTextOfLatestToast());
        none.findViewById(R.id.viewMoreDetailsHindiButton).performClick();
        assertEquals(none.getString(R.string.noHindiWebsite), ShadowToast.getTextOfLatestToast());

        // A Hindi url equal to the English one counts as no Hindi site: a toast is shown and no
        // intent is started.
        ViewSchemeActivity same = open("11", "https://a.in/en", "https://a.in/en").get();
        same.findViewById(R.id.viewMoreDetailsHindiButton).performClick();
        assertEquals(same.getString(R.string.noHindiWebsite), ShadowToast.getTextOfLatestToast());
        assertNull(nextViewed(same));
    }

    @Test
    public void theStarStoresAndRemovesTheBookmark() {
        // The star's state must survive destroying the activity, so the bookmark lives in storage
        // rather than in the activity.
        ActivityController<ViewSchemeActivity> first = open("38", "https://a.in/en", "https://a.in/hi");
        CheckBox star = first.get().findViewById(R.id.viewSchemeStarCheckbox);
        assertFalse(star.isChecked());
        star.setChecked(true);
        assertEquals(first.get().getString(R.string.addedScheme), ShadowToast.getTextOfLatestToast());
        first.pause().stop().destroy();

        ActivityController<ViewSchemeActivity> second = open("38", "https://a.in/en", "https://a.in/hi");
        star = second.get().findViewById(R.id.viewSchemeStarCheckbox);
        assertTrue(star.isChecked());
        star.setChecked(false);
        assertEquals(second.get().getString(R.string.removedScheme), ShadowToast.getTextOfLatestToast());
        second.pause().stop().destroy();

        // The bookmark was removed above, so a fresh open shows the star unchecked.
        assertFalse(((CheckBox) open("38", "", "").get().findViewById(R.id.viewSchemeStarCheckbox)).isChecked());
    }

    @Test
    public void clearingMySchemesEmptiesTheListWithTheTable() {
        ViewSchemeActivity scheme = open("38", "https://a.in/en", "https://a.in/hi").get();
        ((CheckBox) scheme.findViewById(R.id.viewSchemeStarCheckbox)).setChecked(true);
        // Reads schemeStore directly: one starred scheme gives one stored entry.
        assertEquals(1, scheme.schemeStore.getSchemes().size());

        // clearSchemes(false) must remove the title lookup and empty the list.
        scheme.schemeStore.clearSchemes(false);
        assertFalse(scheme.schemeStore.hasScheme("Atal Pension Yojana"));
        assertTrue(scheme.schemeStore.getSchemes().isEmpty());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theWebClientSendsPdfLinksOutsideLoadsOthersAndReportsErrors() {
        ViewSchemeActivity scheme = open("38", "https://a.in/en", "").get();
        WebView webView = scheme.findViewById(R.id.viewSchemeWebView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // true is returned in both cases: the pdf leaves as a view intent, and the other url loads
        // in the WebView with a toast.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://a.in/guide.pdf"));
        assertEquals("https://a.in/guide.pdf", nextViewed(scheme));

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://a.in/apply"));
        assertEquals("https://a.in/apply", web(scheme).getLastLoadedUrl());
        assertEquals(scheme.getString(R.string.loadingOther), ShadowToast.getTextOfLatestToast());
        assertNull(nextViewed(scheme));

        // The notice must be absent before the error, so its later appearance comes from the call.
        String notice = scheme.getString(R.string.pleaseCheckInternet);
        shadowOf(getMainLooper()).idle();
        assertFalse(shows(scheme.getWindow().getDecorView(), notice));
        // The request is built by hand as a main-frame GET, and the error argument is null, so the
        // client must handle the call without it.
        client.onReceivedError(webView, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse("https://a.in/en");
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        }, null);
        // Runs posted UI work before the view tree is searched.
        shadowOf(getMainLooper()).idle();
        assertTrue(shows(scheme.getWindow().getDecorView(), notice));
    }

    @Test
    public void anSslErrorAsksAndEachButtonReachesTheHandler() {
        ViewSchemeActivity scheme = open("38", "https://a.in/en", "").get();
        WebView webView = scheme.findViewById(R.id.viewSchemeWebView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        List<String> choices = new ArrayList<>();
        // Records which handler method each dialog button calls, in order.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                choices.add("proceed");
            }

            @Override
            public void cancel() {
                choices.add("cancel");
            }
        };

        // Each round raises a new dialog. Positive must call proceed and negative must call
        // cancel, giving "proceed" then "cancel".
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        for (int button : buttons) {
            // The SslError is null, so the dialog text must come from resources alone.
            client.onReceivedSslError(webView, handler, null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(shows(dialog.getWindow().getDecorView(), scheme.getString(R.string.notification_error_ssl_cert_invalid)));
            ((AlertDialog) dialog).getButton(button).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(List.of("proceed", "cancel"), choices);
    }
}
