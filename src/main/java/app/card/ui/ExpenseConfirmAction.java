package app.card.ui;

import android.content.Context;

import com.zoho.expense.expenseV2.ui.card.model.Expenses;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.ManagedActivityResultLauncher;

/**
 * Click action that opens the expense detail screen for one expense and then dismisses the sheet.
 */
public final class ExpenseConfirmAction implements Function0 {
    public final Expenses expense;
    public final String transactionId;
    public final String transactionStatus;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final Function0 onDismiss;

    public ExpenseConfirmAction(Expenses expense, String transactionId, String transactionStatus, Context context, ManagedActivityResultLauncher launcher, Function0 onDismiss) {
        this.expense = expense;
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
        this.context = context;
        this.launcher = launcher;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Expenses expenses = this.expense;
        Intrinsics.checkNotNullParameter(expenses, "$expense");
        String transactionId = this.transactionId;
        Intrinsics.checkNotNullParameter(transactionId, "$transactionId");
        String transactionStatus = this.transactionStatus;
        Intrinsics.checkNotNullParameter(transactionStatus, "$transactionStatus");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        ManagedActivityResultLauncher launcher = this.launcher;
        Intrinsics.checkNotNullParameter(launcher, "$launcher");
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        String expenseId = expenses.getExpenseId();
        // A null expense id is passed on as an empty string.
        CardTransactionListScreenKt.navigateToExpenseDetails(expenseId == null ? "" : expenseId, transactionId, transactionStatus, context, launcher);
        // Dismiss runs after navigation is started, never before.
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
