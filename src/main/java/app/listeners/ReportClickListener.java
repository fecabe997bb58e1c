/*
 * Routes a view click to a screen chosen by actionId, casting target to that screen's type and
 * calling its methods. Ids 0, 2, 3 and 4 each have a case, and every other id, 1 included, saves
 * the user on the user-creation screen. The report branch dismisses any error dialog, resends a
 * high-priority foreground request for the report and shows progress. The attachment branch asks
 * for storage permission only when an attachment is found at the current index.
 */
package app.listeners;

import activities.advancepayment.RecordPaymentActivity;
import activities.expense.splitexpense.SplitExpenseActivity;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;
import api.ApiController;
import app.binding.ScreenBase;
import app.camera3.MultipleAttachmentFragment;
import app.network2.RequestSender;
import requests.RequestOptions;
import app.ui.AddOutOfOfficeApproverFragment;
import app.ui.DelegateDetailViewModel;
import app.ui.DelegateDetailsCallback;
import delegates.api.DelegateApi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import model.ExpenseReport.ExpenseReportDetails;

import org.json.JSONObject;

import settings.delegate.model.DelegateDetails;

// Shared click listener; actionId selects which screen's handler runs on the target.
public final class ReportClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ReportClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isValid;
        switch (this.actionId) {
            case 0:
                int i = RecordPaymentActivity.DEFAULT_STATE;
                RecordPaymentActivity paymentActivity = (RecordPaymentActivity) this.target;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                paymentActivity.showAttachmentOptions();
                return;
            case 2:
                int i2 = SplitExpenseActivity.DEFAULT_TYPE;
                SplitExpenseActivity splitActivity = (SplitExpenseActivity) this.target;
                Intrinsics.checkNotNullParameter(splitActivity, "this$0");
                // ActionClickListener8 case 2 sets splitType to 1 before the same call; setting it
                // first means showSplitOptions runs with type 3.
                splitActivity.splitType = 3;
                splitActivity.showSplitOptions();
                return;
            case 3:
                int i3 = ReportDetails.DEFAULT_ACTION;
                ReportDetails details = (ReportDetails) this.target;
                Intrinsics.checkNotNullParameter(details, "this$0");
                AlertDialog errorDialog = details.errorDialog;
                // The error dialog is dismissed only when one exists, before the request is sent
                // again.
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                ApiController apiController = details.getApiController();
                ExpenseReportDetails reportDetails = details.reportDetails;
                // The report id comes from the loaded reportDetails when there is one, otherwise
                // from the reportId field, and is sent as a string.
                RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 50, String.valueOf(reportDetails != null ? reportDetails.getReport_id() : details.reportId), "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", new HashMap(), "", 256);
                // Progress is shown right after the request is submitted, while the screen waits
                // for it.
                details.setProgressVisible(true);
                return;
            case 4:
                MultipleAttachmentFragment attachmentFragment = (MultipleAttachmentFragment) this.target;
                Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");
                ArrayList<AttachmentDetails> arrayList = attachmentFragment.attachments;
                // A null list or a null entry at the current index ends the click without asking
                // for permission.
                if ((arrayList != null ? (AttachmentDetails) arrayList.get(attachmentFragment.getCurrentItemIndex()) : null) != null) {
                    attachmentFragment.handleStoragePermission(false);
                    return;
                }
                return;
            default:
                int i4 = CreateUserActivity.DEFAULT_CODE;
                CreateUserActivity userActivity = (CreateUserActivity) this.target;
                Intrinsics.checkNotNullParameter(userActivity, "this$0");
                userActivity.saveUser();
                return;
        }
    }
}
