/*
 * Once the dialog is shown, sets the text colour of its negative and positive buttons to the
 * accent colour of ThemeConfig.DEFAULT.
 */
package app.lock;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public DialogButtonColorListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The stored dialog is used instead of the callback argument; the buttons exist only after
        // the dialog is created.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeConfig.DEFAULT.getAccentColor());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeConfig.DEFAULT.getAccentColor());
    }
}
