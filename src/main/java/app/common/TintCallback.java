/*
 * Picasso image-load callback that adjusts an item's icon, label and error icon depending on
 * whether the load succeeded.
 */
package app.common;

import activities.base.RootActivity;

import android.widget.ImageView;
import android.widget.TextView;

import compat.ContextHelper;

import com.squareup.picasso.Callback;

import runtime.NullChecks;

import com.zoho.expense.R;

public final class TintCallback implements Callback {
    public final boolean shouldTint;
    public final ImageView icon;
    public final RootActivity activity;
    public final TextView label;
    public final ImageView errorIcon;

    public TintCallback(boolean shouldTint, ImageView icon, RootActivity activity, TextView label, ImageView errorIcon) {
        this.shouldTint = shouldTint;
        this.icon = icon;
        this.activity = activity;
        this.label = label;
        this.errorIcon = errorIcon;
    }

    @Override
    public final void onError(Exception exception) {
        NullChecks.checkParameter(exception, "exception");
        // The error icon is shown only while the network is connected, so failures while offline
        // leave it hidden.
        if (ExpenseUtil.isNetworkConnected(this.activity)) {
            this.errorIcon.setVisibility(0);
        }
    }

    @Override
    public final void onSuccess() {
        // Without shouldTint a successful load changes nothing; with it, the icon gets a dark
        // colour filter and the label is shown.
        if (this.shouldTint) {
            this.icon.setColorFilter(ContextHelper.ColorResolver.getColor(this.activity, R.color.color_black_shade_1));
            this.label.setVisibility(0);
        }
    }
}
