package mileage;

import android.content.DialogInterface;

import androidx.appcompat.app.c_2;

import com.zoho.finance.gps.activity.ZFMileageGPS;

/**
 * Closes the given dialog whatever button was clicked.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final c_2 dialog;

    public DialogDismissClickListener(c_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int token = ZFMileageGPS.classToken;
        this.dialog.dismiss();
    }
}
