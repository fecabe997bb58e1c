/*
 * Runnable whose action depends on kind: kind 0 hides the date suggestion scroll view of a
 * BaseRecordExpense screen, and any other kind stops the HandlerThread held in INSTANCE.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.os.HandlerThread;
import android.view.View;

import app.binding.DateSuggestionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseRunnable2 implements Runnable {
    public final int kind;
    public final Object INSTANCE;

    public ExpenseRunnable2(int i, Object obj) {
        this.kind = i;
        this.INSTANCE = obj;
    }

    @Override
    public final void run() {
        Object obj = this.INSTANCE;
        switch (kind) {
            case 0:
                BaseRecordExpense expense = (BaseRecordExpense) obj;
                int i = BaseRecordExpense.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(expense, "this$0");
                DateSuggestionBinding categoryPicker = expense.getCategoryPicker();
                View view = categoryPicker != null ? categoryPicker.dateSuggestionScroll : null;
                if (view != null) {
                    // 8 is View.GONE, so the row also gives up its layout space; a missing
                    // category picker or scroll view is skipped without error.
                    view.setVisibility(8);
                    return;
                }
                return;
            default:
                ((HandlerThread) obj).quitSafely();
                return;
        }
    }
}
