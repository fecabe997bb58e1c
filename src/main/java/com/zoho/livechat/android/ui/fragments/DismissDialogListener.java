/*
 * Dialog button handler that dismisses the dialog whichever button was pressed.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
