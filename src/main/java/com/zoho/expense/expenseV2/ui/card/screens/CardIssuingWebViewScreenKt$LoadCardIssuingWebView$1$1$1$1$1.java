/*
 * Marks the card issuing page as loaded once it finishes, then bridges its parent window's message
 * events into the app.
 */
package com.zoho.expense.expenseV2.ui.card.screens;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

public final class CardIssuingWebViewScreenKt$LoadCardIssuingWebView$1$1$1$1$1 extends WebViewClient {
    public final MutableState<Boolean> $pageLoadedState;

    public CardIssuingWebViewScreenKt$LoadCardIssuingWebView$1$1$1$1$1(MutableState<Boolean> mutableState) {
        this.$pageLoadedState = mutableState;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Set before the script runs, so the state flips even when the WebView is null.
        this.$pageLoadedState.setValue(true);
        if(webView != null) {
            // Each message event's data is JSON-stringified and handed to receiveMessage on the
            // page's Android object.
            String receiveMessageJs = "javascript:(function() {window.parent.addEventListener('message', function(event) { Android.receiveMessage(JSON.stringify(event.data)); });})()";
            webView.loadUrl(receiveMessageJs);
        }
    }
}
