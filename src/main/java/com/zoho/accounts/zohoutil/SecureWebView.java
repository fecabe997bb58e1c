package com.zoho.accounts.zohoutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebView whose input connection is forced to a no-suggestion, visible-password input type, so
 * whatever is typed into its pages is not kept by the keyboard.
 */
public final class SecureWebView extends WebView {
    public SecureWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        if (editorInfo != null) {
            // No suggestions and a visible-password variation, so the keyboard does not learn the input
            editorInfo.inputType = 524432;
        }
        // Hands a null input connection from the superclass back to the framework as it is.
        if (onCreateInputConnection != null) {
            Intrinsics.checkNotNullExpressionValue(onCreateInputConnection, "inputConnection");
        }
        return onCreateInputConnection;
    }

    public SecureWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
