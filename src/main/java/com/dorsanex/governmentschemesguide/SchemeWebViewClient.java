package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class SchemeWebViewClient extends WebViewClient {
    final ViewSchemeActivity schemeActivity;
    final NestedScrollView scrollView;

    SchemeWebViewClient(ViewSchemeActivity activity,NestedScrollView scrollView){
        schemeActivity=activity;
        this.scrollView=scrollView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    /**
     * This overload reports errors for every resource of a page, not only the main frame. One
     * failed subresource therefore also shows the internet notice.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Snackbar.a(scrollView,Html.fromHtml(schemeActivity.getString(R.string.pleaseCheckInternet)),10000).k();
    }

    // Stops loading a page with an invalid certificate and tells the user about it
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base WebViewClient cancels the request here. The dialog below then follows for every
        // kind of SSL error.
        super.onReceivedSslError(view, handler, error);
        android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(schemeActivity);
        builder.a(R.string.notification_error_ssl_cert_invalid);
        android.support.v7.app.n dialog=builder.a();
        dialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only URLs whose path text ends in ".pdf" match, in any letter case, so a query string
        // after the extension goes through the else branch.
        if(url.toLowerCase().endsWith(".pdf"))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            schemeActivity.startActivity(intent);
            // Returning false lets the WebView load the same URL as well as the external viewer.
            return false;
        }
        else{
            Toast toast=Toast.makeText(schemeActivity,schemeActivity.getString(R.string.loadingOther),Toast.LENGTH_LONG);
            toast.show();
            view.loadUrl(url);
            // Returning true stops the WebView from loading the URL a second time after the
            // explicit loadUrl.
            return true;
        }
    }
}
