/*
 * Dispatches a third group of clicks: kind picks a branch of onClick and target is cast to the
 * screen or dialog that branch drives. Only kinds 0, 1, 3, 4 and 6 have cases, and there is no
 * default, so a click with any other kind does nothing. The branches confirm a report recall,
 * ignore an app update or follow it to the store, hide an expense violation sheet, and apply a
 * custom status to an advance payment.
 */
package app.listeners;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.AppUpdateDialog;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.report.ReportDetails;
import activities.trip.detail.TripDetailsActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.binding.MainExpenseBinding;

import com.zoho.expense.R;

import app.common.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.home.HomeFragment;

import app.ui3.AppUtils;
import app.ui3.ZennonixTracker;

/**
 * Both fields are fixed at construction, so an instance performs the same action on every click.
 */
public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            // Collapses the sheet and builds a recall confirmation dialog from the title, warning,
            // confirm and cancel strings, with galleryLauncher, 896 and the other fixed values
            // passed to DialogHelper.showDialog. The dialog is stored in errorDialog before it is
            // shown.
            case 6: {
                int requestCode = ReportDetails.REQUEST_CODE;
                ReportDetails details = (ReportDetails) target;
                Intrinsics.checkNotNullParameter(details, "this$0");
                details.collapseBottomSheet();
                String title = details.requireResources().getString(R.string.recall_report);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                (details.errorDialog = DialogHelper.showDialog(details, true, title,
                        TextHelpers.getString(details, R.string.recall_warning_message,
                                "getString(...)"),
                        TextHelpers.getString(details, R.string.confirm, "getString(...)"),
                        TextHelpers.getString(details, R.string.cancel, "getString(...)"),
                        details.galleryLauncher, null, false, null, 896)).show();
                return;
            }
            // Handles the choice to ignore the update. The prompt is dismissed, and its back stack
            // entry named appUpdateAlert is popped together with every entry above it
            // (POP_BACK_STACK_INCLUSIVE). The update is then marked ignored and an IGNORE_CLICKED
            // event is sent with the alert's update id.
            case 4: {
                AppUpdateDialog updateDialog = (AppUpdateDialog) target;
                Intrinsics.checkNotNullParameter(updateDialog, "this$0");
                updateDialog.dismiss();
                updateDialog.requireActivity().getSupportFragmentManager().popBackStack("appUpdateAlert", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                AppUpdateHelper.INSTANCE.getClass();
                AppUpdateHelper.ignoreUpdate();
                AppUpdateHelper.sendUpdateEvent(updateDialog.getAlertData().updateId,
                        AppUpdateHelper.UpdateAction.IGNORE_CLICKED);
                return;
            }
            case 3: {
                int defaultFlag = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity activity = (ExpenseDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideViolationSheet();
                return;
            }
            // The alert must already be initialized, since it is dismissed before the store page
            // is opened with an ACTION_VIEW intent whose data is the built link.
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AlertDialog alertDialog = fragment.alertDialog;
                if (alertDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    throw null;
                }
                alertDialog.dismiss();
                Intent intent = new Intent("android.intent.action.VIEW");
                String storeLink = AppUtils.buildStoreLink(fragment.requireContext());
                intent.setData(Uri.parse(storeLink));
                // The event is tracked before startActivity, so it is recorded even when the
                // launch fails. A failure such as no app handling the link is caught, and a short
                // toast (duration 0 is Toast.LENGTH_SHORT) shows the no-market message.
                try {
                    HashMap properties = new HashMap<>();
                    // The store link itself is recorded under the installer_name property.
                    properties.put("installer_name", storeLink);
                    ZennonixTracker.trackScreenWithProperties("store_redirection-IN_APP_UPDATE", properties);
                    fragment.startActivity(intent);
                } catch (Exception exception) {
                    Toast.makeText(fragment.requireContext(),
                            fragment.getResources().getString(R.string.zohoinvoice_android_no_market_to_update), 0).show();
                }
                return;
            }
            // Collapses the bottom sheet and then applies a custom status. The clicked view must
            // carry a tag, because the tag's text is the status that is passed on.
            case 0: {
                int initialValue = AdvancePaymentsDetailsActivity.initialValue;
                AdvancePaymentsDetailsActivity activity = (AdvancePaymentsDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.collapseBottomSheet();
                activity.updateCustomStatus(view.getTag().toString());
                return;
            }
        }
    }
}
