package mileage;

import android.content.DialogInterface;

import androidx.appcompat.app.c_2;

import com.zoho.finance.gps.activity.ZFMileageGPS;

/**
 * Closes the given dialog on a button click.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final c_2 dialog;

    public DialogDismissListener(c_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int token = ZFMileageGPS.classToken;
        this.dialog.dismiss();
    }
}
