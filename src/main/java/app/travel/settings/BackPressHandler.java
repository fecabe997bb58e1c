/*
 * Handles back presses on the travel document form; it is registered enabled because super
 * receives true. When the view model is missing or not expanded, an open country bottom sheet is
 * closed first; otherwise the user gets a yes/no warning before leaving. When the view model is
 * expanded, the press only hides the progress indicator.
 */
package app.travel.settings;

import activities.DialogClickListener;

import androidx.activity.OnBackPressedCallback;

import android.content.Context;

import app.binding.AbstractFormBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;

import app.common.DialogHelper;

public final class BackPressHandler extends OnBackPressedCallback {
    public final TravelDocumentFormFragment fragment;

    public BackPressHandler(TravelDocumentFormFragment travelDocumentFormFragment) {
        super(true);
        this.fragment = travelDocumentFormFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        TravelDocumentFormFragment travelDocumentFormFragment = this.fragment;
        AbstractFormBinding abstractFormBinding = travelDocumentFormFragment.mBinding;
        TravelDocumentViewModel travelDocumentViewModel = abstractFormBinding.viewModel;
        if (travelDocumentViewModel == null || !travelDocumentViewModel.isExpanded) {
            BottomSheetBehavior bottomSheetBehavior = travelDocumentFormFragment.countryBottomSheetBehavior;
            // 3 is the expanded state of the bottom sheet
            if (bottomSheetBehavior.J == 3) {
                // Returning here consumes the press, so the leave warning only appears on a back
                // press made while the sheet is not expanded.
                travelDocumentFormFragment.hideCountryBottomSheet();
                return;
            }
            // The warning text and the yes/no labels come from string resources. The dialog is
            // stored in leaveDialog before it is shown, and its listener receives the fragment
            // with the code 3.
            DialogHelper dialogHelper = DialogHelper.instance;
            Context context = travelDocumentFormFragment.requireContext();
            String string = travelDocumentFormFragment.requireResources().getString(R.string.zb_common_leavingpagewarning);
            String string2 = travelDocumentFormFragment.requireResources().getString(R.string.zohoinvoice_android_common_yes);
            String string3 = travelDocumentFormFragment.requireResources().getString(R.string.zohoinvoice_android_common_no);
            (travelDocumentFormFragment.leaveDialog = dialogHelper.showWarningWithoutTitle(context, string, string2, string3, new DialogClickListener(3, travelDocumentFormFragment), null)).show();
            return;
        }
        travelDocumentFormFragment.setProgressVisible(false);
    }
}
