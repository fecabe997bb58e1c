/*
 * Touch handler that clicks the touched view and, when that click is handled, posts the dropdown
 * runnable to run 300 ms later on the same view.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;
import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class RecordExpenseDropdownTouchListener implements View.OnTouchListener {
    public final RecordExpense activity;

    public RecordExpenseDropdownTouchListener(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // performClick is true only when a click listener ran. Returning false in both cases lets
        // the view go on handling the touch itself.
        if (view.performClick()) {
            view.postDelayed(new RecordExpenseDropdownRunnable(this$0), 300L);
            return false;
        }
        return false;
    }
}
