/*
 * Routes clicks from many screens through one View.OnClickListener: the mode fixed at construction
 * picks one of ten actions, and the host is cast to the activity, fragment or dialog that action
 * expects. An action may show a confirmation or selection UI, dismiss a dialog, send a request,
 * forward to a screen method or start report creation. Nothing checks that host matches mode, so a
 * mismatched pair fails with ClassCastException at click time, not at construction. Several
 * actions read fields of the host that must already be set; when one is unset they throw
 * UninitializedPropertyAccessException.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.expense.record.AddLineItems;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.CropImageActivity;
import activities.report.CreateReport;
import activities.trip.create.TripCreateActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.CropImageBinding;
import app.common.DialogHelper;
import app.common.ExpenseUtil;
import app.expense.listeners.ExpenseDetailsPresenter;
import app.gps.DashboardFragment;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;
import app.network2.RequestSender;
import app.picker.SelectionBottomSheet;
import app.purchaserequest.listeners.PurchaseRequestPresenter;
import app.ui3.ZennonixTracker;
import zennonix.analytics.EventTracker;
import com.zoho.expense.R;
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;
import com.zoho.finance.common.BaseAppDelegate;
import java.util.Iterator;
import model.common.CustomStatus;
import submission.SubmissionState;

public final class ActionMenuClickListener implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int mode;
    /**
     * Typed as View.OnCreateContextMenuListener because Activity, Fragment and Dialog all
     * implement that interface, so one field can hold any of the hosts used below.
     */
    public final View.OnCreateContextMenuListener host;

    public ActionMenuClickListener(View.OnCreateContextMenuListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 through 8 select a case; any other value, negative ones included, runs the
        // dashboard action in the default branch.
        switch (mode) {
            case 0:
                // Mode 0 collapses the advance screen's bottom sheet first, then asks for
                // approval.
                AdvancePaymentsDetailsActivity advancePaymentsDetailsActivity = (AdvancePaymentsDetailsActivity) this.host;
                Intrinsics.checkNotNullParameter(advancePaymentsDetailsActivity, "this$0");
                advancePaymentsDetailsActivity.collapseBottomSheet();
                // The title formats the advance label into the approve-with-module template.
                // Together with the warning, approve and cancel texts it goes to
                // DialogHelper.showDialog, with cancelListener passed as the listener. The
                // returned dialog is stored in errorDialog before show().
                String string = advancePaymentsDetailsActivity.requireResources().getString(R.string.ze_approve_with_module_name, advancePaymentsDetailsActivity.requireResources().getString(R.string.ze_advance_label));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = advancePaymentsDetailsActivity.requireResources().getString(R.string.ze_advance_approvals_approve_warning);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = advancePaymentsDetailsActivity.requireResources().getString(R.string.approve);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = advancePaymentsDetailsActivity.requireResources().getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                (advancePaymentsDetailsActivity.errorDialog = DialogHelper.showDialog(advancePaymentsDetailsActivity, false, string, string2, string3, string4, advancePaymentsDetailsActivity.cancelListener, null, false, null, 896)).show();
                return;
            case 1:
                // Mode 1 cancels the fragment's dialog. getDialog() is null when the fragment has
                // no dialog yet or is not shown as one, and then the click does nothing.
                DialogFragment dialogFragment = (DialogFragment) this.host;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            case 2:
                Dialog dialog2 = (Dialog) this.host;
                // Mode 2 dismisses first, so the dialog closes even when the tracking below fails.
                // The event is sent only when an app delegate exists and tracking is enabled, and
                // any exception it raises is caught so the click never crashes.
                dialog2.dismiss();
                try {
                    BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstanceOrNull();
                    if (delegate != null && delegate.trackingEnabled) {
                        EventTracker.trackEvent("cancel_alert_warning-APPLE_PRIVATE_EMAIL_WARNING", null);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.getMessage();
                    BaseAppDelegate.Companion.getInstanceOrNull();
                    return;
                }
            case 3:
                ExpenseDetailsActivity expenseDetailsActivity = (ExpenseDetailsActivity) this.host;
                Intrinsics.checkNotNullParameter(expenseDetailsActivity, "this$0");
                // Mode 3 dismisses any open error dialog before the presenter check, so it closes
                // even when mPstr is unset and the throw below follows.
                AppCompatDialog appCompatDialog2 = expenseDetailsActivity.errorDialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                }
                ExpenseDetailsPresenter expenseDetailsPresenter = expenseDetailsActivity.mPstr;
                if (expenseDetailsPresenter != null) {
                    String expenseId = expenseDetailsPresenter.getExpenseId();
                    // A null expense id becomes the empty string, so the request is still sent,
                    // with an empty id, rather than skipped.
                    if (expenseId == null) {
                        expenseId = "";
                    }
                    RequestSender.RequestDefaults.submitCreateWithDefaults(expenseDetailsPresenter.requestManager, 108, expenseId, null, null, null, null, null, null, 508);
                    // Content is made visible again only after the request call returns.
                    expenseDetailsActivity.setContentVisible(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            case 4:
                CommonSubmissionActivity commonSubmissionActivity = (CommonSubmissionActivity) this.host;
                Intrinsics.checkNotNullParameter(commonSubmissionActivity, "this$0");
                // Mode 4 prepares the arguments for a user-picker sheet: auto-complete on, the
                // sheet constant, the translated title and the users already selected in the
                // submission state, so the sheet receives the current choice.
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_auto_complete", true);
                bundle.putInt("bottomSheetConstant", 1041);
                bundle.putString("title", commonSubmissionActivity.requireResources().getString(R.string.select_user));
                SubmissionState submissionState = commonSubmissionActivity.mPstr;
                if (submissionState != null) {
                    bundle.putSerializable("users_list", submissionState.selectedUsers);
                    commonSubmissionActivity.hideKeyboard();
                    // The tag lookup keeps a second tap from stacking another sheet while one with
                    // that tag is still attached.
                    if (commonSubmissionActivity.getSupportFragmentManager().findFragmentByTag("bottom_sheet_fragment") == null) {
                        SelectionBottomSheet selectionBottomSheet = new SelectionBottomSheet();
                        selectionBottomSheet.setArguments(bundle);
                        // The activity becomes the sheet's listener, so picks flow back to it.
                        selectionBottomSheet.listener = commonSubmissionActivity;
                        selectionBottomSheet.show(commonSubmissionActivity.getSupportFragmentManager(), "bottom_sheet_fragment");
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            case 5:
                AddLineItems addLineItems = (AddLineItems) this.host;
                Intrinsics.checkNotNullParameter(addLineItems, "this$0");
                // Mode 5 only clears the search text on the line-items screen.
                addLineItems.resetSearchText();
                return;
            case 6:
                // Mode 6 requires the clicked view to carry a non-null tag; its string is compared
                // with each custom status's display name.
                String displayName = "";
                PurchaseRequestDetailsActivity purchaseRequestDetailsActivity = (PurchaseRequestDetailsActivity) this.host;
                Intrinsics.checkNotNullParameter(purchaseRequestDetailsActivity, "this$0");
                purchaseRequestDetailsActivity.collapseBottomSheet();
                String tag = view.getTag().toString();
                // The holder is a mutable box handed to DialogClickListener3, so the confirm
                // handler reads the status code chosen here.
                ItineraryHolder itineraryHolder = new ItineraryHolder();
                itineraryHolder.value = "";
                PurchaseRequestPresenter purchaseRequestPresenter = purchaseRequestDetailsActivity.presenter;
                if (purchaseRequestPresenter != null) {
                    // The loop does not stop at a match, so when two statuses share a display name
                    // the last one wins. If none matches, the holder and displayName both stay
                    // empty and the prompt still appears with an empty name. Example: tag "On
                    // Hold" matching a status with code "hold" leaves value "hold" and displayName
                    // "On Hold".
                    Iterator requireIterator = IteratorHelper.iterate("iterator(...)", purchaseRequestPresenter.getStatuses());
                    while (requireIterator.hasNext()) {
                        Object next = requireIterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        CustomStatus customStatus = (CustomStatus) next;
                        if (Intrinsics.areEqual(customStatus.getDisplay_name(), (Object) tag)) {
                            itineraryHolder.value = customStatus.getStatus_code();
                            displayName = customStatus.getDisplay_name();
                        }
                    }
                    // The confirmation text names the chosen status. The dialog is stored in
                    // errorDialog and shown.
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    String string5 = purchaseRequestDetailsActivity.requireResources().getString(R.string.change_to_custom_status, displayName);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = purchaseRequestDetailsActivity.requireResources().getString(R.string.confirm);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    (purchaseRequestDetailsActivity.errorDialog = dialogHelper.showWarningWithoutTitle(purchaseRequestDetailsActivity, string5, string6, TextHelpers.getString(purchaseRequestDetailsActivity, R.string.zohoinvoice_android_common_cancel, "getString(...)"), new DialogClickListener3(purchaseRequestDetailsActivity, itineraryHolder, 1), null)).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            case 7:
                CropImageActivity cropImageActivity = (CropImageActivity) this.host;
                Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
                // Mode 7 passes the grayscale filter row to onConvertOptionClicked, so the button
                // behaves as if that row had been tapped; an unset binding throws instead.
                CropImageBinding cropImageBinding = cropImageActivity.binding;
                if (cropImageBinding != null) {
                    LinearLayout filterGrayscale = cropImageBinding.filterGrayscale;
                    Intrinsics.checkNotNullExpressionValue(filterGrayscale, "filterGrayscale");
                    cropImageActivity.onConvertOptionClicked(filterGrayscale);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 8:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) this.host;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                // Mode 8 logs the ferry chip event before selecting the ferry chip held in the
                // trip state.
                ZennonixTracker.trackEvent("chip_ferry", "TRIP");
                tripCreateActivity.selectChip(tripCreateActivity.getTripState().ferryChip);
                return;
            default:
                DashboardFragment dashboardFragment = (DashboardFragment) this.host;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Default mode logs the quick-create event even when the device is offline and
                // only a toast follows.
                ZennonixTracker.trackEvent("qc_report", "QUICK_CREATE_DASHBOARD");
                FragmentActivity requireActivity = dashboardFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                if (ExpenseUtil.isNetworkConnected(requireActivity)) {
                    // CreateReport starts only with a network connection; the src extra carries
                    // the home-screen label string.
                    Intent intent = new Intent(dashboardFragment.requireActivity(), CreateReport.class);
                    intent.putExtra("src", dashboardFragment.getString(R.string.ga_label_from_home));
                    dashboardFragment.startActivity(intent);
                    return;
                }
                // The literal 0 is Toast.LENGTH_SHORT.
                Toast.makeText(dashboardFragment.requireActivity(), dashboardFragment.getString(R.string.need_internet_perform_action), 0).show();
                return;
        }
    }
}
