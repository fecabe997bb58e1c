/*
 * Click action for a payment item that opens the advance payment details activity through the
 * supplied launcher. It acts only when both canEdit and showRefunds are true; otherwise it returns
 * without effect. Without a network connection it shows a toast instead of launching, so the
 * launcher's result callback is never reached.
 */
package app.expense.managepayments;

import androidx.activity.compose.ManagedActivityResultLauncher;
import activities.advancepayment.AdvancePaymentsDetailsActivity;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.common.ExpenseUtil;
import app.listeners.ViewUtils;

import kotlin.Unit;

import model.AdvancePayment.Payment;

import kotlin.jvm.functions.Function0;

public final class OpenPaymentDetailsAction implements Function0 {
    public final boolean $canEdit;
    public final boolean $showRefunds;
    public final Context $context;
    public final Payment $payment;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> $launcher;

    public OpenPaymentDetailsAction(boolean canEdit, boolean showRefunds, Context context, Payment payment, ManagedActivityResultLauncher<Intent, ActivityResult> launcher) {
        this.$canEdit = canEdit;
        this.$showRefunds = showRefunds;
        this.$context = context;
        this.$payment = payment;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke() {
        if (this.$canEdit && this.$showRefunds) {
            String advance_payment_id = this.$payment.getAdvance_payment_id();
            // A null payment id is replaced by an empty string, so the extra is always a non-null
            // String.
            if (advance_payment_id == null) {
                advance_payment_id = "";
            }
            Context context = this.$context;
            Intent intent;
            // Opening the details needs a connection; otherwise only a message is shown.
            if (ExpenseUtil.isNetworkAvailable(context)) {
                intent = new Intent(context, AdvancePaymentsDetailsActivity.class);
                // The id goes under entity_id, and a fixed source tag goes under src.
                intent.putExtra("entity_id", advance_payment_id);
                intent.putExtra("src", "from_page_advance_payment_list");
            } else {
                ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
                intent = null;
            }
            // intent is null only in the offline branch, so exactly one of the toast or the launch
            // happens.
            if (intent != null) {
                this.$launcher.launch(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
