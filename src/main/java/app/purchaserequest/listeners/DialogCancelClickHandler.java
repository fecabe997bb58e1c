/*
 * Click handler for a dialog option on the purchase request screen that opens the activity's file
 * picker and then cancels the dialog.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.CreatePurchaseRequestActivity;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelClickHandler implements View.OnClickListener {
    public final CreatePurchaseRequestActivity activity;
    public final Dialog dialog;

    public DialogCancelClickHandler(CreatePurchaseRequestActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = CreatePurchaseRequestActivity.DEFAULT_VALUE;
        CreatePurchaseRequestActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // On every tap the picker is opened first and the dialog is cancelled after it.
        this$0.openFilePicker();
        dialog.cancel();
    }
}
