/*
 * Click handler that takes the captured view out of the captured WindowManager with
 * removeViewImmediate, so its detach callbacks run before the click returns; the clicked view
 * itself is ignored.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;
import android.view.WindowManager;

public final class DismissViewClickListener implements View.OnClickListener {
    public final WindowManager windowManager;
    public final View view;

    public DismissViewClickListener(WindowManager windowManager, View view) {
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.windowManager.removeViewImmediate(this.view);
    }
}
