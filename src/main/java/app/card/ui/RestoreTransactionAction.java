/*
 * Restores one card transaction when invoked. It always runs the dismiss callback first. Online,
 * it then has the view model perform the "restore" action on the transaction with the stored
 * remark; offline, it shows a toast and sends nothing.
 */
package app.card.ui;

import android.content.Context;

import app.common.ExpenseUtil;
import app.listeners.ViewUtils;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

public final class RestoreTransactionAction implements st.a_2 {

    public final st.a_2 dismissAction;

    public final Context context;

    public final CardViewModel viewModel;

    public final CardTransactionListItemDetails details;

    /**
     * May be null; it is replaced by an empty string when sent.
     */
    public final String remark;

    public RestoreTransactionAction(st.a_2 onDismiss, Context context, CardViewModel cardViewModel, CardTransactionListItemDetails cardTransactionListItemDetails, String remark) {
        this.dismissAction = onDismiss;
        this.context = context;
        this.viewModel = cardViewModel;
        this.details = cardTransactionListItemDetails;
        this.remark = remark;
    }

    @Override
    public final Object a() {
        st.a_2 onDismiss = this.dismissAction;
        tt.l_2.g(onDismiss, "$onDismiss");
        Context context = this.context;
        tt.l_2.g(context, "$context");
        CardViewModel cardViewModel = this.viewModel;
        CardTransactionListItemDetails cardTransactionListItemDetails = this.details;
        // Dismiss runs before the network check, so it fires in both branches.
        onDismiss.a();
        if (ExpenseUtil.isNetworkConnected(context)) {
            String transactionId = cardTransactionListItemDetails.getTransactionId();
            String remark = this.remark;
            // A null remark is sent as ""; an empty or any other remark is passed unchanged.
            if (remark == null) {
                remark = "";
            }
            // The static form takes the view model first; the trailing 8 is passed as given on
            // every restore.
            CardViewModel.performTransactionAction(cardViewModel, transactionId, "restore", remark, 8);
        } else {
            ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
        }
        return dt.u_2.a;
    }
}
