/*
 * Runs one of two layout adjustments, chosen by actionId, on two objects whose roles depend on the
 * case. Case 0 gives the account chooser's top bar a bottom margin equal to a LinearLayout's
 * measured height. Any other id scrolls the receipt screen's camera-options strip so that a given
 * text view ends up centred on screen.
 */
package com.zoho.accounts.zohoaccounts;

import activities.receipt.ReceiptPhotoUploadActivity;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.ReceiptPhotoUploadBinding;

import views.textViewUtils.RobotoRegularTextView;

public final class DeferredActionRunnable implements Runnable {
    public final int actionId;
    /**
     * Case 0 expects a LinearLayout here; every other id expects the ReceiptPhotoUploadActivity.
     */
    public final Object first;
    /**
     * Case 0 expects the AccountChooserSheet here; every other id expects the
     * RobotoRegularTextView to centre.
     */
    public final Object second;

    public DeferredActionRunnable(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.actionId) {
            case 0:
                AccountChooserSheet accountChooserSheet = (AccountChooserSheet) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountChooserSheet, "this$0");
                // -1 is MATCH_PARENT for both width and height. getHeight returns 0 until the
                // LinearLayout has been laid out, so this must run after layout for the margin to
                // take effect.
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(-1, -1);
                layoutParams.setMargins(0, 0, 0, ((LinearLayout) obj).getHeight());
                View view = accountChooserSheet.topBar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                view.setLayoutParams(layoutParams);
                return;
            default:
                ReceiptPhotoUploadActivity receiptPhotoUploadActivity = (ReceiptPhotoUploadActivity) obj;
                int i = ReceiptPhotoUploadActivity.MODE_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiptPhotoUploadActivity, "this$0");
                RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) obj2;
                Display defaultDisplay = receiptPhotoUploadActivity.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // The scroll target is the view's left edge, minus half the screen width, plus
                // half the view's width. With a 1080 px screen, left 900 and width 200 this gives
                // 900 - 540 + 100 = 460.
                int i2 = point.x;
                int left = robotoRegularTextView.getLeft() - (i2 / 2);
                int width = robotoRegularTextView.getWidth() / 2;
                ReceiptPhotoUploadBinding binding = receiptPhotoUploadActivity.getBinding();
                if (binding != null) {
                    binding.cameraOptionsHscrollview.smoothScrollTo(left + width, 0);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
