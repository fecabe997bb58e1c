/*
 * Handles row taps in AdvancePaymentsListActivity. In edit mode it opens RecordAdvancePayment for
 * the tapped payment under request code 1. Otherwise it shows an apply confirmation, stores it in
 * the activity's dialog field and hands the row position to ApplyClickListener.
 */
package activities;

import activities.advancepayment.RecordAdvancePayment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.expense.R;

import app.common.DialogHelper;

import model.AdvancePayment.Payment;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AdvancePaymentsListActivity listActivity;

    public ItemClickListener(AdvancePaymentsListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (this.listActivity.isEditMode) {
            // The position indexes advancePayments directly, since that list also backs the
            // adapter.
            Payment payment = this.listActivity.advancePayments.get(position);
            Intent intent = new Intent(this.listActivity, RecordAdvancePayment.class);
            intent.putExtra("report_id", this.listActivity.reportId);
            intent.putExtra("reimbursement_entity_id", payment.getReimbursement_entity_id());
            intent.putExtra("entity_id", payment.getAdvance_payment_id());
            intent.putExtra("src", "from_report_page_advance_payment_list");
            // Request code 1 lets onActivityResult treat a saved edit as a change and close the
            // list.
            this.listActivity.startActivityForResult(intent, 1);
        } else {
            String title = this.listActivity.getResources().getString(R.string.ze_android_advance_applytitle);
            String content = this.listActivity.getResources().getString(R.string.ze_android_advance_apply);
            String successBtnMsg = this.listActivity.getResources().getString(R.string.ze_android_apply);
            String cancelBtnMsg = this.listActivity.getResources().getString(R.string.cancel);
            // The listener keeps this position, so the payment applied is the one tapped even
            // though the dialog is shared.
            ApplyClickListener applyListener = new ApplyClickListener(this, position);
            this.listActivity.dialog = DialogHelper.INSTANCE.showDialogWithCheckbox(this.listActivity, false,
                    title, content, successBtnMsg, cancelBtnMsg, applyListener, null, false, "");
            this.listActivity.dialog.show();
        }
    }
}
