/*
 * Back-press handler for AddDelegateFragment. If the bottom sheet is expanded, the first back
 * press only collapses it. Otherwise it shows a leave-page warning with yes and no buttons, and
 * SettingsClickListener mode 1 handles the user's choice for the fragment. The dialog is stored in
 * the fragment's dialog field before it is shown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.activity.OnBackPressedCallback;

import app.common.DialogHelper;
import app.listeners2.SettingsClickListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

public final class LeavePageCallback extends OnBackPressedCallback {
    public final AddDelegateFragment fragment;

    public LeavePageCallback(AddDelegateFragment addDelegateFragment) {
        super(true);
        this.fragment = addDelegateFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        AddDelegateFragment addDelegateFragment = this.fragment;
        BottomSheetBehavior bottomSheetBehavior = addDelegateFragment.bottomSheetBehavior;
        // bottomSheetBehavior must be set before any back press arrives. Otherwise this throws,
        // naming it.
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            throw null;
        } else if (bottomSheetBehavior.getState() == 3) {
            addDelegateFragment.collapseBottomSheet();
        } else {
            DialogHelper dialogHelper = DialogHelper.instance;
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String string = this.fragment.getHostContext().getString(R.string.zb_common_leavingpagewarning);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this.fragment.getHostContext().getString(R.string.zohoinvoice_android_common_yes);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = this.fragment.getHostContext().getString(R.string.zohoinvoice_android_common_no);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            // The dialog is built with requireContext(), while its texts come from
            // getHostContext().
            this.fragment.dialog = dialogHelper.showWarningWithoutTitle(requireContext, string, string2, string3, new SettingsClickListener(1, this.fragment), null);
            Dialog dialog = this.fragment.dialog;
            // A null dialog throws with the name "mAlertDialog" instead of showing.
            if (dialog != null) {
                dialog.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                throw null;
            }
        }
    }
}
