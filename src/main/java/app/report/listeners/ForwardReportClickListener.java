/*
 * Forwards a report from a dialog when the confirm view is tapped. It requires a description that
 * is not blank, then hides the keyboard, closes the dialog and calls submitApproval on the report
 * details screen with the trimmed description and the selected user's id.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.binding.EngagementStatsDaoImpl;

import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ForwardReportClickListener implements View.OnClickListener {
    public final EngagementStatsDaoImpl binding;
    public final ReportDetails activity;
    public final AlertDialog dialog;
    public final UserAutoCompleteObj user;

    public ForwardReportClickListener(EngagementStatsDaoImpl engagementStatsDaoImpl, ReportDetails reportDetails, AlertDialog alertDialog, UserAutoCompleteObj userAutoCompleteObj) {
        this.binding = engagementStatsDaoImpl;
        this.activity = reportDetails;
        this.dialog = alertDialog;
        this.user = userAutoCompleteObj;
    }

    @Override
    public final void onClick(View view) {
        int i = ReportDetails.REQUEST_CODE;
        // All four captured references are null-checked up front, so a missing one throws before
        // the description field is read.
        EngagementStatsDaoImpl engagementStatsDaoImpl = this.binding;
        Intrinsics.checkNotNullParameter(engagementStatsDaoImpl, "$forwardReportBinding");
        ReportDetails reportDetails = this.activity;
        Intrinsics.checkNotNullParameter(reportDetails, "this$0");
        AppCompatDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        UserAutoCompleteObj userAutoCompleteObj = this.user;
        Intrinsics.checkNotNullParameter(userAutoCompleteObj, "$selectedUser");
        EditText editText = (EditText) engagementStatsDaoImpl.forwardDescEditText;
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Blank input, such as "  ", trims to empty and returns silently: the dialog stays open,
        // no error is shown and nothing is sent.
        if (TextUtils.isEmpty(StringsKt.trim(text))) {
            return;
        }
        reportDetails.hideKeyboard();
        alertDialog.dismiss();
        // The text is read again rather than reused, and trimmed so that "  ok " is sent as "ok".
        Editable text2 = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
        String obj = StringsKt.trim(text2).toString();
        String id = userAutoCompleteObj.getId();
        reportDetails.submitApproval(obj, id);
    }
}
