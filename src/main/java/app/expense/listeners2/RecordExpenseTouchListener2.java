/*
 * Touch handler that clicks the touched view and, when a click listener handled it, posts an
 * ActionRunnable built with 2 and this activity to run 300 ms later on that view.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;
import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import app.listeners2.ActionRunnable;

public final class RecordExpenseTouchListener2 implements View.OnTouchListener {
    public final RecordExpense activity;

    public RecordExpenseTouchListener2(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Returns false either way, so the view still processes the touch itself. The delayed post
        // happens only after a handled click.
        if (view.performClick()) {
            view.postDelayed(new ActionRunnable(2, this$0), 300L);
            return false;
        }
        return false;
    }
}
