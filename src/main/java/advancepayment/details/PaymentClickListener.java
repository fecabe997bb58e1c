/*
 * Click listener that forwards its stored index to handleItemClick on the host activity; the cast
 * throws ClassCastException unless that host is an AdvancePaymentsDetailsActivity.
 */
package advancepayment.details;

import activities.advancepayment.AdvancePaymentsDetailsActivity;

import android.view.View;

public final class PaymentClickListener implements View.OnClickListener {
    public final AdvancePaymentDetailsFragment fragment;
    public final int index;

    public PaymentClickListener(AdvancePaymentDetailsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ((AdvancePaymentsDetailsActivity) fragment.getRootActivity()).handleItemClick(index);
    }
}
