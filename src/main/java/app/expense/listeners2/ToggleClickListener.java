/*
 * Click listener for a RecordExpense screen that sets the activity's edit mode to the opposite of
 * the value captured when the listener was made.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {

    public final RecordExpense activity;

    /**
     * Fixed at construction, so every click on this listener passes the same value to setEditMode.
     */
    public final boolean editMode;

    public ToggleClickListener(RecordExpense recordExpense, boolean editMode) {
        this.activity = recordExpense;
        this.editMode = editMode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCodeField = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setEditMode(!this.editMode);
    }
}
