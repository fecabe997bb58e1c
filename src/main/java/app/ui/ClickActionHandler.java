/*
 * Routes a click to one of several screens, chosen by kind, with target cast to the type for that
 * kind. Kind 0 is a delegate details fragment, 1 a split expense activity, 2 an expense list
 * fragment, 3 report details, 4 an assistant fragment, 5 a trip details fragment and 6 an
 * attachment fragment; any other value is a create user activity. A target of the wrong type for
 * its kind throws ClassCastException on click. Every branch first checks its target for null and
 * ends the click itself.
 */
package app.ui;

import activities.expense.splitexpense.SplitExpenseActivity;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;

import zennonix.analytics.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import presenter.ZiaAssistantFragment;
import app.camera3.AttachmentActionListener;
import app.camera3.MultipleAttachmentFragment;
import app.binding.SplitExpenseBinding;
import app.common.DialogHelper;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;

import listeners.ExpenseRecord;
import app.expense.list.ExpenseListFragment;
import requests.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.SwitchClickListener2;
import api.ApiController;
import app.ui.listeners.ExpenseFormPresenter;
import app.network2.RequestSender;
import app.trips.TripMoreDetailsFragment;

import java.math.BigDecimal;
import java.util.ArrayList;

import model.ExpenseReport.ExpenseReportDetails;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and so fixes which type target must have.
     */
    public final int kind;
    public final Object target;

    public ClickActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        int i;
        BigDecimal bigDecimal;
        String value;
        // Stays null when case 0 finds no context, and that keeps case 0 from showing a dialog.
        androidx.appcompat.app.AlertDialog alertDialog = null;
        Object result = null;
        ExpenseRecord buildExpenseDetails;

        switch (kind) {
            // Asks for confirmation before deleting a delegate. It builds a delete dialog whose
            // title is the delete string filled in with the delegate label, and
            // SwitchClickListener2 (3, fragment) handles its buttons.
            case 0: {
                final DelegateDetailsFragment fragment = (DelegateDetailsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Context context = fragment.getContext();
                if (context != null) {
                    final DialogHelper instance = DialogHelper.INSTANCE;
                    final String string = fragment.requireResources().getString(R.string.zohoexpense_android_common_delete, new Object[] { fragment.requireResources().getString(R.string.ze_delegate) });
                    Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                    final String string2 = fragment.requireResources().getString(R.string.ze_delete_warning_delegate);
                    Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(...)");
                    alertDialog = instance.showDeleteDialog(context, string, string2, new SwitchClickListener2(3, fragment));
                    result = alertDialog;
                }
                // The fragment's alertDialog is overwritten even when there is no context, so it
                // then holds null; a dialog is shown only when one was built.
                fragment.alertDialog = alertDialog;
                if (result != null) {
                    alertDialog.show();
                }
                return;
            }
            // Sends an empty result under "my_biz_detail" through the host activity's fragment
            // manager; this fragment changes none of its own state.
            case 5: {
                final Fragment fragment = (TripMoreDetailsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().getSupportFragmentManager().setFragmentResult("my_biz_detail", new Bundle());
                return;
            }
            // Only turns on the progress indicator of the fragment returned by getHomeFragment.
            case 4: {
                ZiaAssistantFragment fragment = (ZiaAssistantFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getHomeFragment().setProgressVisible(true);
                return;
            }
            // Closes any open progress dialog, records an analytics event, submits the report
            // request and then shows progress.
            case 3: {
                final int requestCode = ReportDetails.REQUEST_CODE;
                final ReportDetails details = (ReportDetails) target;
                Intrinsics.checkNotNullParameter(details, "this$0");
                final androidx.appcompat.app.AlertDialog progressDialog = details.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Tracking happens only when the app delegate exists and has analytics enabled;
                // any exception from it is caught, so the request below is still sent.
                try {
                    final BaseAppDelegate instanceOrNull = BaseAppDelegate.Companion.getInstanceOrNull();
                    if (instanceOrNull != null && instanceOrNull.analyticsEnabled) {
                        EventTracker.trackEvent("reimbursement_via_payroll-REPORT_DETAILS", null);
                    }
                }
                catch (Exception ex) {
                    ex.getMessage();
                    BaseAppDelegate.Companion.getInstanceOrNull();
                }
                // The report id goes into the request as a string, tagged as a foreground request
                // at immediate priority.
                final ApiController apiController = details.getApiController();
                final ExpenseReportDetails reportDetails = details.reportDetails;
                // 448 marks the last three arguments as left at their defaults
                RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 243, String.valueOf(reportDetails != null ? reportDetails.getReport_id() : result), "",
                        "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", null, null, 448);
                // Progress is turned on only after the request has been submitted.
                details.setProgressVisible(true);
                return;
            }
            // Opens the system notification settings page for this app, naming the package through
            // the standard extra, and starts it through the fragment's createActivityLauncher.
            case 2: {
                ExpenseListFragment fragment = (ExpenseListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.getHostActivity().getPackageName());
                fragment.createActivityLauncher.launch(intent);
                return;
            }
            // Adds one more split line to the expense. The new line gets the part of the expense
            // amount that the existing splits do not yet cover, or zero when they cover all of it
            // or more.
            case 1: {
                int type = SplitExpenseActivity.DEFAULT_TYPE;
                SplitExpenseActivity activity = (SplitExpenseActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Starts from a fresh record built by the activity; only its amount and formatted
                // amount are set here.
                buildExpenseDetails = activity.buildExpenseDetails();

                bigDecimal = activity.getTotalAmount();
                ExpenseFormPresenter presenter = activity.mPstr;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                if (presenter.getExpense() != null) {
                    value = presenter.getExpense().amount;
                } else {
                    value = null;
                }
                // BigDecimal compareTo ignores scale, so splits totalling 100.00 against an amount
                // of "100" count as equal and give the new line "0".
                if (bigDecimal.compareTo(new BigDecimal(value)) != 0) {
                    bigDecimal = activity.getTotalAmount();
                    ExpenseFormPresenter presenter2 = activity.mPstr;
                    if (presenter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                    if (presenter2.getExpense() != null) {
                        value = presenter2.getExpense().amount;
                    } else {
                        value = null;
                    }
                    // compareTo returns 1 when the splits already exceed the amount; that
                    // overshoot also gives "0" rather than a negative line.
                    if (bigDecimal.compareTo(new BigDecimal(value)) == 1) {
                        value = "0";
                    } else {
                        presenter = activity.mPstr;
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                        if (presenter.getExpense() != null) {
                            value = presenter.getExpense().amount;
                        } else {
                            value = null;
                        }
                        // Example: an amount of 100 with splits totalling 60 leaves 40, stored as
                        // the string "40".
                        final BigDecimal remainder = new BigDecimal(value).subtract(activity.getTotalAmount());
                        Intrinsics.checkNotNullExpressionValue((Object)remainder, "subtract(...)");
                        value = remainder.toString();
                    }
                }else {
                    value = "0";
                }
                buildExpenseDetails.amount = value;
                final ExpenseFormPresenter presenter3 = activity.mPstr;
                if (presenter3 != null) {
                    // The display string is the presenter's currency symbol placed directly in
                    // front of the plain value.
                    buildExpenseDetails.amountFormatted = presenter3.getMCurrencySymbol() + value;
                    final ExpenseFormPresenter presenter4 = activity.mPstr;
                    if (presenter4 != null) {
                        presenter4.getExpenses().add(buildExpenseDetails);
                        final ExpenseFormPresenter presenter5 = activity.mPstr;
                        if (presenter5 != null) {
                            // The page size is raised by one for the line just added, and the new
                            // count is shown in numberOfExpensesValue before the list is
                            // refreshed.
                            i = presenter5.getPageSize() + 1;
                            presenter5.setPageSize(i);
                            final SplitExpenseBinding binding = activity.mBinding;
                            if (binding != null) {
                                binding.numberOfExpensesValue.setText((CharSequence)String.valueOf(i));
                                activity.refreshExpenseList(false);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
            }
            // With no attachments yet, the click starts adding one; with some, it only tells the
            // listener that attachments changed.
            case 6: {
                MultipleAttachmentFragment fragment = (MultipleAttachmentFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList<AttachmentDetails> attachments = fragment.attachments;
                // A null attachment list counts as empty.
                if ((attachments != null ? attachments.size() : 0) <= 0) {
                    // Hides the keyboard if any view has focus, and sets the window's soft input
                    // mode to 2 (SOFT_INPUT_STATE_HIDDEN) before the menu or picker opens.
                    if (fragment.getAttachedActivity().getCurrentFocus() != null) {
                        Object systemService = fragment.getAttachedActivity().getSystemService("input_method");
                        Intrinsics.checkNotNull(systemService);
                        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                        View currentFocus = fragment.getAttachedActivity().getCurrentFocus();
                        Intrinsics.checkNotNull(currentFocus);
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        fragment.getAttachedActivity().getWindow().setSoftInputMode(2);
                    }
                    // The clicked view is saved so the context menu can open on it; a device
                    // without a camera skips the menu and goes straight to picking from the
                    // device.
                    fragment.attachmentView = view;
                    if (fragment.getAttachedActivity().getPackageManager().hasSystemFeature("android.hardware.camera")) {
                        fragment.getAttachedActivity().openContextMenu(fragment.attachmentView);
                        return;
                    }
                    fragment.pickFromDevice();
                } else {
                    // If no listener is attached, this click does nothing.
                    AttachmentActionListener attachmentActionListener = fragment.fragmentListener;
                    if (attachmentActionListener != null) {
                        attachmentActionListener.onAttachmentsChanged();
                        return;
                    }
                }
                return;
            }
            // Any kind outside 0 to 6 lands here, so an unknown kind is handled as the create user
            // screen.
            default: {
                int requestCode1 = CreateUserActivity.REQUEST_CODE;
                CreateUserActivity createUserActivity = (CreateUserActivity) target;
                Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                createUserActivity.selectionType = 6;
                createUserActivity.setupBottomSheet();
                return;
            }
        }
    }
}
