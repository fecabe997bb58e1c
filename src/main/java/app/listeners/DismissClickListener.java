/*
 * Dialog button handler whose onClick only reads a static field of the advance payment details
 * activity and changes no state.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int ignored = AdvancePaymentsDetailsActivity.initialValue;
    }
}
