/*
 * A dialog button listener whose click has no effect beyond the dialog's usual button handling.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.PurchaseRequestDetailsActivity;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Only reads a static field; nothing else happens.
        int i2 = PurchaseRequestDetailsActivity.stableMarker;
    }
}
