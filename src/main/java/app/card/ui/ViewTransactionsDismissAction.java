/*
 * Dismiss handler for the transaction list that then opens one transaction. It calls onDismiss
 * first. When online, it navigates to the card transaction detail screen; when offline, it shows
 * the need-internet toast. The path is built from the transaction id and its transaction status,
 * and navigateUnlessCurrent receives both the bare route and the built path.
 */
package app.card.ui;

import android.content.Context;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import ui.ToastHelper;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;

import app.common.ExpenseUtil;

public final class ViewTransactionsDismissAction implements st.a_2 {
	public final st.a_2 onDismiss;
	public final Context context;

	public final androidx.navigation.e_2 navController;
	public final CardTransactionListItemDetails transactionDetails;

    public ViewTransactionsDismissAction(st.a_2 function0, Context context, androidx.navigation.e_2 navController, CardTransactionListItemDetails details) {
        this.onDismiss = function0;
        this.context = context;
        this.navController = navController;
        this.transactionDetails = details;
    }

	@Override
	public final Object a() {
        st.a_2 function0 = this.onDismiss;
        tt.l_2.g(function0, "$onDismiss");
        Context context = this.context;
        tt.l_2.g(context, "$context");
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        CardTransactionListItemDetails details = this.transactionDetails;
        tt.l_2.g(details, "$transactionDetails");
        // The dismiss callback runs before the connectivity check, so it runs even when navigation
        // is replaced by the toast.
        function0.a();
        boolean isNetworkConnected = ExpenseUtil.isNetworkConnected(context);
        if (isNetworkConnected) {
            CardScreen destination = CardScreen.CardTransactionDetailScreen.INSTANCE;
            String str = destination.route;
            String str2 = details.getTransactionId();
            // This uses getTransactionStatus, whereas TransactionDetailsDismissAction reads
            // getStatus; a null value becomes an empty string so buildPath always gets text.
            String str3 = details.getTransactionStatus();
            if (str3 == null) {
                str3 = "";
            }
            // The transaction id is passed without a fallback, unlike the status.
            CardNavigationKt.navigateUnlessCurrent(navController, str, destination.buildPath(str2, str3));
        } else {
            ToastHelper.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return dt.u_2.a;
    }
}
