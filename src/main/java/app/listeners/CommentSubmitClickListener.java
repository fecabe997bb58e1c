/*
 * Handles the submit button of a comment dialog: it trims the typed text, puts an error on the
 * field when nothing is left, and otherwise sends the comment for the activity's entity with
 * request code 148, shows progress and closes the dialog.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import api.ApiController;
import app.network2.RequestSender;

import com.zoho.expense.R;

public final class CommentSubmitClickListener implements View.OnClickListener {
    public final DialogInterface dialog;
    public final EditText input;
    public final AdvancePaymentsDetailsActivity activity;

    public CommentSubmitClickListener(EditText input, AdvancePaymentsDetailsActivity activity, DialogInterface dialog) {

        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int classInitMarker = AdvancePaymentsDetailsActivity.classInitMarker;
        EditText input = this.input;
        AdvancePaymentsDetailsActivity activity = this.activity;
        DialogInterface dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        String obj = input.getText().toString();
        // Strip leading and trailing whitespace and control characters
        int length = obj.length() - 1;
        int i = 0;
        boolean z = false;
        while (i <= length) {
            boolean compare = kotlin.jvm.internal.Intrinsics.compare(obj.charAt(!z ? i : length), 32) <= 0;
            if (!z) {
                if (!compare) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!compare) {
                break;
            } else {
                length--;
            }
        }
        String comments = obj.subSequence(i, length + 1).toString();
        if (TextUtils.isEmpty(comments)) {
            input.setError(activity.getString(R.string.comment_empty_error));
        } else {
            ApiController apiController = activity.getApiController();
            String str = activity.entityId;
            // entityId must be set; a null value throws before any request is sent.
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
            RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 148, str, comments, null, null, null, null, null, 504);
            activity.setProgressVisible(true);
            ((androidx.appcompat.app.AlertDialog) dialog).dismiss();
        }
    }
}
