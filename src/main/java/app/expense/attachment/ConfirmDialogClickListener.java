/*
 * Click listener for a button in an attachment dialog. It closes the captured AlertDialog and then
 * asks the owning AttachmentPicker to start picking a file.
 */
package app.expense.attachment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final AttachmentPicker owner;

    public ConfirmDialogClickListener(AlertDialog alertDialog, AttachmentPicker owner) {
        this.alertDialog = alertDialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        AttachmentPicker owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The dialog is dismissed first, so the file picker opens with the dialog already closed.
        dialog.dismiss();
        owner.pickFile();
    }
}
