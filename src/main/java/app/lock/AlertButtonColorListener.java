/*
 * Colours both the negative and positive buttons of an AlertDialog with the accent colour of
 * ThemeConfig.DEFAULT once the dialog is shown.
 */
package app.lock;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class AlertButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public AlertButtonColorListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onShow(DialogInterface dialog) {
        // Buttons are looked up in onShow because getButton returns null until the dialog has been
        // created.
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeConfig.DEFAULT.getAccentColor());
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeConfig.DEFAULT.getAccentColor());
    }
}
