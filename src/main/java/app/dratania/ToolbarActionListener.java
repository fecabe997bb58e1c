/*
 * Runs one of nine click actions, chosen by the caseId fixed at construction, with target cast to
 * the type that branch expects and rejected if null. The branches close screens with a result or a
 * finish, open a manual expense, switch the mileage map panel to GPS tracking details, set an
 * empty item, launch mileage recording from a report, start a service for a trip, or show an
 * autocomplete dropdown. Cases 0 to 7 each name a target type; every other value, negatives
 * included, reaches the CreateUserActivity default. A wrongly typed target fails with
 * ClassCastException only on click.
 */
package app.dratania;

import kotlin.jvm.internal.Intrinsics;

import activities.expense.bulkperdiem.BulkComponentsSelection;
import activities.expense.expensedetails.DuplicateExpenseListActivity;
import activities.expense.record.RecordMileage;
import activities.purchaserequest.AddPRLineItemActivity;
import activities.report.ReportDetails;
import activities.trip.detail.TripDetailsActivity;
import activities.user.CreateUserActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.common.ExpenseUtil;
import app.picker.QuickCreateBottomSheet;
import app.ui3.ZennonixTracker;
import zennonix.analytics.EventTracker;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import json.AppLogger;

import main.MainNavigationActivity;

import model.ExpenseReport.ExpenseReportDetails;
import model.trips.tripDetails.TripDetails;

import app.binding.FormBinding;
import app.binding.ItemFormBinding;
import app.binding.MainScreenBinding;

