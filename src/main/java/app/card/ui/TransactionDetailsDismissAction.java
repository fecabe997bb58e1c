/*
 * Dismiss handler for the transaction details view that then leads to the matched expense. It
 * always calls onDismiss first, then acts on connectivity and on how many expense ids the
 * transaction lists. With more than one id, it launches FetchMatchedExpenseCoroutine through
 * du.e_2.d for the transaction. With exactly one, it opens that expense's details through the
 * activity launcher. With none, it stops. When offline, it shows the need-internet toast.
 */
package app.card.ui;

import android.content.Context;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import ui.ToastHelper;

import java.util.List;

import app.common.ExpenseUtil;

import card.ui.state.CardViewModel;
import card.ui.state.FetchMatchedExpenseCoroutine;

public final class TransactionDetailsDismissAction implements st.a_2 {
	public final st.a_2 onDismiss;
	public final Context context;

	public final CardTransactionListItemDetails transactionDetails;
	public final CardViewModel viewModel;

	public final b0.k_2 activityLauncher;

    public TransactionDetailsDismissAction(st.a_2 function0, Context context, CardTransactionListItemDetails details, CardViewModel cardViewModel, b0.k_2 activityResultLauncher) {
        this.onDismiss = function0;
        this.context = context;
        this.transactionDetails = details;
        this.viewModel = cardViewModel;
        this.activityLauncher = activityResultLauncher;
    }

	@Override
	public final Object a() {
        String str;
        st.a_2 function0 = this.onDismiss;
        tt.l_2.g(function0, "$onDismiss");
        Context context = this.context;
        tt.l_2.g(context, "$context");
        CardTransactionListItemDetails details = this.transactionDetails;
        CardViewModel cardViewModel = this.viewModel;
        b0.k_2 activityResultLauncher = this.activityLauncher;
        tt.l_2.g(activityResultLauncher, "$activityLauncher");
        // The dismiss callback runs before the connectivity check, so it runs even when the rest
        // only shows a toast.
        function0.a();
        boolean isNetworkConnected = ExpenseUtil.isNetworkConnected(context);
        if (isNetworkConnected) {
            List<String> list = details.getExpenseIds();
            // A null list counts as size 0. For example, two ids give 2 > 1 and take the fetch
            // path, while one id falls to the single-expense branch.
            if ((list != null ? list.size() : 0) > 1) {
                String str4 = details.getTransactionId();
                tt.l_2.g(str4, "transactionId");
                // Only the transaction id is passed, so the coroutine must look up the several
                // linked expenses itself.
                du.e_2.d(androidx.lifecycle.w0_2.a(cardViewModel), null, null, new FetchMatchedExpenseCoroutine(null, str4, cardViewModel), 3);
            } else {
                List<String> list2 = details.getExpenseIds();
                // No linked expenses ends quietly here, whether the list is null or empty.
                if (list2 == null || list2.isEmpty() || (str = list2.get(0)) == null) {
                    // This return is also reached when the first id itself is null.
                    return dt.u_2.a;
                }
                String str5 = details.getTransactionId();
                String str6 = details.getStatus();
                b0.k_2 activityResultLauncher2 = activityResultLauncher;
                // A null status becomes an empty string, while the transaction id is passed
                // without a fallback.
                CardTransactionListScreenKt.openExpenseDetails(str, str5, str6 == null ? "" : str6, context, activityResultLauncher2);
            }
        } else {
            ToastHelper.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return dt.u_2.a;
    }
}
