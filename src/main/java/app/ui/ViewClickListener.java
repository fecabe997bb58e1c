/*
 * One click listener shared by several screens: actionType picks a branch, and target is cast to
 * that screen's type. Branch 0 builds and shows a delete confirmation for a delegate, 1 opens a
 * selection sheet on a purchase-request line item, and 2 dismisses an error dialog and sends a
 * request for the current report. Branch 3 submits a trip, and 5 slides up the report's approval
 * flow and adds its fragment when needed. Any other value, 4 included, does nothing.
 */
package app.ui;

import activities.purchaserequest.AddPRLineItemActivity;
import activities.report.ReportDetails;
import activities.trip.create.TripCreateActivity;

import android.content.Context;
import android.view.View;

import api.ApiController;
import app.common.DialogHelper;
import app.listeners.TextHelpers;
import app.network2.RequestSender;
import requests.RequestOptions;

import com.zoho.accounts.zohoaccounts.ClickDispatcher2;
import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

import model.ExpenseReport.ExpenseReportDetails;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which screen's click handler runs for the target.
    public final int actionType;
    /**
     * Its runtime type must match the branch that actionType selects, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;

    public ViewClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        androidx.appcompat.app.AlertDialog deleteDialog;
        Object obj = this.target;
        switch (actionType) {
            case 0:
                ApproverDetailsFragment apFragment = (ApproverDetailsFragment) obj;
                Intrinsics.checkNotNullParameter(apFragment, "this$0");
                Context context = apFragment.getContext();
                // A fragment with no context gets no dialog, and alertDialog is set to null.
                if (context != null) {
                    DialogHelper dialogHelper = DialogHelper.instance;
                    // The title fills the delete format string with the delegate noun; the message
                    // is a separate warning string.
                    String string = apFragment.requireResources().getString(R.string.zohoexpense_android_common_delete, apFragment.requireResources().getString(R.string.ze_delegate));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = apFragment.requireResources().getString(R.string.ze_delete_warning_delegate);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    deleteDialog = dialogHelper.showDeleteDialog(context, string, string2, new ClickDispatcher2(1, apFragment));
                } else {
                    deleteDialog = null;
                }
                // Stored even when null, so the field always holds the outcome of the latest
                // click.
                apFragment.alertDialog = deleteDialog;
                if (deleteDialog != null) {
                    deleteDialog.show();
                }
                break;
            case 1:
                AddPRLineItemActivity addPRLineItemActivity = (AddPRLineItemActivity) obj;
                Intrinsics.checkNotNullParameter(addPRLineItemActivity, "this$0");
                addPRLineItemActivity.showSelectionSheet(1035);
                break;
            case 2:
                ReportDetails reportDetails = (ReportDetails) obj;
                Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                androidx.appcompat.app.AlertDialog errorDialog = reportDetails.errorDialog;
                // Any error dialog is dismissed first so that it is off screen before the request
                // starts.
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                ApiController apiController = reportDetails.getApiController();
                // The clicked view must carry a tag, because its text becomes the request's string
                // argument.
                String str = v.getTag().toString();
                ExpenseReportDetails expenseReportDetails = reportDetails.reportDetails;
                // The report id is appended after entity_ids=; when no report details are loaded,
                // concat receives null in its place.
                RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 196, str, TextHelpers.concat("&entity_ids=", expenseReportDetails != null ? expenseReportDetails.getReport_id() : null), "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, null, null, 480);
                // Progress is shown only after the request has been handed off.
                reportDetails.setProgressVisible(true);
                break;
            case 3:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) obj;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                tripCreateActivity.submitTrip();
                break;
            case 5:
                // The approval flow header of the report: the flow slides up and its fragment is
                // added once, and again after a status update changed the approvers (as the
                // approver arrow of the report's details does).
                ReportDetails details = (ReportDetails) obj;
                Intrinsics.checkNotNullParameter(details, "this$0");
                // Nothing happens until the report details are loaded.
                if (details.reportDetails != null) {
                    android.widget.FrameLayout approvalFlowView = details.getMBinding().approvalFlowBinding.containerLayout;
                    android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(details, R.anim.slide_up);
                    // The animation runs for 200 ms, whatever duration the resource sets.
                    animation.setDuration(200L);
                    approvalFlowView.startAnimation(animation);
                    approvalFlowView.setVisibility(View.VISIBLE);
                    animation.setAnimationListener(new app.common.CommentsAnimationListener(approvalFlowView));
                    // A new fragment is added when none is tagged approvalFlowFragment or when the
                    // status was updated; otherwise the one already added stays in place.
                    if (details.getSupportFragmentManager().findFragmentByTag("approvalFlowFragment") == null || details.isStatusUpdated()) {
                        // The flag is reset first, so later clicks keep this fragment until
                        // another status update.
                        details.setStatusUpdated(false);
                        // An inclusive pop removes the back-stack entry named approvalFlowFragment
                        // and any entries above it, so no older copy stays under the new one.
                        details.getSupportFragmentManager().popBackStackImmediate("approvalFlowFragment", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        advancepayment.details.ApprovalFlowFragment approvalFlowFragment = new advancepayment.details.ApprovalFlowFragment();
                        android.os.Bundle bundle = new android.os.Bundle();
                        // The approval path goes to the fragment as a Serializable argument under
                        // approvalPaths.
                        bundle.putSerializable("approvalPaths", details.reportDetails.getApproval_path());
                        approvalFlowFragment.setArguments(bundle);
                        // Adding to the back stack lets Back remove the flow fragment again, and
                        // gives the inclusive pop above an entry to find.
                        details.getSupportFragmentManager().beginTransaction().add(R.id.approval_flow_container, approvalFlowFragment, "approvalFlowFragment").addToBackStack("approvalFlowFragment").commit();
                    }
                }
                break;
        }
    }
}
