/*
 * On a touch of the view it is attached to, clicks the component item search box and, if that
 * click was handled, posts a MileageSaveRunnable built with 2 and the activity to run 300 ms later
 * on that box.
 */
package app.expense.listeners2;

import activities.expense.record.RecordPerdyme;
import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import app.listeners2.MileageSaveRunnable;

public final class RecordPerdymeDropdownTouchListener implements View.OnTouchListener {
    public final RecordPerdyme activity;

    public RecordPerdymeDropdownTouchListener(RecordPerdyme recordPerdyme) {
        this.activity = recordPerdyme;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RecordPerdyme.NONE;
        RecordPerdyme this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The click goes to the component search box taken from the binding, not to the view
        // passed in. Returning false lets the touched view handle the event as well.
        if (this$0.mBinding.perdymeView.componentItemSearchBox.performClick()) {
            this$0.mBinding.perdymeView.componentItemSearchBox.postDelayed(new MileageSaveRunnable(2, this$0), 300L);
            return false;
        }
        return false;
    }
}
