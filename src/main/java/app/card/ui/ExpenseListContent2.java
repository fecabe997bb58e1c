/*
 * Fills a list scope with one item per expense. Each item is drawn by ExpenseItemContent with the
 * same transaction id, status, context, launcher and dismiss callback, which together with the
 * expense are the six values ExpenseConfirmAction takes.
 */
package app.card.ui;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.zoho.expense.expenseV2.ui.card.model.Expenses;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseListContent2 implements Function1 {
    public final List expenseList;
    public final String transactionId;
    public final String transactionStatus;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final Function0 onDismiss;

    public ExpenseListContent2(List expenseList, String transactionId, String transactionStatus, Context context, ManagedActivityResultLauncher launcher, Function0 onDismiss) {
        this.expenseList = expenseList;
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
        this.context = context;
        this.launcher = launcher;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        List expenseList = this.expenseList;
        // The list, the context and the launcher are null-checked; transactionId,
        // transactionStatus and onDismiss are passed on without a check.
        Intrinsics.checkNotNullParameter(expenseList, "$expenseList");
        String transactionId = this.transactionId;
        String transactionStatus = this.transactionStatus;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        ManagedActivityResultLauncher launcher = this.launcher;
        Intrinsics.checkNotNullParameter(launcher, "$launcher");
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Items are added in list order, and an empty list adds none. The cast assumes every
        // element is an Expenses, so any other element throws a ClassCastException during the
        // loop.
        for (Expenses expenses : (List<Expenses>) expenseList) {
            ExpenseItemContent itemContent = new ExpenseItemContent(expenses, transactionId, transactionStatus, context, launcher, onDismiss);
            // Key and content type are null, so each item is identified by its position in the
            // list.
            $this$LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) new ComposableLambdaImpl(1104174698, true, itemContent));
        }
        return Unit.INSTANCE;
    }
}
