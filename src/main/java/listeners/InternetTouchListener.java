/*
 * Blocks touches on a view of the expense screen while the device is offline. When ExpenseUtil
 * reports a network connection, the touch passes on and the screen is marked as being edited.
 * Otherwise a short toast asks for internet and the touch is consumed.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.common.ExpenseUtil;

import com.zoho.expense.R;

public final class InternetTouchListener implements View.OnTouchListener {
    public final BaseRecordExpense expense;

    public InternetTouchListener(BaseRecordExpense baseRecordExpense) {
        this.expense = baseRecordExpense;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = BaseRecordExpense.REQUEST_CODE;
        BaseRecordExpense baseRecordExpense = this.expense;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        boolean isConnected = ExpenseUtil.isNetworkConnected(baseRecordExpense);
        boolean consumed = false;
        if (isConnected) {
            // The flag is set only on the connected path, so offline touches never mark the screen
            // as edited.
            baseRecordExpense.isEditing = true;
        } else {
            Toast.makeText(baseRecordExpense, baseRecordExpense.u0().getString(R.string.need_internet_perform_action), 0).show();
            // Returning true consumes the event, so the view never reacts to an offline touch.
            consumed = true;
        }
        return consumed;
    }
}
