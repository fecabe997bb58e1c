/*
 * Click listener that opens one stored AttachmentDetails: on a click it asks its fragment for the
 * hosting activity and passes the attachment to openAttachment only when that host is an
 * AdvancePaymentsDetailsActivity.
 */
package advancepayment.details;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.base.RootActivity;

import android.view.View;

import com.zoho.finance.model.AttachmentDetails;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AdvancePaymentDetailsFragment fragment;
    public final AttachmentDetails document;

    public AttachmentClickListener(AdvancePaymentDetailsFragment fragment, AttachmentDetails document) {
        this.fragment = fragment;
        this.document = document;
    }

    @Override
    public final void onClick(View view) {
        AdvancePaymentDetailsFragment fragment = this.fragment;
        AttachmentDetails document = this.document;
        RootActivity activity = fragment.getRootActivity();
        AdvancePaymentsDetailsActivity detailsActivity;
        // Any other host, or a null one, fails the instanceof test, so the click is silently
        // ignored instead of throwing a ClassCastException.
        if (activity instanceof AdvancePaymentsDetailsActivity) {
            detailsActivity = (AdvancePaymentsDetailsActivity) activity;
        } else {
            detailsActivity = null;
        }
        if (detailsActivity != null) {
            detailsActivity.openAttachment(document);
        }
    }
}
