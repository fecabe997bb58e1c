/*
 * Closes the given dialog and then opens the user picker on the purchase request details screen.
 * Both objects come in through the constructor and must be non-null at click time.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.PurchaseRequestDetailsActivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import runtime.NullChecks;

public final class PurchaseRequestDialogDismissListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final PurchaseRequestDetailsActivity activity;

    public PurchaseRequestDialogDismissListener(AlertDialog alertDialog2, PurchaseRequestDetailsActivity purchaseRequestDetailsActivity) {
        this.alertDialog = alertDialog2;
        this.activity = purchaseRequestDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = PurchaseRequestDetailsActivity.stableMarker;
        AlertDialog alertDialog = this.alertDialog;
        NullChecks.checkParameterNotNull(alertDialog, "$alertDialog");
        PurchaseRequestDetailsActivity this$0 = this.activity;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        // Dismissing before showUserPicker means the picker never opens while this dialog is still
        // showing.
        alertDialog.dismiss();
        this$0.showUserPicker();
    }
}
