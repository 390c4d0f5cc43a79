/*
 * Positive-button handler for the same SSL warning dialog. Calling proceed() on the held
 * SslErrorHandler lets the WebView go on loading the page despite the certificate error.
 */
package com.dorsanex.governmentschemesguide;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {
    final SchemeWebViewClient webClient;
    final SslErrorHandler sslHandler;

    SslProceedListener(SchemeWebViewClient webClient,SslErrorHandler sslHandler){
        this.webClient=webClient;
        this.sslHandler=sslHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface,int i){
        sslHandler.proceed();
    }
}
