package ui;

import android.content.Context;

import app.listeners.ViewUtils;

/**
 * A toast of a string resource. The first argument is the screen that asks (a fragment or an
 * activity); the text and the toast come from the given context.
 */
public final class ToastHelper {

    public static void showToast(Object source, int messageResId, Context context, int duration) {
        ViewUtils.showToast(context, messageResId, context, duration);
    }
}
