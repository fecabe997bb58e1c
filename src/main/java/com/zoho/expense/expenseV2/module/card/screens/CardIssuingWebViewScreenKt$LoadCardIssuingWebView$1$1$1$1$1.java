/*
 * Web view callback that, when a page finishes loading, sets a shared Compose state to true and
 * injects a script that forwards the parent window's message events to the app.
 */
package com.zoho.expense.expenseV2.module.card.screens;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

public final class CardIssuingWebViewScreenKt$LoadCardIssuingWebView$1$1$1$1$1 extends WebViewClient {
    public final MutableState<Boolean> loadingState;

    public CardIssuingWebViewScreenKt$LoadCardIssuingWebView$1$1$1$1$1(MutableState<Boolean> mutableState) {
        this.loadingState = mutableState;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.loadingState.setValue(true);
        if (webView != null) {
            // Each message's data is stringified with JSON.stringify before it reaches
            // Android.receiveMessage, so the app side receives text.
            webView.loadUrl("javascript:(function() {window.parent.addEventListener('message', function(event) { Android.receiveMessage(JSON.stringify(event.data)); });})()");
        }
    }
}
