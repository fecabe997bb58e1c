package app.expense.listeners2;

import activities.expense.record.RecordExpense;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes the touched view's tag to RecordExpense and refreshes it.
 * The event is never consumed.
 */
public final class RecordExpenseTouchListener implements View.OnTouchListener {

    public final RecordExpense activity;

    public RecordExpenseTouchListener(RecordExpense activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        tt.l_2.g(activity, "this$0");
        tt.l_2.g(v, "view");
        // A view without a tag throws NullPointerException here.
        String value = v.getTag().toString();
        activity.onCategorySelected(value);
        activity.refreshCategoryChips();
        // The event is left unconsumed, so the view's own touch handling still runs.
        return false;
    }
}
