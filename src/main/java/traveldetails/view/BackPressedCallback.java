/*
 * Decides what back does on the travel details edit screen. While the country bottom sheet is
 * expanded, back only collapses the sheet. Otherwise it builds and shows a yes/no leaving-page
 * dialog whose clicks go to a DialogClickListener tied to the fragment.
 */
package traveldetails.view;

import androidx.activity.OnBackPressedCallback;

import android.app.Dialog;
import android.content.Context;

import app.common.DialogHelper;

import app.listeners.DialogClickListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;

/**
 * When the country bottom sheet is expanded, back collapses it; otherwise a
 * confirmation dialog about leaving the page is shown via the fragment's
 * {@code mAlertDialog}.
 */
public final class BackPressedCallback extends OnBackPressedCallback {

    public final traveldetails.view.EditTravelDetailsFragment owner;

    public BackPressedCallback(traveldetails.view.EditTravelDetailsFragment owner) {
        // Passing true registers the callback as enabled, so it intercepts back presses from the
        // start.
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        EditTravelDetailsFragment owner = this.owner;
        BottomSheetBehavior behavior = owner.countryBottomSheetBehavior;
        // 3 is the expanded state
        if (behavior.J == 3) {
            owner.collapseBottomSheet();
        } else {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            Context context = owner.requireContext();
            String message = owner.getResources().getString(R.string.zb_common_leavingpagewarning);
            String positive = owner.getLocalizedResources().getString(R.string.zohoinvoice_android_common_yes);
            String negative = owner.getLocalizedResources().getString(R.string.zohoinvoice_android_common_no);
            // The dialog is stored in the fragment's mAlertDialog field, so the fragment still
            // holds it after this method returns. The message comes from plain resources while the
            // button labels come from localized ones.
            owner.mAlertDialog = dialogHelper.createAlertDialog(context, message, positive, negative, new DialogClickListener(4, owner), null);
            Dialog dialog = owner.mAlertDialog;
            dialog.show();
        }
    }
}
