package activities;

import android.view.View;

/**
 * Confirm button of the remove-advance dialog: takes the advance off the report through the
 * service (entity 101, the report as entity id and the advance as "id"); the service answers with
 * "remove_advance".
 */
public final class RemovePaymentListener implements View.OnClickListener {
    public final AdvancePaymentsListActivity activity;
    public final String advancePaymentId;

    public RemovePaymentListener(AdvancePaymentsListActivity activity, String advancePaymentId) {
        this.activity = activity;
        this.advancePaymentId = advancePaymentId;
    }

    @Override
    public final void onClick(View v) {
        AdvancePaymentsListActivity activity = this.activity;
        activity.dialog.dismiss();
        activity.serviceIntent.putExtra("entity", 101);
        activity.serviceIntent.putExtra("entity_id", activity.reportId);
        activity.serviceIntent.putExtra("id", advancePaymentId);
        activity.startService(activity.serviceIntent);
        activity.setProgressVisible(true);
    }
}
