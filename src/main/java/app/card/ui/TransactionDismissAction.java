/*
 * Calls the dismiss callback, then acts on a card transaction according to its account subtype.
 * With a network connection, personal accounts raise TransactionExcludeDialog and any other
 * subtype raises TransactionExcludeReasonSheet, both through CardViewModel.onAction. Without a
 * connection, only the need-internet toast is shown.
 */
package app.card.ui;

import android.content.Context;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;
import app.common.ExpenseUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ViewUtils;

public final class TransactionDismissAction implements Function0 {
    public final Function0 $onDismiss;
    public final CardViewModel $viewModel;
    public final Context $context;
    public final CardTransactionListItemDetails $transactionDetails;

    /**
     * The constructor takes its arguments in this order: callback, context, transaction details,
     * then view model.
     */
    public TransactionDismissAction(Function0 function0, Context context, CardTransactionListItemDetails cardTransactionListItemDetails, CardViewModel cardViewModel) {
        this.$onDismiss = function0;
        this.$context = context;
        this.$transactionDetails = cardTransactionListItemDetails;
        this.$viewModel = cardViewModel;
    }

    @Override
    public final Object invoke() {
        Function0 onDismiss = this.$onDismiss;
        // All four captures are null-checked before anything runs, so a missing one throws before
        // the dismiss callback is called.
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        Context context = this.$context;
        Intrinsics.checkNotNullParameter(context, "$context");
        CardTransactionListItemDetails transactionDetails = this.$transactionDetails;
        Intrinsics.checkNotNullParameter(transactionDetails, "$transactionDetails");
        CardViewModel viewModel = this.$viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // The dismiss callback runs before the network check, so it fires whether or not an effect
        // follows.
        onDismiss.invoke();

        if (ExpenseUtil.isNetworkConnected(context)) {
            // Only the exact subtype string personal selects the dialog. Any other value,
            // including null, leads to the reason sheet, since areEqual accepts null.
            if (Intrinsics.areEqual(transactionDetails.getAccountSubType(), "personal")) {
                // Both effects carry the transaction id together with true.
                viewModel.onAction(new CardUpdateEffect.TransactionExcludeDialog(transactionDetails.getTransactionId(), true));
            } else {
                viewModel.onAction(new CardUpdateEffect.TransactionExcludeReasonSheet(transactionDetails.getTransactionId(), true));
            }
        } else {
            // Offline, no effect is sent; the only feedback is the toast, shown through the same
            // context.
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }
}
