/*
 * Handles button clicks on five screens, picking the branch from the action code and casting the
 * stored target to the type that code needs. The branches sign the user out after a sync failure,
 * confirm closing the account, clear the tax on a purchase request line item, run a report action
 * named by the tapped view's tag, and start trip creation from the assistant screen. Any code
 * outside 1 to 5 does nothing. Every branch runs inside one try block, so any Throwable it raises
 * is passed on unchanged through sneakyThrow.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.base.RootActivity;
import activities.errorhandler.AppSyncFailureActivity;
import activities.purchaserequest.AddPRLineItemActivity;
import activities.report.ReportDetails;
import activities.trip.create.CreateTripsActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import presenter.ZiaAssistantFragment;

import com.zoho.expense.R;
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;
import com.zoho.finance.activities.PrivacySettingsActivity;
import com.zoho.finance.model.AttachmentDetails;

import app.common.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import model.purchaserequest.PurchaseRequestLineItem;

import app.network2.RequestSender;

import org.json.JSONObject;


import app.trips.TripTransactionsFragment;

import app.ui3.ZennonixTracker;
import app.ui3.EmptyDialogListenerOne;
import app.ui3.PermissionHelper;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch; code 0 and any value above 5 match no case, so onClick returns without
     * doing anything.
     */
    public final int action;
    /**
     * Object the branch casts and acts on; it must have the type the action code expects, or the
     * cast throws.
     */
    public final Object target;

    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            List attachments = null;
            Object target = this.target;
            switch (this.action) {
                case 1: {
                    RootActivity activity = (AppSyncFailureActivity) target;
                    activity.signOutUser();
                    return;
                }
                case 2: {
                    PrivacySettingsActivity activity = (PrivacySettingsActivity) target;
                    // Before the dialog is built, the activity's action handler is given action 3.
                    PrivacySettingsActivity.Actions.INSTANCE.perform(activity.getActionHandler(), 3);
                    String string = activity.getString(R.string.zf_close_account_dialog_description);
                    DialogInterface.OnClickListener closeAccountListener = activity.closeAccountListener;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.zf_close_account);
                    builder.setMessage(string);
                    AlertDialog dialog = builder.create();
                    // Button -1 is the positive button and runs the activity's own
                    // closeAccountListener; button -2 is the negative button, whose listener comes
                    // from EmptyDialogListenerOne.
                    dialog.setButton(-1, activity.getString(R.string.proceed), closeAccountListener);
                    dialog.setButton(-2, activity.getString(R.string.zohoinvoice_android_common_cancel), new EmptyDialogListenerOne());
                    dialog.show();
                    return;
                }
                case 3: {
                    AddPRLineItemActivity activity = (AddPRLineItemActivity) target;
                    // Clearing the tax is done in two places: the visible text, and each tax field
                    // of the presenter's line item. The line item is read again and null-checked
                    // before each field, so a missing line item only skips the model updates.
                    activity.mBinding.taxLayout.selectedTax.setText("");
                    PurchaseRequestLineItem lineItem = activity.getPresenter().lineItem;
                    if (lineItem != null) {
                        lineItem.setTaxId("");
                    }
                    PurchaseRequestLineItem lineItem2 = activity.getPresenter().lineItem;
                    if (lineItem2 != null) {
                        lineItem2.setItemTotalInclusiveOfTax("");
                    }
                    PurchaseRequestLineItem lineItem3 = activity.getPresenter().lineItem;
                    if (lineItem3 != null) {
                        lineItem3.setTaxAmount("");
                    }
                    PurchaseRequestLineItem lineItem4 = activity.getPresenter().lineItem;
                    if (lineItem4 != null) {
                        lineItem4.setInclusiveTax(false);
                    }
                    PurchaseRequestLineItem lineItem5 = activity.getPresenter().lineItem;
                    if (lineItem5 != null) {
                        lineItem5.setTaxPercentage("");
                    }
                    PurchaseRequestLineItem lineItem6 = activity.getPresenter().lineItem;
                    if (lineItem6 != null) {
                        lineItem6.setTaxName("");
                    }
                    // The clear icon and the tax details layout are set to GONE, and
                    // computeTaxAmount then runs once with the cleared fields.
                    activity.mBinding.taxLayout.clearTaxIcon.setVisibility(8);
                    activity.mBinding.taxLayout.taxDetailsLayout.setVisibility(8);
                    activity.computeTaxAmount();
                    return;
                }
                case 4: {
                    ReportDetails details = (ReportDetails) target;
                    details.collapseBottomSheet();
                    // The view's tag holds the label of the chosen action, and each branch
                    // compares it with the matching resource string in the current resources.
                    Object tag = view.getTag();
                    if (Objects.equals(tag, details.getAppResources().getString(R.string.reject))) {
                        details.showRejectDialog();
                    } else if (Objects.equals(tag, details.getAppResources().getString(R.string.zohoinvoice_android_common_delete))) {
                        details.showDeleteDialog();
                    } else if (Objects.equals(tag, details.getAppResources().getString(R.string.forward))) {
                        details.showUserPicker();
                    } else if (Objects.equals(tag, details.getAppResources().getString(R.string.share))) {
                        details.loadTemplates2();
                    } else if (Objects.equals(tag, details.getAppResources().getString(R.string.archive))) {
                        details.showArchiveDialog();
                    } else if (Objects.equals(tag, details.getAppResources().getString(R.string.view_pdf))) {
                        details.collapseBottomSheet();
                        if (details.entityType == 4) {
                            if (PermissionHelper.hasStoragePermission(details)) {
                                details.downloadPdf("");
                            } else {
                                // pendingPermission is set to 0 here and to 2 in the print branch;
                                // both use request code 0, so only this field tells the two
                                // pending requests apart.
                                details.pendingPermission = 0;
                                PermissionHelper.requestStoragePermission(0, details);
                            }
                        } else {
                            // Entity types other than 4 take the template path here and do not
                            // need the storage check.
                            details.loadTemplates();
                        }
                    } else if (Objects.equals(tag, details.getAppResources().getString(R.string.print))) {
                        if (PermissionHelper.hasStoragePermission(details)) {
                            details.downloadReportPdf();
                        } else {
                            details.pendingPermission = 2;
                            PermissionHelper.requestStoragePermission(0, details);
                        }
                    } else if (Objects.equals(tag, details.getAppResources().getString(R.string.final_approval))) {
                        details.collapseBottomSheet();
                        Object[] formatArgs = new Object[2];
                        Pair<?, ?> nextApproverInfo = details.getNextApproverInfo();
                        String title = details.getString(R.string.final_approval);
                        Resources resources = details.getAppResources();
                        formatArgs[0] = details.getAppResources().getString(R.string.ze_report_small_label);
                        // The approver pair is formatted as bold HTML; for example, a first value
                        // X and a second value Y give " <b>X (Y)</b>", which fills the second
                        // placeholder of the confirmation text.
                        formatArgs[1] = " <b>" + nextApproverInfo.getFirst() + " (" + nextApproverInfo.getSecond() + ")</b>";
                        String message = resources.getString(R.string.ze_common_final_approve_confirmation, formatArgs);
                        String confirm = details.getAppResources().getString(R.string.confirm);
                        (details.errorDialog = DialogHelper.createAlertDialog(details, false, title, message, confirm,
                                details.getString(R.string.zohoinvoice_android_login_password_reset_notnow),
                                details.approveConfirmListener, null, false, null, 896)).show();
                    } else if (Objects.equals(tag, details.getAppResources().getString(R.string.ze_add_additional_approver))) {
                        details.collapseBottomSheet();
                        ZennonixTracker.trackEvent("from_report", "adhoc_approval_screen");
                        // The submission screen is told it is handling ad hoc approval for this
                        // expense report, and it is started through attachmentPicker, the
                        // activity's launcher.
                        Intent intent = new Intent(details, CommonSubmissionActivity.class);
                        intent.putExtra("entity", "expense_report");
                        intent.putExtra("entity_id", details.reportId);
                        intent.putExtra("is_adhoc_approval", true);
                        details.attachmentPicker.launch(intent);
                    } else {
                        // Any tag that matches none of the labels above goes to the status change
                        // dialog as text; a null tag would throw here on toString.
                        details.showStatusChangeDialog(view.getTag().toString());
                    }
                    return;
                }
                case 5: {
                    ZiaAssistantFragment fragment = (ZiaAssistantFragment) target;
                    RootActivity activity = fragment.getMActivity();
                    Intent intent = new Intent(activity, CreateTripsActivity.class);
                    intent.putExtra("src", "from_page_zia_getting_started");
                    fragment.startActivity(intent);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The same Throwable object is rethrown, so callers see the original exception type
            // and stack trace rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged from onClick
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it cannot fail. At the call site T
        // is inferred as RuntimeException, which lets checked exceptions pass the compiler, and
        // the declared return is never reached.
        throw (T) thrown;
    }
}
