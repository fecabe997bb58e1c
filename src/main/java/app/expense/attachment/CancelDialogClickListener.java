/*
 * Click listener for a button in an attachment dialog. It closes the captured AlertDialog and then
 * asks the owning AttachmentPicker to check camera permission.
 */
package app.expense.attachment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final AttachmentPicker owner;

    public CancelDialogClickListener(AlertDialog alertDialog, AttachmentPicker owner) {
        this.alertDialog = alertDialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        AttachmentPicker owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The dialog is dismissed before the permission check so any permission prompt or camera
        // screen opens with the dialog already gone.
        dialog.dismiss();
        owner.checkCameraPermission();
    }
}
