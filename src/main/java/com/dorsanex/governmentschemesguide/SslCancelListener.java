/*
 * Negative-button handler for the SSL warning dialog from SchemeWebViewClient. It calls cancel()
 * on the held SslErrorHandler, so the WebView stops loading the page whose certificate failed.
 */
package com.dorsanex.governmentschemesguide;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {
    final SchemeWebViewClient webClient;
    final SslErrorHandler sslHandler;

    SslCancelListener(SchemeWebViewClient webClient,SslErrorHandler sslHandler){
        this.webClient=webClient;
        this.sslHandler=sslHandler;
    }

    @Override
    public void onClick(DialogInterface dialog,int which){
        sslHandler.cancel();
    }
}
