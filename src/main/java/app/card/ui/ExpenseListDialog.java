/*
 * Repeats CardTransactionListScreenKt.ExpenseListSheet with the captured expense list, transaction
 * id, transaction status, result launcher and dismiss callback each time it is invoked. The first
 * argument must be the Composer, and the second is ignored.
 */
package app.card.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import com.google.android.material.internal.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ExpenseListDialog implements Function2 {
    public final List expenseList;
    public final String transactionId;
    public final String transactionStatus;
    public final ManagedActivityResultLauncher launcher;
    public final Function0 onDismiss;
    public final int changed;

    public ExpenseListDialog(List expenseList, String transactionId, String transactionStatus, ManagedActivityResultLauncher launcher, Function0 onDismiss, int changed) {
        this.expenseList = expenseList;
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
        this.launcher = launcher;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = this.expenseList;
        String str = this.transactionId;
        String str2 = this.transactionStatus;
        ManagedActivityResultLauncher launcher = this.launcher;
        Function0 function0 = this.onDismiss;
        // The lowest bit of changed is set before it goes to e_2.c, so 8 becomes 9. The list, the
        // strings, the launcher and the dismiss callback are passed in the same order in which
        // they were captured.
        CardTransactionListScreenKt.ExpenseListSheet(list, str, str2, launcher, function0, (Composer) obj, e_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
