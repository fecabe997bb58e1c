/*
 * One click listener class shared by several screens. type picks the handler, and target is cast
 * to the class that handler expects, so a mismatched pair fails with ClassCastException at click
 * time. The handlers request a trial extension through support email, show a category note alert,
 * close a bulk screen, close line items, show a purchase request's rejection reason, rotate a crop
 * image, and open report creation from the dashboard. Nothing is kept between clicks; each call
 * reads the target's current state.
 */
package advancepayment.details;

import activities.base.RootActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.record.AddLineItems;
import activities.receipt.CropImageActivity;
import activities.report.CreateReport;
import activities.report.ReportDetails;

import zennonix.analytics.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import app.binding.CropImageBinding;

import com.zoho.expense.R;
import com.zoho.finance.model.comments.CommentDetails;

import app.gps.DashboardFragment;

import fragments.TrialExpiryDialogHandler;


import java.util.ArrayList;
import java.util.Iterator;

import model.purchaserequest.PurchaseRequest;

import app.purchaserequest.listeners.PurchaseRequestMoreDetailsFragment;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Handler selector; a value with no case of its own, such as 3, falls through to the default
     * dashboard branch.
     */
    public final int type;
    /**
     * Receiver of the action, whose required class depends on type.
     */
    public final Object target;

    public DialogActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ArrayList comments = null;
        Object target = this.target;
        // type selects which of the shared click handlers runs
        switch (type) {
            case 0:
                {
                    TrialExpiryDialogHandler handler = (TrialExpiryDialogHandler) target;
                    AppCompatDialog dialog = handler.dialog;
                    // The trial dialog is dismissed first, then two analytics events are logged,
                    // then the support email is composed from the handler's context.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    EventTracker.trackEventWithGroup("email_support_for_trial_extend-CONTACT_SUPPORT", null);
                    EventTracker.trackEventWithGroup("trial_extend_contact_support-PLAN_EXPIRED", null);
                    Context context = handler.context;
                    // Passes the trial-extension request string and a source label resolved from
                    // the same context; the remaining arguments are fixed.
                    ExpenseUtil.composeSupportEmail(context, R.string.zohofinance_trial_extend_request, true, "", 0,
                            context.getString(R.string.from_trial_extend), "");
                    return;
                }
            case 1:
                {
                    BaseRecordExpense activity = (BaseRecordExpense) target;
                    DialogHelper helper = DialogHelper.INSTANCE;
                    // The note is resolved through the activity's resource context, and a new
                    // alert dialog is built and shown on every click.
                    String string = activity.getResourceContext().getString(R.string.ze_category_alert_note);
                    helper.createAlertDialog(activity, string, null).show();
                    return;
                }
            case 2:
                {
                    RecordBulkDratania dratania = (RecordBulkDratania) target;
                    AppCompatDialog dialog = dratania.dialog;
                    // Dismissing before finish() avoids leaving a showing dialog attached to a
                    // finishing activity.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dratania.finish();
                    return;
                }
            case 4:
                {
                    AddLineItems items = (AddLineItems) target;
                    items.onCloseClicked();
                    return;
                }
            case 5:
                {
                    PurchaseRequestMoreDetailsFragment fragment = (PurchaseRequestMoreDetailsFragment) target;
                    StringBuilder builder = new StringBuilder("");
                    PurchaseRequest purchaseRequest = fragment.getPurchaseRequest();
                    Iterator iterator = (purchaseRequest != null ? purchaseRequest.getComments() : comments).iterator();
                    // the first rejection comment is shown as the reason
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        CommentDetails details = (CommentDetails) next;
                        // A comment qualifies only if it is rejected and its previous status was
                        // submitted or approved. For example, rejected after approved is appended
                        // and the scan stops, while rejected after any other status is passed
                        // over. If none qualifies, the message is empty.
                        if ("rejected".equals(details.getApproval_status())
                                && ("submitted".equals(details.getPrevious_status())
                                || "approved".equals(details.getPrevious_status()))) {
                            builder.append(details.getComments());
                            break;
                        }
                    }
                    Context context = fragment.getContext();
                    // A fragment with no context gets no dialog, though the comment scan has
                    // already run.
                    if (context != null) {
                        String title = fragment.getString(R.string.ze_rejected_reason_heading);
                        String message = builder.toString();
                        String okay = fragment.getResourceContext().getString(R.string.ze_common_okay);
                        DialogHelper.createTitledDialog(context, title, message, okay, false, null, 48).show();
                    }
                    return;
                }
            case 6:
                {
                    CropImageActivity activity = (CropImageActivity) target;
                    CropImageBinding binding = activity.binding;
                    // Turns the crop view a quarter turn clockwise and flags the activity as
                    // modified.
                    binding.cropImageView.rotate90Clockwise();
                    activity.modified = true;
                    return;
                }
            default:
                {
                    DashboardFragment fragment = (DashboardFragment) target;
                    // Report creation is started only when the network is available; otherwise a
                    // short toast is the only effect.
                    if (ExpenseUtil.isNetworkAvailable(fragment.getRootActivity())) {
                        Intent intent = new Intent(fragment.getRootActivity(), CreateReport.class);
                        // The src extra carries a label string resolved from the fragment's
                        // resource context.
                        intent.putExtra("src", fragment.getResourceContext().getString(R.string.ga_label_from_home));
                        fragment.startActivity(intent);
                    } else {
                        Toast.makeText(fragment.getRootActivity(),
                                fragment.getResourceContext().getString(R.string.need_internet_perform_action),
                                Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }
}
