/*
 * Keeps the ExpenseDetailsActivity bottom sheet open. Whenever the sheet reaches the collapsed or
 * hidden state, it is pushed back to expanded. The top divider is shown when the expanded state is
 * reported and hidden when the sheet is forced back. Slide offsets are ignored.
 */
package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.binding.MainTabsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final ExpenseDetailsActivity activity;

    public BottomSheetStateListener(ExpenseDetailsActivity expenseDetailsActivity) {
        super();
        this.activity = expenseDetailsActivity;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int state) {
        ExpenseDetailsActivity activity = this.activity;
        // 3 is STATE_EXPANDED, 4 is STATE_COLLAPSED and 5 is STATE_HIDDEN; dragging, settling and
        // any other state fall through untouched.
        if (state != 3) {
            if (state == 4 || state == 5) {
                // mBottomSheetBehavior must be set on the activity before the sheet changes state;
                // otherwise an UninitializedPropertyAccessException is thrown.
                BottomSheetBehavior<View> bottomSheetBehavior = activity.mBottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                    throw null;
                }
                // The sheet is made unhideable before the state goes back to expanded.
                bottomSheetBehavior.setHideable(false);
                BottomSheetBehavior<View> bottomSheetBehavior2 = activity.mBottomSheetBehavior;
                if (bottomSheetBehavior2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                    throw null;
                }
                bottomSheetBehavior2.setState(3);
                MainTabsBinding binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.topDivider.setVisibility(8);
            }
        } else {
            MainTabsBinding binding = activity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // 0 is View.VISIBLE, so the divider shows only on the branch for a reported expanded
            // state.
            binding.topDivider.setVisibility(0);
        }
    }
}
