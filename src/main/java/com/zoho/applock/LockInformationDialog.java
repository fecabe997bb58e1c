/*
 * Shows a single-choice dialog of four lock delays (immediately, after 1, 5 or 10 minutes) with
 * the argument index preselected, then reports the tapped index to the hosting context and closes.
 * It must be built through createInstance so the index is kept in its arguments.
 */
package com.zoho.applock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class LockInformationDialog extends DialogFragment {

    public CharSequence items[] = new CharSequence[4];

    /**
     * Keeps the index in the argument bundle so a recreated fragment still has it; values 0 to 3
     * are positions in items.
     */
    public static LockInformationDialog createInstance(int checkMessageData) {
        LockInformationDialog cdd = new LockInformationDialog();
        Bundle args = new Bundle();
        args.putInt("checkMessageData", checkMessageData);
        cdd.setArguments(args);
        return cdd;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        items[0] = getResources().getString(R.string.generalsettings_applock_requirepasscode_immediately);
        items[1] = getResources().getString(R.string.generalsettings_applock_requirepasscode_afteroneMinute, "1");
        items[2] = getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, "5");
        items[3] = getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, "10");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        builder.setTitle(getResources().getString(R.string.generalsettings_applock_lock_information));
        // Only works after createInstance; a bundle without the key reads as 0, which preselects
        // the immediate option.
        int checkedItem = getArguments().getInt("checkMessageData");

        builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            // The host context must implement LockInformationDialogMessage or this cast throws
            // ClassCastException; which is the 0-based position in items.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((LockInformationDialogMessage) getContext()).passlockInformation(which);
                dialog.cancel();
            }
        });
        builder.create();
        return builder.create();
    }

    /**
     * UI communication interface
     */
    public interface LockInformationDialogMessage {
        void passlockInformation(int which);
    }
}
