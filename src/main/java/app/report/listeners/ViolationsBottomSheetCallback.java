/*
 * Updates the violations screen as its bottom sheet changes state. Expanding shows the expand
 * toggle and gives it the activity's attachment listener; collapsing or hiding removes, clears and
 * disables it; other states leave it as it was. After that, every state change resets the sheet
 * container's background and 10dp padding, choosing a flat white background when the header sits
 * at y 0 and a white-tinted rounded-top drawable otherwise. Each access rereads mBinding and
 * throws if it is null.
 */
package app.report.listeners;

import activities.report.ReportViolationsActivity;

import android.view.View;

import binding.ReportViolationsBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ViolationsBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ReportViolationsActivity activity;

    public ViolationsBottomSheetCallback(ReportViolationsActivity reportViolationsActivity) {
        this.activity = reportViolationsActivity;
    }

    /**
     * Slide offsets are ignored; only state changes update the views.
     */
    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        ReportViolationsActivity reportViolationsActivity = this.activity;
        // 3 is BottomSheetBehavior.STATE_EXPANDED, 4 STATE_COLLAPSED and 5 STATE_HIDDEN; dragging
        // and settling states skip the toggle update but still reach the background step below.
        if (i != 3) {
            if (i == 4 || i == 5) {
                ReportViolationsBinding reportViolationsBinding = reportViolationsActivity.mBinding;
                if (reportViolationsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The toggle is hidden with View.GONE, its click listener cleared and its
                // clickability turned off, undoing all three settings made on expand.
                reportViolationsBinding.expandToggle.setVisibility(8);
                ReportViolationsBinding reportViolationsBinding2 = reportViolationsActivity.mBinding;
                if (reportViolationsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                reportViolationsBinding2.expandToggle.setOnClickListener(null);
                ReportViolationsBinding reportViolationsBinding3 = reportViolationsActivity.mBinding;
                if (reportViolationsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                reportViolationsBinding3.expandToggle.setClickable(false);
            }
        } else {
            ReportViolationsBinding reportViolationsBinding4 = reportViolationsActivity.mBinding;
            if (reportViolationsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // On expand the toggle becomes visible with View.VISIBLE, clickable, and is handed the
            // activity's attachmentListener, which keeps receiving taps until a collapse or hide
            // clears it.
            reportViolationsBinding4.expandToggle.setVisibility(0);
            ReportViolationsBinding reportViolationsBinding5 = reportViolationsActivity.mBinding;
            if (reportViolationsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            reportViolationsBinding5.expandToggle.setClickable(true);
            ReportViolationsBinding reportViolationsBinding6 = reportViolationsActivity.mBinding;
            if (reportViolationsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            reportViolationsBinding6.expandToggle.setOnClickListener(reportViolationsActivity.attachmentListener);
        }
        // This part runs after whichever state branch was taken, including states other than 3, 4
        // and 5.
        ReportViolationsBinding reportViolationsBinding7 = reportViolationsActivity.mBinding;
        if (reportViolationsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // An exact float compare: the header counts as at the top only at y 0.0, and any offset,
        // even a fraction of a pixel, takes the rounded branch.
        if (reportViolationsBinding7.bottomSheet.header.getY() == 0.0f) {
            ReportViolationsBinding reportViolationsBinding8 = reportViolationsActivity.mBinding;
            if (reportViolationsBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Flat branch: a plain white background, then padding, returning early so the
            // rounded-corner steps below are skipped.
            reportViolationsBinding8.bottomSheet.container.setBackground(ContextCompat.getDrawable(reportViolationsActivity, R.color.colorPrimaryWhite));
            // The same pixel size from zf_size_10dp is applied to all four sides in both branches.
            int dimensionPixelSize = reportViolationsActivity.getResources().getDimensionPixelSize(R.dimen.zf_size_10dp);
            ReportViolationsBinding reportViolationsBinding9 = reportViolationsActivity.mBinding;
            if (reportViolationsBinding9 != null) {
                reportViolationsBinding9.bottomSheet.container.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        ReportViolationsBinding reportViolationsBinding10 = reportViolationsActivity.mBinding;
        if (reportViolationsBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Rounded branch: the top-rounded drawable is set and then tinted white through a color
        // state list, so its shape stays but its color matches the flat branch.
        reportViolationsBinding10.bottomSheet.container.setBackground(ContextCompat.getDrawable(reportViolationsActivity, R.drawable.top_rounded_curved_corners));
        ReportViolationsBinding reportViolationsBinding11 = reportViolationsActivity.mBinding;
        if (reportViolationsBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        reportViolationsBinding11.bottomSheet.container.setBackgroundTintList(ContextCompat.getColorStateList(reportViolationsActivity, R.color.colorPrimaryWhite));
        int dimensionPixelSize2 = reportViolationsActivity.getResources().getDimensionPixelSize(R.dimen.zf_size_10dp);
        ReportViolationsBinding reportViolationsBinding12 = reportViolationsActivity.mBinding;
        if (reportViolationsBinding12 != null) {
            reportViolationsBinding12.bottomSheet.container.setPadding(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
