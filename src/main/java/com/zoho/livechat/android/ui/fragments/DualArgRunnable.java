/*
 * Runnable that defers one of two calls chosen by kind: kind 0 passes the InsetDrawable value to
 * the ActionBar target's w method, and any other kind hands the DrawResult value to the
 * DrawListener target's onDrawResult.
 */
package com.zoho.livechat.android.ui.fragments;

import android.graphics.drawable.InsetDrawable;

import androidx.appcompat.app.ActionBar;

import draw.DrawController;
import androidx.compose.ui.draw.DrawResult;

public final class DualArgRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object value;

    public DualArgRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // target and value must match the types for the given kind, or the casts throw
        // ClassCastException when run.
        switch (this.kind) {
            case 0: {
                ActionBar bar = (ActionBar) this.target;
                InsetDrawable drawable = (InsetDrawable) this.value;
                bar.w(drawable);
                break;
            }
            default: {
                DrawController.DrawListener listener = (DrawController.DrawListener) this.target;
                DrawResult result = (DrawResult) this.value;
                listener.onDrawResult(result);
                break;
            }
        }
    }
}
