/*
 * Routes a view click to one of several screen actions, chosen by the kind given at construction,
 * acting on the target object passed alongside it. onClick casts target to the type that kind
 * expects and then runs that screen's method: a network request for an advance payment, a form
 * reset, hiding violations, an app update action, or opening an info screen. The kind and target
 * never change after construction, so one instance always performs the same action.
 */
package app.listeners;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.AppUpdateDialog;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.trip.detail.TripDetailsActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.binding.FormLayoutBinding;
import app.binding.MainExpenseBinding;
import app.common.DialogHelper;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import app.network2.RequestSender;
import app.settings.org.OrgSetupPresenter;
import app.chat.RequestTracker;
import app.format.StringConcat;

import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.expense.R;
import com.zoho.expense.model.meta.StateDetails;

import java.util.ArrayList;
import java.util.HashMap;

import requests.RequestOptions;

import model.settings.Company;

import settings.Info;

// Click listener shared by several screens; kind selects which target action runs.
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 advance payment, 1 record expense reset, 2 expense details,
     * 3 app update dialog and 5 account verification FAQ; any other value does nothing.
     */
    public final int kind;
    /**
     * The object onClick acts on; its type must match kind (AdvancePaymentsDetailsActivity for 0,
     * BaseRecordExpense for 1, ExpenseDetailsActivity for 2, AppUpdateDialog for 3, a Context for
     * 5), or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each handled case first checks its cast target with Intrinsics, which throws if target
        // is null.
        switch (this.kind) {
            case 0: {
                int i = AdvancePaymentsDetailsActivity.initialValue;
                AdvancePaymentsDetailsActivity activity = (AdvancePaymentsDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The bottom sheet is collapsed before the network check, so it closes whether or
                // not the request is sent.
                activity.collapseBottomSheet();
                if (ExpenseUtil.isNetworkConnected(activity)) {
                    // A stale error dialog is dismissed before the request so it does not stay
                    // over the progress indicator.
                    androidx.appcompat.app.AlertDialog dialog = activity.errorDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The clicked view's tag is sent as a string, so a view without a tag throws
                    // NullPointerException here; when payment is null, null is passed to the
                    // concat in place of an id.
                    RequestSender.RequestDefaults.submitCreateWithDefaults(activity.getApiController(), 197, view.getTag().toString(), ActivityLauncher.concat("&entity_ids=", activity.payment != null ? activity.payment.getAdvance_payment_id() : null), "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, null, null, 480);
                    activity.setProgressVisible(true);
                    return;
                }
                // Without a connection nothing is sent; the 0 duration is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.requireResources().getString(R.string.need_internet_perform_action), 0).show();
                return;
            }
            case 1: {
                int i2 = BaseRecordExpense.REQUEST_CODE;
                BaseRecordExpense recordExpense = (BaseRecordExpense) this.target;
                Intrinsics.checkNotNullParameter(recordExpense, "this$0");
                // Clears the record expense form through the activity; no other state is touched.
                recordExpense.resetFormFields();
                return;
            }
            case 2: {
                int i3 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity detailsActivity = (ExpenseDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                // Passing false hides the violations view on the details screen.
                detailsActivity.showViolations(false);
                return;
            }
            case 3: {
                AppUpdateDialog updateDialog = (AppUpdateDialog) this.target;
                Intrinsics.checkNotNullParameter(updateDialog, "this$0");
                AppUpdateHelper appUpdateHelper = AppUpdateHelper.INSTANCE;
                String str = updateDialog.getAlertData().updateId;
                AppUpdateHelper.UpdateAction updateAction = AppUpdateHelper.UpdateAction.UPDATE_CLICKED;
                appUpdateHelper.getClass();
                // The UPDATE_CLICKED event is sent before either update path, so every click is
                // reported even if the next step fails.
                AppUpdateHelper.sendUpdateEvent(str, updateAction);
                // Alert type 2 asks for update info from the host activity; every other type opens
                // the store with the full alert data.
                if (updateDialog.getAlertData().alertType == 2) {
                    FragmentActivity requireActivity = updateDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    AppUpdateHelper.requestUpdateInfo(requireActivity);
                } else {
                    FragmentActivity requireActivity2 = updateDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    ZennonixAppUpdateAlertData alertData = updateDialog.getAlertData();
                    Intrinsics.checkNotNullExpressionValue(alertData, "updateData");
                    AppUpdateHelper.openStore(requireActivity2, alertData);
                }
                // When option is "3" the dialog stays shown after the click; any other option
                // dismisses it.
                if (!Intrinsics.areEqual(updateDialog.getAlertData().option, "3")) {
                    updateDialog.dismiss();
                    // POP_BACK_STACK_INCLUSIVE also removes the "appUpdateAlert" entry itself, not
                    // only the entries above it.
                    updateDialog.requireActivity().getSupportFragmentManager().popBackStack("appUpdateAlert", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return;
                }
                return;
            }
            case 5: {
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent(context, Info.class);
                // The Info screen receives this flag set to true so it can tell it was opened from
                // this click.
                intent.putExtra("isAccountVerificationFAQ", true);
                context.startActivity(intent);
                return;
            }
        }
    }
}
