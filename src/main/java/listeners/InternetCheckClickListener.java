/*
 * Positive-button handler for a reason dialog. It always records current connectivity in the
 * screen state. Only when online does it close the dialog, store the typed reason on the expense,
 * show progress and request the action with the notify flag. When offline it shows a toast and
 * leaves the dialog open.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.zoho.expense.R;

import app.common.ExpenseUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import views.textViewUtils.RobotoRegularEditText;

public final class InternetCheckClickListener implements View.OnClickListener {
    public final BaseRecordExpense activity;
    public final DialogInterface dialog;
    public final RobotoRegularEditText input;
    public final Ref.BooleanRef notifySubmitter;

    public InternetCheckClickListener(BaseRecordExpense activity, DialogInterface dialog, RobotoRegularEditText input, Ref.BooleanRef notifySubmitter) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
        this.notifySubmitter = notifySubmitter;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        BaseRecordExpense baseRecordExpense = this.activity;
        Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        EditText editText = this.input;
        Ref.BooleanRef notifySubmitter = this.notifySubmitter;
        // The state is updated in both outcomes, before the branch below.
        baseRecordExpense.getState().setInternetAvailable(ExpenseUtil.isNetworkConnected(baseRecordExpense));
        if (ExpenseUtil.isNetworkConnected(baseRecordExpense)) {
            // The dialog is dismissed before the expense is updated and the request is sent.
            this.dialog.dismiss();
            ExpenseRecord expenseRecord = baseRecordExpense.getState().expense;
            // The state must already hold an expense; otherwise this null check throws after the
            // dialog has been dismissed.
            Intrinsics.checkNotNull(expenseRecord);
            expenseRecord.reason = editText.getText().toString();
            baseRecordExpense.setProgressVisible(true);
            // notifySubmitter.element is read at click time, so it holds whatever the dialog's
            // switch last set.
            baseRecordExpense.getState().requestAction("FOREGROUND_REQUEST", notifySubmitter.element);
            return;
        }
        baseRecordExpense.showToast(R.string.need_internet_perform_action);
    }
}
