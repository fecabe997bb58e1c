/*
 * Routes one click handler to one of several screens. The constructor stores an action id and a
 * target object, and onClick switches on the id, casts the target to the screen type that case
 * expects and calls into it. The id and the target's type are paired by whoever builds the
 * listener: a mismatch fails with a ClassCastException at click time, and a null target fails the
 * Kotlin null check first. Cases 1 to 6 each open a screen, show a dialog or change state on their
 * target, and any id not listed falls through to the CreateUserActivity branch.
 */
package com.zoho.accounts.zohoaccounts;

import activities.ListActivity;
import activities.base.RootActivity;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.record.RecordExpense;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;

import zennonix.analytics.EventTracker;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import app.binding.AbstractFormBinding;
import app.binding.RecordBulkDrataniaBinding;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import app.common.ExpenseUtil;

import app.expense.list.ExpenseListFragment;

import json.AppLogger;

import settings.MileagePreferencesActivity;
import settings.Settings;
import settings.traveldocuments.model.TravelDocumentDetails;

import app.travel.settings.TravelDocumentFormFragment;
import app.travel.settings.TravelDocumentViewModel;

import views.textViewUtils.RobotoRegularTextView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 6 have their own cases, and every other value takes
     * the default branch.
     */
    public final int actionId;
    /**
     * The screen object the chosen branch acts on. It is held as Object and cast inside each case,
     * so its runtime type must match actionId.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless case 3 finds a valid date on the travel document; only then is the
        // minimum date set.
        CharSequence charSequence = null;
        Object obj = this.target;
        switch (this.actionId) {
            case 0:
                AccountChooserSheet accountChooserSheet = (AccountChooserSheet) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountChooserSheet, "this$0");
                IAMOAuth2SDK accountsSession = accountChooserSheet.sdk;
                if (accountsSession == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdk");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull((UserData) null);
                AccountChooserSheet.NoOpCallback noOpCallback = new AccountChooserSheet.NoOpCallback();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "userData");
                accountsSession.selectUser(null, noOpCallback);
                throw null;
            case 1:
                int i2 = Settings.DEFAULT_VALUE;
                Settings settings = (Settings) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "this$0");
                // Mileage preferences open only when there is a network connection. Offline, the
                // user gets a short toast (duration 0 is Toast.LENGTH_SHORT) and nothing is
                // launched.
                if (ExpenseUtil.isNetworkConnected(settings)) {
                    settings.startActivity(new Intent(settings, MileagePreferencesActivity.class));
                    return;
                } else {
                    Toast.makeText(settings, settings.getResources().getString(R.string.need_internet_perform_action), 0).show();
                    return;
                }
            case 2:
                int i3 = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania recordBulkDratania = (RecordBulkDratania) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
                RecordBulkDrataniaBinding recordBulkDrataniaBinding = recordBulkDratania.binding;
                // The binding must already be set. A click before that throws the
                // uninitialized-property exception naming mBinding.
                if (recordBulkDrataniaBinding != null) {
                    RobotoRegularTextView robotoRegularTextView = recordBulkDrataniaBinding.dateLayout.dateView;
                    // showDatePicker receives false, and the date text view fills both view
                    // arguments.
                    recordBulkDratania.showDatePicker(false, robotoRegularTextView, robotoRegularTextView);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 3:
                TravelDocumentFormFragment travelDocumentFormFragment = (TravelDocumentFormFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(travelDocumentFormFragment, "this$0");
                Context requireContext = travelDocumentFormFragment.requireContext();
                int i4 = travelDocumentFormFragment.expiryYear;
                int i5 = travelDocumentFormFragment.expiryMonth;
                int i6 = travelDocumentFormFragment.expiryDay;
                // The dialog opens on the stored expiry date and reports the choice to
                // removeClickListener. DatePickerDialog takes a zero-based month, so expiryMonth
                // must be 0 to 11.
                travelDocumentFormFragment.datePickerDialog = new DatePickerDialog(requireContext, travelDocumentFormFragment.removeClickListener, i4, i5, i6);
                AbstractFormBinding abstractFormBinding = travelDocumentFormFragment.mBinding;
                if (abstractFormBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TravelDocumentViewModel travelDocumentViewModel = abstractFormBinding.viewModel;
                if (travelDocumentViewModel != null) {
                    TravelDocumentDetails travelDocumentDetails = travelDocumentViewModel.travelDocument;
                    if (travelDocumentDetails != null) {
                        charSequence = travelDocumentDetails.getValidDate();
                    }
                }
                // A minimum date is applied only when the travel document carries a valid date;
                // otherwise any date can be picked.
                if (charSequence != null && travelDocumentFormFragment.datePickerDialog != null) {
                    DatePicker datePicker = travelDocumentFormFragment.datePickerDialog.getDatePicker();
                    if (datePicker != null) {
                        datePicker.setMinDate(travelDocumentFormFragment.getTravelDocDateMillis(true));
                    }
                }
                AlertDialog alertDialog = travelDocumentFormFragment.datePickerDialog;
                if (alertDialog != null) {
                    // Button ids -1 and -2 are DialogInterface.BUTTON_POSITIVE and
                    // BUTTON_NEGATIVE. Both buttons get the app's OK and Cancel strings and use
                    // the dialog itself as their click listener.
                    alertDialog.setButton(-1, travelDocumentFormFragment.getAppResources().getString(R.string.zohoinvoice_android_common_ok), travelDocumentFormFragment.datePickerDialog);
                }
                AlertDialog alertDialog2 = travelDocumentFormFragment.datePickerDialog;
                if (alertDialog2 != null) {
                    alertDialog2.setButton(-2, travelDocumentFormFragment.getAppResources().getString(R.string.zohoinvoice_android_common_cancel), travelDocumentFormFragment.datePickerDialog);
                }
                DatePickerDialog datePickerDialog = travelDocumentFormFragment.datePickerDialog;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                    return;
                }
                return;
            case 4:
                int i7 = RecordExpense.REQUEST_CODE_FIELD;
                RecordExpense recordExpense = (RecordExpense) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordExpense, "this$0");
                recordExpense.showSelectionList(1001);
                return;
            case 5:
                ExpenseListFragment expenseListFragment = (ExpenseListFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expenseListFragment, "this$0");
                // Tracking runs inside a try, so any failure while sending the event is swallowed
                // and the list screen below still opens. The event is sent only when an app
                // delegate exists and has diagnostics enabled.
                try {
                    AppLogger appLogger = BaseAppDelegate.logger;
                    BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (instanceOrNull != null && instanceOrNull.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("upload_failed_expenses_banner-ZE_IN_APP_BANNER", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    AppLogger appLogger2 = BaseAppDelegate.logger;
                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                }
                RootActivity baseActivity = (RootActivity) expenseListFragment.getBaseActivity();
                Intent intent = new Intent(baseActivity, ListActivity.class);
                intent.putExtra("entity", 1);
                intent.putExtra("fromdashboard", true);
                intent.putExtra("type", "upload_failed");
                intent.putExtra("title", expenseListFragment.getAppResources().getString(R.string.expense_filter_upload_failed));
                // Launching through activityLauncher instead of startActivity lets the fragment
                // receive ListActivity's result.
                expenseListFragment.activityLauncher.launch(intent);
                return;
            case 6:
                int i8 = ReportDetails.DEFAULT_ACTION;
                ReportDetails reportDetails = (ReportDetails) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                reportDetails.collapseBottomSheet();
                reportDetails.loadTemplates2();
                return;
            default:
                // Any id other than 0 to 6 ends up here. A new id without its own case is
                // therefore treated as a CreateUserActivity target, and its department is set to
                // two empty strings.
                int i9 = CreateUserActivity.DEFAULT_MODE;
                CreateUserActivity createUserActivity = (CreateUserActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                createUserActivity.setDepartment("", "");
                return;
        }
    }
}
