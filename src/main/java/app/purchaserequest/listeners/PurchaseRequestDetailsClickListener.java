/*
 * Forwards a tap on a custom field row to the hosting PurchaseRequestDetailsActivity, asking it to
 * download the file at the index fixed when the listener was made. requireActivity throws when the
 * fragment is detached, and the cast fails if the host is any other activity.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.PurchaseRequestDetailsActivity;

import android.view.View;

import runtime.NullChecks;

import base.BaseFragment;

public final class PurchaseRequestDetailsClickListener implements View.OnClickListener {

    public final PurchaseRequestMoreDetailsFragment host;

    /**
     * The custom field position handed to downloadCustomFieldFile.
     */
    public final int index;

    public PurchaseRequestDetailsClickListener(PurchaseRequestMoreDetailsFragment purchaseRequestMoreDetailsFragment, int i) {
        this.host = purchaseRequestMoreDetailsFragment;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment this$0 = this.host;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        ((PurchaseRequestDetailsActivity) this$0.requireActivity()).downloadCustomFieldFile(this.index);
    }
}
