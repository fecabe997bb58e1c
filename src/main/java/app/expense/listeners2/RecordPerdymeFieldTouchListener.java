/*
 * On a touch, clicks the supplement item search box and, if a click listener handled it, posts a
 * RootActivityRunnable built with the activity and 1 to run 300 ms later on that box.
 */
package app.expense.listeners2;

import activities.expense.record.RecordPerdyme;
import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class RecordPerdymeFieldTouchListener implements View.OnTouchListener {
    public final RecordPerdyme activity;

    public RecordPerdymeFieldTouchListener(RecordPerdyme recordPerdyme) {
        this.activity = recordPerdyme;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RecordPerdyme.NONE;
        RecordPerdyme this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Like the component box handler, it ignores the touched view argument and returns false
        // in both cases, so the touch is still processed normally.
        if (this$0.mBinding.perdymeView.supplementItemSearchBox.performClick()) {
            this$0.mBinding.perdymeView.supplementItemSearchBox.postDelayed(new RootActivityRunnable(this$0, 1), 300L);
            return false;
        }
        return false;
    }
}
