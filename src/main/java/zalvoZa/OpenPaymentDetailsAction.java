/*
 * Click action for an advance payment row. When the device reports a network connection, it opens
 * the payment details screen for that item; otherwise it shows the need-internet message as a
 * toast.
 */
package zalvoZa;

import activities.advancepayment.AdvancePaymentsDetailsActivity;

import android.content.Context;
import android.content.Intent;

import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ViewUtils;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OpenPaymentDetailsAction implements Function0 {
    public final Context context;
    public final AdvancePaymentListItem advancePaymentItem;
    public final boolean fromApprovals;

    public OpenPaymentDetailsAction(Context context, AdvancePaymentListItem advancePaymentItem, boolean fromApprovals) {
        this.context = context;
        this.advancePaymentItem = advancePaymentItem;
        this.fromApprovals = fromApprovals;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        AdvancePaymentListItem advancePaymentListItem = this.advancePaymentItem;
        Intrinsics.checkNotNullParameter(advancePaymentListItem, "$advancePaymentItem");
        // Nothing is started without a connection, so the details screen is only opened when the
        // device is online.
        if (ExpenseUtil.isNetworkConnected(context)) {
            Intent intent = new Intent(context, AdvancePaymentsDetailsActivity.class);
            intent.putExtra("entity_id", advancePaymentListItem.getAdvancePaymentId());
            // Both extras follow fromApprovals: true sends entity 144 with the approvals-list
            // source, and false sends 116 with the payment-list source.
            intent.putExtra("entity", this.fromApprovals ? 144 : 116);
            intent.putExtra("src", this.fromApprovals ? "from_page_advance_approvals_list" : "from_page_advance_payment_list");
            context.startActivity(intent);
        } else {
            // Passes the context, the need-internet string resource and 0 to ViewUtils.showToast.
            ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }
}