public final class ToolbarActionListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ToolbarActionListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null throughout; it is only the fallback for the claim_type_id and entity_id
        // extras when their source object is null.
        String str = null;
        Object obj = this.target;
        // Each case returns or throws, so no branch falls into the next.
        switch (this.caseId) {
            case 0:
                int i = BulkComponentsSelection.DEFAULT_INDEX;
                BulkComponentsSelection bulkComponentsSelection = (BulkComponentsSelection) obj;
                Intrinsics.checkNotNullParameter(bulkComponentsSelection, "this$0");
                // The dialog, if open, is dismissed before finish() closes the screen.
                AlertDialog alertDialog = bulkComponentsSelection.errorDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Intent intent = new Intent();
                intent.putExtra("is_close", true);
                // -1 is Activity.RESULT_OK, and the returned intent carries is_close true.
                bulkComponentsSelection.setResult(-1, intent);
                bulkComponentsSelection.finish();
                return;
            case 1:
                QuickCreateBottomSheet quickCreateBottomSheet = (QuickCreateBottomSheet) obj;
                Intrinsics.checkNotNullParameter(quickCreateBottomSheet, "this$0");
                // Only opens the manual expense flow; nothing is dismissed or tracked here, unlike
                // the trip option in MenuActionListener.
                quickCreateBottomSheet.openManualExpense();
                return;
            case 2:
                int i2 = DuplicateExpenseListActivity.initMarker;
                DuplicateExpenseListActivity duplicateExpenseListActivity = (DuplicateExpenseListActivity) obj;
                Intrinsics.checkNotNullParameter(duplicateExpenseListActivity, "this$0");
                AlertDialog alertDialog2 = duplicateExpenseListActivity.errorDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                // finishWithResult runs after the dialog is closed, the same order as case 0.
                duplicateExpenseListActivity.finishWithResult();
                return;
            case 3:
                int i3 = RecordMileage.initMarker;
                RecordMileage recordMileage = (RecordMileage) obj;
                Intrinsics.checkNotNullParameter(recordMileage, "this$0");
                // Analytics is best effort: the event goes out only when a delegate instance
                // exists with diagnosticsEnabled set, and any exception is swallowed so the panel
                // changes below still run.
                try {
                    AppLogger appLogger = BaseAppDelegate.logger;
                    BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (baseAppDelegate != null && baseAppDelegate.diagnosticsEnabled) {
                        // The event name is a fixed string, and the group argument is null.
                        EventTracker.trackEventWithGroup("view_gps_details_in_creation-MAP_VIEW", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    AppLogger appLogger2 = BaseAppDelegate.logger;
                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                }
                // mBinding is read and checked before each of the six view changes; if it is null
                // at the first check, UninitializedPropertyAccessException is thrown and no view
                // changes, though the analytics call above has already run.
                FormBinding formBinding = recordMileage.mBinding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the map takes its content height.
                formBinding.mapSection.mapView.getLayoutParams().height = -2;
                FormBinding formBinding2 = recordMileage.mBinding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The title is set from ze_gps_tracking_details before the sections are hidden or
                // shown.
                formBinding2.mapSection.titleText.setText(recordMileage.getString(R.string.ze_gps_tracking_details));
                FormBinding formBinding3 = recordMileage.mBinding;
                if (formBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 8 is View.GONE, so the route, summary and footer views leave the layout while
                // the tracking view is set to 0, VISIBLE; together these switch the panel to the
                // tracking details titled above.
                formBinding3.mapSection.routeView.setVisibility(8);
                FormBinding formBinding4 = recordMileage.mBinding;
                if (formBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                formBinding4.mapSection.summaryView.setVisibility(8);
                FormBinding formBinding5 = recordMileage.mBinding;
                if (formBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                formBinding5.mapSection.trackingPanel.trackingView.setVisibility(0);
                FormBinding formBinding6 = recordMileage.mBinding;
                if (formBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                formBinding6.mapSection.footerView.setVisibility(8);
                // Runs last, once the panel content has been switched.
                recordMileage.expandBottomSheet();
                return;
            case 4:
                int i4 = AddPRLineItemActivity.initMarker;
                AddPRLineItemActivity addPRLineItemActivity = (AddPRLineItemActivity) obj;
                Intrinsics.checkNotNullParameter(addPRLineItemActivity, "this$0");
                // Both arguments are empty strings, the same shape MenuActionListener uses for
                // setProject.
                addPRLineItemActivity.setItem("", "");
                return;
            case 5:
                int i5 = MainNavigationActivity.initMarker;
                MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) obj;
                Intrinsics.checkNotNullParameter(mainNavigationActivity, "this$0");
                // Unlike MenuActionListener case 4, this branch finishes the activity without
                // starting another one.
                AlertDialog alertDialog3 = mainNavigationActivity.errorDialog;
                if (alertDialog3 != null) {
                    alertDialog3.dismiss();
                }
                mainNavigationActivity.finish();
                return;
            case 6:
                int i6 = ReportDetails.initMarker;
                ReportDetails reportDetails = (ReportDetails) obj;
                Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                // actionsMenu collapses before the network check, so it closes whether or not
                // RecordMileage opens.
                MainScreenBinding mainScreenBinding = reportDetails.mBinding;
                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                mainScreenBinding.actionsMenu.collapse();
                // Offline, only a short toast (duration 0) with need_internet_perform_action
                // appears.
                if (ExpenseUtil.isNetworkConnected(reportDetails)) {
                    ZennonixTracker.trackEvent("add_mileage", "from_report_details");
                    Intent intent2 = new Intent(reportDetails, RecordMileage.class);
                    // Each extra re-reads reportDetails, and when no report is loaded every
                    // report-derived extra is null rather than throwing: with reportDetails null,
                    // report_id, currency and claim_type_id are all put as null.
                    ExpenseReportDetails expenseReportDetails = reportDetails.reportDetails;
                    intent2.putExtra("report_id", expenseReportDetails != null ? expenseReportDetails.getReport_id() : null);
                    ExpenseReportDetails expenseReportDetails2 = reportDetails.reportDetails;
                    intent2.putExtra("report_name", expenseReportDetails2 != null ? expenseReportDetails2.getReport_name() : null);
                    ExpenseReportDetails expenseReportDetails3 = reportDetails.reportDetails;
                    intent2.putExtra("policy_id", expenseReportDetails3 != null ? expenseReportDetails3.getPolicy_id() : null);
                    ExpenseReportDetails expenseReportDetails4 = reportDetails.reportDetails;
                    intent2.putExtra("customer_id", expenseReportDetails4 != null ? expenseReportDetails4.getCustomer_id() : null);
                    ExpenseReportDetails expenseReportDetails5 = reportDetails.reportDetails;
                    intent2.putExtra("customer_name", expenseReportDetails5 != null ? expenseReportDetails5.getCustomer_name() : null);
                    ExpenseReportDetails expenseReportDetails6 = reportDetails.reportDetails;
                    intent2.putExtra("project_id", expenseReportDetails6 != null ? expenseReportDetails6.getProject_id() : null);
                    ExpenseReportDetails expenseReportDetails7 = reportDetails.reportDetails;
                    intent2.putExtra("project_name", expenseReportDetails7 != null ? expenseReportDetails7.getProject_name() : null);
                    ExpenseReportDetails expenseReportDetails8 = reportDetails.reportDetails;
                    intent2.putExtra("currency", expenseReportDetails8 != null ? expenseReportDetails8.getReport_policy_currency_id() : null);
                    ExpenseReportDetails expenseReportDetails9 = reportDetails.reportDetails;
                    intent2.putExtra("currency_code", expenseReportDetails9 != null ? expenseReportDetails9.getReport_policy_currency_code() : null);
                    ExpenseReportDetails expenseReportDetails10 = reportDetails.reportDetails;
                    intent2.putExtra("claim_type_id", expenseReportDetails10 != null ? expenseReportDetails10.getClaim_type_id() : str);
                    // These three extras are fixed and do not depend on the report, marking the
                    // launch as manual mileage from the report page.
                    intent2.putExtra("is_mileage", true);
                    intent2.putExtra("src", "from_page_expense_report");
                    intent2.putExtra("mileage_type", "manual");
                    // The result comes back to ReportDetails with request code 8.
                    reportDetails.startActivityForResult(intent2, 8);
                    return;
                }
                Toast.makeText(reportDetails, reportDetails.requireResources().getString(R.string.need_internet_perform_action), 0).show();
                return;
            case 7:
                int i7 = TripDetailsActivity.initMarker;
                TripDetailsActivity tripDetailsActivity = (TripDetailsActivity) obj;
                Intrinsics.checkNotNullParameter(tripDetailsActivity, "this$0");
                AlertDialog alertDialog4 = tripDetailsActivity.errorDialog;
                if (alertDialog4 != null) {
                    alertDialog4.dismiss();
                }
                // Entity 129 and the trip id go on the intent from getServiceIntent() before
                // startService; a null tripDetails puts a null entity_id.
                tripDetailsActivity.getServiceIntent().putExtra("entity", 129);
                Intent serviceIntent = tripDetailsActivity.getServiceIntent();
                TripDetails tripDetails = tripDetailsActivity.tripDetails;
                serviceIntent.putExtra("entity_id", tripDetails != null ? tripDetails.getTripId() : str);
                tripDetailsActivity.startService(tripDetailsActivity.getServiceIntent());
                // The progress indicator turns on only after startService has returned.
                tripDetailsActivity.setProgressVisible(true);
                return;
            default:
                int i8 = CreateUserActivity.initMarker;
                CreateUserActivity createUserActivity = (CreateUserActivity) obj;
                Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                // A null binding throws UninitializedPropertyAccessException under the name
                // mBinding instead of showing the list.
                ItemFormBinding itemFormBinding = createUserActivity.binding;
                if (itemFormBinding != null) {
                    // showDropDown opens the suggestion list without waiting for typed text.
                    itemFormBinding.autoCompleteInput.showDropDown();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
