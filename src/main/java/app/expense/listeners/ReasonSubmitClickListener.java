/*
 * Submit handler for a reject-reason dialog on ExpenseDetailsActivity. It trims the typed reason
 * and marks an empty one as an error on the input. Otherwise, the presenter signals a foreground
 * request to its view and sends a POST to the expense's "/reject" path, with the reason in a JSON
 * body.
 */
package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zoho.expense.R;

import listeners.ExpenseRecord;

import kotlin.jvm.internal.Intrinsics;

import app.network2.RequestSender;

import requests.RequestOptions;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReasonSubmitClickListener implements DialogInterface.OnClickListener {
    public final EditText f$0;
    public final ExpenseDetailsActivity f$1;

    public ReasonSubmitClickListener(EditText editText, ExpenseDetailsActivity expenseDetailsActivity) {
        this.f$0 = editText;
        this.f$1 = expenseDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int classInit = ExpenseDetailsActivity.DEFAULT_FLAG;
        EditText reasonInput = this.f$0;
        ExpenseDetailsActivity activity = this.f$1;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String input = reasonInput.getText().toString();
        // start and end close in from both ends; for example, "  ok " gives start 2 and end 3, so
        // subSequence(2, 4) is "ok".
        int end = input.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Trims characters up to and including the space from both ends.
        while (start <= end) {
            boolean isBlank = Intrinsics.compare(input.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        String reason = input.subSequence(start, end + 1).toString();
        // Input made only of whitespace leaves start past end; for example, "   " ends with start
        // 3, giving an empty reason and the error.
        if (TextUtils.isEmpty(reason)) {
            reasonInput.setError(activity.getString(R.string.comment_empty_error));
        } else {
            // mPstr must be set whenever the dialog can be submitted, or an
            // UninitializedPropertyAccessException is thrown.
            ExpenseDetailsPresenter expenseDetailsPresenter = activity.mPstr;
            if (expenseDetailsPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
            Intrinsics.checkNotNullParameter(reason, "reason");
            // The view is notified before the request is sent; flags 5 has bit 0 set, so
            // requestForeground passes null data with request code 1.
            ForegroundRequestHandler view = expenseDetailsPresenter.view;
            if (view != null) {
                ForegroundRequestHandler.ForegroundRequestHelper.requestForeground(view, null, 1, 5);
            }
            ExpenseRecord expenseRecord = expenseDetailsPresenter.expenseDetails;
            // The reason goes in the request's JSON body; with no expense loaded the id is the
            // text "null".
            String expenseId = String.valueOf(expenseRecord != null ? expenseRecord.expenseId : null);
            HashMap<String, Object> data = new HashMap<>();
            // If building the JSON fails, the map stays empty and the request is still sent,
            // without the "json" entry.
            try {
                data.put("json", new JSONObject().put("reason", reason).toString());
            } catch (JSONException ignored) {
            }
            expenseDetailsPresenter.getRequestManager().sendPostRequest(51, expenseId, "", "FOREGROUND_REQUEST",
                    RequestOptions.RequestPriority.IMMEDIATE, "/reject", data, "", 0);
        }
    }
}
