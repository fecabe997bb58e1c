package activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Paid-through spinner of the reimbursement screen: the chosen account's id is kept in the
 * request's currency field, which buildReimbursementJson sends as "account_id".
 */
public final class PaidThroughSelectionListener implements AdapterView.OnItemSelectedListener {
    public final RecordReimbursement activity;

    public PaidThroughSelectionListener(RecordReimbursement activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.reimbursementRequest.currency = activity.paidThroughAccounts.get(position).getAccount_id();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
