/*
 * Dialog button listener that closes the stored AlertDialog on any button click.
 */
package mileage;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.finance.gps.activity.ZFMileageGPS;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    /**
     * Keeps the dialog reference, so later clicks dismiss that same dialog.
     */
    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int token = ZFMileageGPS.classToken;
        this.dialog.dismiss();
    }
}
