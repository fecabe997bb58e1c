/*
 * Colors the positive and negative buttons of one AlertDialog with the default theme's accent
 * color when that dialog is shown.
 */
package com.zoho.applock;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.lock.ThemeConfig;

/**
 * Set as the dialog's OnShowListener before show(), because AlertDialog creates its buttons only
 * then and getButton would return null earlier.
 */
public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;
    public ButtonColorOnShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onShow(DialogInterface dialog) {
        // customize the button programmatically here
        Button negButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negButton.setTextColor(ThemeConfig.DEFAULT.getAccentColor());
        Button posButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        posButton.setTextColor(ThemeConfig.DEFAULT.getAccentColor());
    }
}
