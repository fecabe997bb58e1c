/*
 * Reacts to the result of a Picasso image load on the violations screen. On failure it shows the
 * error image only while the device is online; on success, and only when colorize is set, it tints
 * the icon and shows the label.
 */
package app.report.listeners;

import activities.report.ReportViolationsActivity;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import app.common.ExpenseUtil;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import views.textViewUtils.RobotoSlabRegularTextView;

public final class ViolationImageLoadCallback implements com.squareup.picasso.Callback {
    public final ReportViolationsActivity activity;
    /**
     * Set at construction; when false, onSuccess changes nothing.
     */
    public final boolean colorize;
    public final AppCompatImageView icon;
    public final ImageView errorImage;
    public final RobotoSlabRegularTextView label;

    public ViolationImageLoadCallback(boolean z, AppCompatImageView appCompatImageView, ReportViolationsActivity reportViolationsActivity, RobotoSlabRegularTextView robotoSlabRegularTextView, ImageView imageView) {
        this.colorize = z;
        this.icon = appCompatImageView;
        this.activity = reportViolationsActivity;
        this.label = robotoSlabRegularTextView;
        this.errorImage = imageView;
    }

    @Override // com.squareup.picasso.Callback
    public final void onError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // While offline the error image keeps its current visibility, so a failed load without a
        // network adds no error marker.
        if (ExpenseUtil.isNetworkConnected(this.activity)) {
            this.errorImage.setVisibility(0);
        }
    }

    @Override // com.squareup.picasso.Callback
    public final void onSuccess() {
        if (this.colorize) {
            this.icon.setColorFilter(ContextCompat.getColor(this.activity, R.color.color_black_shade_1));
            this.label.setVisibility(0);
        }
    }
}
