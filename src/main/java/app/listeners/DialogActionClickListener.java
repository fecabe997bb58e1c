/*
 * Routes a click to one of seven screen-specific handlers. Each instance stores an action id and a
 * target object, and onClick casts the target to the type that id expects before calling the
 * matching static handler. The handlers keep no state of their own here; they read and write the
 * target's fields, such as its error dialog, presenter or report details, and call its methods.
 * Between them they confirm a report approval, send an advance-payment request through the API
 * controller, open a date picker or selection list, reset a form, list policy violations and
 * launch the notification-permission request.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.expense.record.RecordPerdyme;
import activities.organization.CreateOrganization;
import activities.report.ReportDetails;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import api.ApiController;

import kotlin.Pair;

import runtime.NullChecks;

import com.zoho.expense.R;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import app.network2.RequestSender;

import advancepayment.details.NotificationPermissionSheet;

import app.expense.listeners.ExpenseDetailsPresenter;

import listeners.ExpenseRecord;

import java.util.Iterator;

import model.ExpenseReport.ExpenseReportDetails;
import model.settings.PolicyViolations;

import settings.AddMileageRate;

import views.textViewUtils.RobotoRegularTextView;

// Click listener that runs one of several screen actions, chosen by the action id.
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Ids 0 through 5 have their own cases. Every other value, negatives included, reaches the
     * default case.
     */
    public final int actionId;

    /**
     * The object the chosen handler acts on. Its runtime type must match the cast used by that
     * id's case, and this listener keeps it referenced for as long as the listener lives.
     */
    public final Object target;

    /**
     * Neither value is checked here, so a mismatched id and target pair only shows up when the
     * view is clicked.
     */
    public DialogActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The id picks both the handler and the cast of target; a target of the wrong type for its
        // id fails with ClassCastException at click time. Any id above 5 falls to the report
        // approve handler, so new ids must be added as explicit cases.
        switch (actionId) {
            case 0:
                clickListener$lambda$1((AdvancePaymentsDetailsActivity) target, v);
                break;
            case 1:
                onRequestPermissionsResult$lambda$3((NotificationPermissionSheet) target, v);
                break;
            case 2:
                initializeListeners$lambda$5((AddMileageRate) target, v);
                break;
            case 3:
                clickListener$lambda$7((BaseRecordExpense) target, v);
                break;
            case 4:
                initActions$lambda$2((ExpenseDetailsActivity) target, v);
                break;
            case 5:
                clickListener$lambda$1((RecordPerdyme) target, v);
                break;
            default:
                approveButtonClickListener$lambda$2((ReportDetails) target, v);
                break;
        }
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void approveButtonClickListener$lambda$2(ReportDetails this$0, View it) {
        int i = ReportDetails.DEFAULT_ACTION;
        NullChecks.checkParameter(this$0, "this$0");
        // The sheet is collapsed before either dialog branch runs, so it is closed whichever
        // dialog follows.
        this$0.collapseBottomSheet();
        // The approver pair is read without null checks on its first or second value.
        Pair<String, String> approver = this$0.getNextApproverInfo();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        // Builds HTML-style text: the formatted approve-and-forward sentence with the report label
        // inserted, then " <b>", the first value, " (", the second value and ")</b>". For example,
        // the pair ("Name", "Role") ends the message with " <b>Name (Role)</b>".
        String strJ = UrlBuilder.newBuilder(this$0.requireResources().getString(R.string.ze_common_approve_forward_confirmation, this$0.requireResources().getString(R.string.ze_report_small_label)), " <b>").append(approver.getFirst()).append(" (").append(approver.getSecond()).append(")</b>").toString();
        String strString = TextHelpers.getString(this$0, R.string.approve, "getString(...)");
        ExpenseReportDetails reportDetails = this$0.reportDetails;
        // Null report details take the same path as a report flagged closed-market-rate: a
        // standard dialog with the approve title, the approver message, and Approve and Cancel
        // buttons. Only non-null details with the flag off reach the vertical-button dialog below.
        if (reportDetails == null || reportDetails.isIs_closed_market_rate()) {
            // The dialog is stored in errorDialog so the shared show step at the end of the method
            // displays it.
            this$0.errorDialog = DialogHelper.showDialog$default(this$0, false, this$0.requireResources().getString(R.string.ze_approve_with_module_name, this$0.requireResources().getString(R.string.report)), strJ, strString, TextHelpers.getString(this$0, R.string.cancel, "getString(...)"), this$0.cancelListener, null, false, null, 896);
        } else {
            ExpenseReportDetails expenseReportDetails = this$0.reportDetails;
            // A report without a warning shows the approve-and-forward confirmation instead.
            String strValueOf = expenseReportDetails != null && !TextUtils.isEmpty(expenseReportDetails.getClosed_market_rate_warning()) ? expenseReportDetails.getClosed_market_rate_warning() : strJ;
            // The primary button reads approve-and-forward, while the title is the same
            // approve-report text the other branch uses.
            String string = this$0.requireResources().getString(R.string.ze_common_approveandforward);
            String string2 = this$0.requireResources().getString(R.string.ze_approve_with_module_name, this$0.requireResources().getString(R.string.report));
            NullChecks.checkExpression(string2, "getString(...)");
            String string3 = this$0.requireResources().getString(R.string.cancel);
            NullChecks.checkExpression(string3, "getString(...)");
            NullChecks.checkParameter(string, "primaryButtonText");
            // The layout is inflated without a parent. mutate() gives the primary button's
            // background its own drawable state, so the theme tint does not spread to other views
            // that share that drawable.
            View view = LayoutInflater.from(this$0).inflate(R.layout.custom_vertical_button_dialog, null);
            Drawable background = ((RobotoRegularTextView) view.findViewById(R.id.primary_button)).getBackground();
            if (background != null) {
                Drawable drawableMutate = background.mutate();
                if (drawableMutate != null) {
                    drawableMutate.setTint(ExpenseUtil.getThemeColor(this$0));
                }
            }
            // The title row is made visible only when the title has text; otherwise the layout
            // keeps its default visibility.
            if (!TextUtils.isEmpty(string2)) {
                ((LinearLayout) view.findViewById(R.id.title_layout)).setVisibility(0);
                ((TextView) view.findViewById(R.id.dialog_title)).setText(string2);
            }
            // Passes the prepared view, the message, the button labels and the cancel listener.
            // The result goes to errorDialog for the show step below.
            this$0.errorDialog = DialogHelper.createDialog$default(dialogHelper, this$0, view, false, false, false, strValueOf, string, string3, null, this$0.cancelListener, null, null, 2316);
        }
        // Both branches end here, and the null check skips showing if no dialog was produced.
        Dialog dialog = this$0.errorDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void clickListener$lambda$1(AdvancePaymentsDetailsActivity this$0, View view) {
        int i = AdvancePaymentsDetailsActivity.initialValue;
        NullChecks.checkParameter(this$0, "this$0");
        // Any open error dialog is dismissed before the request goes out.
        AlertDialog alertDialog = this$0.errorDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        ApiController apiController = this$0.getApiController();
        // A null entity id is sent as an empty string rather than skipping the request.
        String str = this$0.entityId;
        RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 264, str != null ? str : "", null, null, null, null, null, null, 508);
        // Progress is turned on only after the request has been handed to the sender.
        this$0.setProgressVisible(true);
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void clickListener$lambda$1(RecordPerdyme this$0, View view) {
        int i = RecordPerdyme.NONE;
        NullChecks.checkParameter(this$0, "this$0");
        this$0.showSelectionList(1005);
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void clickListener$lambda$7(BaseRecordExpense this$0, View view) {
        int i = BaseRecordExpense.REQUEST_CODE;
        NullChecks.checkParameter(this$0, "this$0");
        this$0.resetReportForm();
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void initActions$lambda$2(ExpenseDetailsActivity this$0, View view) {
        int i = ExpenseDetailsActivity.DEFAULT_FLAG;
        NullChecks.checkParameter(this$0, "this$0");
        // Collects one line per policy violation for the warning dialog body.
        StringBuilder sb = new StringBuilder("");
        ExpenseDetailsPresenter expenseDetailsPresenter = this$0.presenter;
        // The presenter must be set before this click. If it is missing, the
        // uninitialized-property helper is called and the throw null ends the method.
        if (expenseDetailsPresenter == null) {
            NullChecks.throwUninitialized("mPstr");
            throw null;
        }
        ExpenseRecord expenseRecord = expenseDetailsPresenter.expenseDetails;
        // Passes null to the iterator helper when the presenter has no expense record.
        Iterator it = IteratorHelper.iterate("iterator(...)", expenseRecord != null ? expenseRecord.policyViolations : null);
        while (it.hasNext()) {
            PolicyViolations policyViolations = (PolicyViolations) it.next();
            // Violations with sub type "duplicate" are skipped. Each other violation adds "*
            // message" and a blank line, so violations A and B give "* A\n\n* B\n\n".
            if (!NullChecks.areEqual(policyViolations.getSub_type(), "duplicate")) {
                sb.append("* " + policyViolations.getDisplay_message() + "\n\n");
            }
        }
        String string = this$0.requireResources().getString(R.string.expense_policy_violation);
        NullChecks.checkExpression(string, "getString(...)");
        // If every violation was a duplicate, the dialog body is an empty string.
        String string2 = sb.toString();
        NullChecks.checkExpression(string2, "toString(...)");
        String string3 = this$0.requireResources().getString(R.string.ze_common_okay);
        NullChecks.checkExpression(string3, "getString(...)");
        DialogHelper.showCustomWarningDialog$default(this$0, string, string2, string3, false, null, 48).show();
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void initializeListeners$lambda$5(AddMileageRate this$0, View view) {
        int i = AddMileageRate.DEFAULT_INDEX;
        NullChecks.checkParameter(this$0, "this$0");
        // The picker starts at the screen's stored year, month and dayOfMonth, and the chosen date
        // goes to saveListener. DatePickerDialog months are zero-based, so the month field must
        // hold a zero-based value.
        new DatePickerDialog(this$0, this$0.saveListener, this$0.year, this$0.month, this$0.dayOfMonth).show();
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void onRequestPermissionsResult$lambda$3(NotificationPermissionSheet this$0, View view) {
        NullChecks.checkParameter(this$0, "this$0");
        // Asks for the POST_NOTIFICATIONS runtime permission through the sheet's launcher. The
        // grant or denial arrives in that launcher's callback, not in this method.
        this$0.getPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
    }
}
