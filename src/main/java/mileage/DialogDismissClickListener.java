/*
 * Dialog button listener that dismisses the AlertDialog passed to its constructor, whichever
 * button is pressed.
 */
package mileage;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.finance.gps.activity.ZFMileageGPS;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    /**
     * The dialog closed on every click.
     */
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int token = ZFMileageGPS.classToken;
        this.dialog.dismiss();
    }
}
