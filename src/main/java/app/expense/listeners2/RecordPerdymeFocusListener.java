/*
 * Recalculates the activity's amount on every focus change, whether the view gains or loses focus,
 * without checking the field's contents.
 */
package app.expense.listeners2;

import activities.expense.record.RecordPerdyme;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class RecordPerdymeFocusListener implements View.OnFocusChangeListener {
    public final RecordPerdyme activity;

    public RecordPerdymeFocusListener(RecordPerdyme recordPerdyme) {
        this.activity = recordPerdyme;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = RecordPerdyme.NONE;
        RecordPerdyme this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.recalculateAmount();
    }
}
