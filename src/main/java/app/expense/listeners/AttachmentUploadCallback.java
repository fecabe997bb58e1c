/*
 * Picasso load callback for the attachment preview on ExpenseDetailsActivity. On failure it shows
 * the close icon, but only while the device is online. On success, and only when showCount is set,
 * it writes a "+N" badge for the remaining attachments, tints the icon image and shows the badge.
 * Both paths read the activity's mBinding, and the success path also reads the expense held by the
 * activity's presenter.
 */
package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;

import androidx.core.content.ContextCompat;

import common.AppDelegate;

import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;

import listeners.ExpenseRecord;

import app.binding.MainTabsBinding;

import com.squareup.picasso.Callback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.common.ExpenseUtil;

public final class AttachmentUploadCallback implements Callback {
    /**
     * When false, onSuccess leaves every view unchanged.
     */
    public final boolean showCount;
    public final ExpenseDetailsActivity activity;

    public AttachmentUploadCallback(boolean showCount, ExpenseDetailsActivity expenseDetailsActivity) {
        this.showCount = showCount;
        this.activity = expenseDetailsActivity;
    }

    @Override
    public final void onError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        ExpenseDetailsActivity expenseDetailsActivity = this.activity;
        // A failure while offline leaves the close icon as it is, so only a failure with a
        // connection reveals it.
        if (ExpenseUtil.isNetworkConnected(expenseDetailsActivity)) {
            MainTabsBinding binding = expenseDetailsActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.closeIcon.setVisibility(0);
        }
    }

    @Override
    public final void onSuccess() {
        if (this.showCount) {
            ExpenseDetailsActivity expenseDetailsActivity = this.activity;
            MainTabsBinding binding = expenseDetailsActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ExpenseDetailsPresenter expenseDetailsPresenter = expenseDetailsActivity.mPstr;
            if (expenseDetailsPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
            ExpenseRecord expenseRecord = expenseDetailsPresenter.expenseDetails;
            ArrayList<AttachmentDetails> attachments;
            Integer count;
            // N is the attachment count minus the one being shown; for example, 4 attachments give
            // 3 and the label "+3". Without a loaded expense or attachment list, count stays null.
            if (expenseRecord != null && (attachments = expenseRecord.attachments) != null) {
                count = attachments.size() - 1;
            } else {
                count = null;
            }
            String countText = "+" + count;
            binding.headingLabel.setText(countText);
            MainTabsBinding binding2 = expenseDetailsActivity.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The tint colour is resolved through the application-wide AppDelegate.instance
            // context rather than the activity.
            int color = ContextCompat.getColor(AppDelegate.instance, R.color.color_black_shade_1);
            binding2.iconImage.setColorFilter(color);
            MainTabsBinding binding3 = expenseDetailsActivity.mBinding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The badge is made visible (0 is View.VISIBLE) only after its text and the icon tint
            // are set.
            binding3.headingLabel.setVisibility(0);
        }
    }
}
