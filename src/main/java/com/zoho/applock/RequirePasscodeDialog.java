/*
 * Builds a single-choice list dialog of four lock delays: immediately, and after 1, 5 and 10
 * minutes. The current choice is pre-checked from the arguments. Tapping an item reports its index
 * to the hosting context through IntervalListener and then closes the dialog.
 */
package com.zoho.applock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zoho.expense.R;

public class RequirePasscodeDialog extends DialogFragment {
    /**
     * Refilled on each onCreateDialog. An item's index is the value later passed to
     * onIntervalSelected, from 0 for immediately to 3 for ten minutes.
     */
    public final CharSequence[] intervalOptions = new CharSequence[4];

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        this.intervalOptions[0] = getResources().getString(R.string.generalsettings_applock_requirepasscode_immediately);
        CharSequence[] charSequenceArr = this.intervalOptions;
        charSequenceArr[1] = getResources().getString(R.string.generalsettings_applock_requirepasscode_afteroneMinute, new Object[]{"1"});
        this.intervalOptions[2] = getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, new Object[]{"5"});
        this.intervalOptions[3] = getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, new Object[]{"10"});
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        builder.setTitle(getResources().getString(R.string.generalsettings_applock_lock_information));
        // The arguments bundle is required; without it this line throws. A missing key reads as 0,
        // which checks the first option.
        int checkMessageData = getArguments().getInt("checkMessageData");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ((IntervalListener) RequirePasscodeDialog.this.getContext()).onIntervalSelected(which);
                // The hosting context must implement IntervalListener or the cast above throws.
                // The dialog is cancelled only after the index is delivered; for example, tapping
                // the third row passes 2.
                dialogInterface.cancel();
            }
        };
        // The list items, listener and checked index: a single-choice list.
        builder.setSingleChoiceItems(charSequenceArr, checkMessageData, onClickListener);
        builder.create();
        AlertDialog dialog = builder.create();
        return dialog;
    }

    public interface IntervalListener {
        void onIntervalSelected(int i);
    }
}
