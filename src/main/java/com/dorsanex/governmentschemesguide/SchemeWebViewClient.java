package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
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
     * This overload reports errors for every resource of a page, not only the main frame. Only a
     * failed page shows the internet notice, not one failed subresource.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            Snackbar.make(scrollView,Html.fromHtml(schemeActivity.getString(R.string.pleaseCheckInternet)),10000).show();
        }
    }

    // Tells the user about a page with an invalid certificate and lets them load or stop it
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The dialog follows for every kind of SSL error; its buttons proceed or cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(schemeActivity);
        builder.setMessage(R.string.notification_error_ssl_cert_invalid);
        builder.setPositiveButton(R.string.sslProceed, new SslProceedListener(this, handler));
        builder.setNegativeButton(R.string.sslCancel, new SslCancelListener(this, handler));
        AlertDialog dialog=builder.create();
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
            // Returning true leaves the PDF to the external viewer alone; the WebView can't show it.
            return true;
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
