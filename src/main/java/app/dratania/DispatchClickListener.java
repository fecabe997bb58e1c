/*
 * Routes a view click to one of nine screen actions chosen by the kind given at construction,
 * casting the stored target to the screen type that action needs. The actions cover bulk per-diem
 * selection, record creation, quick-create receipt scanning, mileage entry, the spoofed-mileage
 * sheet, purchase-request line items, the main navigation screen, report details and trip details.
 * Some handlers log an analytics event or publish a fragment result before acting. Kind and target
 * must match, since a mismatched target fails its cast only when the click happens.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkComponentsSelection;
import activities.expense.record.RecordExpense;
import activities.expense.record.RecordMileage;
import activities.purchaserequest.AddPRLineItemActivity;
import activities.report.ReportDetails;
import activities.trip.detail.TripDetailsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.listeners.TextHelpers;
import app.binding.MainScreenBinding;
import app.common.ExpenseUtil;
import app.forms.CreateRecordFragment;
import app.mileage.sheet.MileageSpoofedSheet;
import app.picker.QuickCreateBottomSheet;
import app.ui3.ZennonixTracker;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import main.MainNavigationActivity;
import model.ExpenseReport.ExpenseReportDetails;

public final class DispatchClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
		// Kinds 0 to 7 each select their own action; any other value, negatives included, falls to
		// trip deletion in default.
		switch (kind) {

		case 0:
			onClick0((BulkComponentsSelection) target, view);
			return;
		case 1: {
			CreateRecordFragment createRecordFragment = (CreateRecordFragment) target;
			Intrinsics.checkNotNullParameter(createRecordFragment, "this$0");
			createRecordFragment.onClickCreateRecord();
			return;
		}
		case 2:
			onAutoScanClick((QuickCreateBottomSheet) target, view);
			return;
		case 3:
			onClick((RecordMileage) target);
			return;
		case 4:
			onDiscardClick((MileageSpoofedSheet) target, view);
			return;
		case 5:
			onClick((AddPRLineItemActivity) target);
			return;
		case 6:
			onClick((MainNavigationActivity) target);
			return;
		case 7:
			onAddExpenseClick((ReportDetails) target);
			return;
		default:
			onDeleteTripClick((TripDetailsActivity) target);
			return;
	}
    }

	/**
	 * Publishes a result under the key mileage_spoof_bottom_sheet on the parent fragment manager
	 * with action set to ACTION_DISCARD, and only afterwards dismisses the sheet, so the result is
	 * set before the sheet goes away.
	 */
	private final void onDiscardClick(final MileageSpoofedSheet mileageSpoofedSheet, final View view) {
		Intrinsics.checkNotNullParameter(mileageSpoofedSheet, "this$0");
		FragmentManager parentFragmentManager = mileageSpoofedSheet.getParentFragmentManager();
		Bundle bundle = new Bundle();
		bundle.putString("action", "ACTION_DISCARD");
		Unit unit = Unit.INSTANCE;
		parentFragmentManager.setFragmentResult("mileage_spoof_bottom_sheet", bundle);
		mileageSpoofedSheet.dismissSheet();
	}

	/**
	 * Collapses the trip's bottom sheet before asking for delete confirmation.
	 */
	private final void onDeleteTripClick(final TripDetailsActivity tripDetailsActivity) {
        int defaultFlags = TripDetailsActivity.DEFAULT_FLAGS;
		Intrinsics.checkNotNullParameter(tripDetailsActivity, "this$0");
		tripDetailsActivity.collapseBottomSheet();
		tripDetailsActivity.confirmDelete();
	}

	/**
	 * The qc_autoscan event is logged under QUICK_CREATE_BOTTOM_SHEET before the upload starts, so
	 * it is recorded even if startReceiptUpload then throws.
	 */
	private final void onAutoScanClick(final QuickCreateBottomSheet quickCreateBottomSheet, final View view) {

		Intrinsics.checkNotNullParameter(quickCreateBottomSheet, "this$0");

		ZennonixTracker.trackEvent("qc_autoscan", "QUICK_CREATE_BOTTOM_SHEET");

		quickCreateBottomSheet.startReceiptUpload();
	}

	private final void onClick(final MainNavigationActivity mainNavigationActivity) {

		int noRequest = MainNavigationActivity.NO_REQUEST;

		Intrinsics.checkNotNullParameter(mainNavigationActivity, "this$0");
		mainNavigationActivity.showNotifications();
	}

    /**
     * Dismisses the error dialog when one exists, then finishes the activity whether or not a
     * dialog was showing.
     */
    private final void onClick(final AddPRLineItemActivity addPRLineItemActivity) {
        int defaultRequestCode = AddPRLineItemActivity.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(addPRLineItemActivity, "this$0");
        androidx.appcompat.app.AlertDialog errorDialog = addPRLineItemActivity.errorDialog;
        if (errorDialog != null) {
			errorDialog.dismiss();
		}
		addPRLineItemActivity.finish();
	}

    /**
     * Collapses the actions menu, then, only when the network is available, logs an add-expense
     * event labelled as coming from report details and opens RecordExpense for a result; offline,
     * it shows a short toast asking for a connection instead.
     */
    private final void onAddExpenseClick(final ReportDetails reportDetails) {
		int defaultAction = ReportDetails.DEFAULT_ACTION;
		Intrinsics.checkNotNullParameter(reportDetails, "this$0");

		MainScreenBinding binding = reportDetails.mBinding;
		// The binding must already be set; otherwise an uninitialized-property error is thrown
		// before the menu collapses or anything is logged.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mBinding");
			throw null;
		}
		binding.actionsMenu.collapse();
		if (ExpenseUtil.isNetworkAvailable(reportDetails)) {
			String string = TextHelpers.getString(reportDetails, R.string.ga_action_add_expense,
					"getString(...)");
			String string2 = reportDetails.getActivityContext().getString(R.string.ga_label_from_report_details);
			Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
			ZennonixTracker.trackEvent(string, string2);
			Intent intent2 = new Intent(reportDetails, RecordExpense.class);
			// If the report details have not loaded, every report-derived extra is put as null,
			// while mileage_type and src are set in every case.
			ExpenseReportDetails expenseReportDetails = reportDetails.reportDetails;
			intent2.putExtra("report_id", expenseReportDetails != null ? expenseReportDetails.getReport_id() : null);
			intent2.putExtra("report_name", expenseReportDetails != null ? expenseReportDetails.getReport_name() : null);
			intent2.putExtra("currency", expenseReportDetails != null ? expenseReportDetails.getReport_policy_currency_id() : null);
			intent2.putExtra("currency_code", expenseReportDetails != null ? expenseReportDetails.getReport_policy_currency_code() : null);
			intent2.putExtra("claim_type_id", expenseReportDetails != null ? expenseReportDetails.getClaim_type_id() : null);
			intent2.putExtra("policy_id", expenseReportDetails != null ? expenseReportDetails.getPolicy_id() : null);
			intent2.putExtra("customer_id", expenseReportDetails != null ? expenseReportDetails.getCustomer_id() : null);
			intent2.putExtra("customer_name", expenseReportDetails != null ? expenseReportDetails.getCustomer_name() : null);
			intent2.putExtra("project_id", expenseReportDetails != null ? expenseReportDetails.getProject_id() : null);
			intent2.putExtra("project_name", expenseReportDetails != null ? expenseReportDetails.getProject_name() : null);
			intent2.putExtra("mileage_type", "non_mileage");
			intent2.putExtra("src", "from_page_expense_report");
			// Launched for result, so the reply comes back to ReportDetails carrying request code
			// 8.
			reportDetails.startActivityForResult(intent2, 8);
			return;
		}
		Toast.makeText(reportDetails, reportDetails.getActivityContext().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
	}

	private final void onClick(final RecordMileage recordMileage) {
		int defaultPosition = RecordMileage.DEFAULT_POSITION;
		Intrinsics.checkNotNullParameter(recordMileage, "this$0");
		recordMileage.showSelectionList(1021);
	}


	private final void onClick0(final BulkComponentsSelection bulkComponentsSelection, final View view) {
		int defaultIndex = BulkComponentsSelection.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(bulkComponentsSelection, "this$0");
		bulkComponentsSelection.openBulkDrataniaSummary();
	}

    /**
     * Selector read by the switch in onClick; it is fixed at construction together with target.
     */
    public final int kind;
	public final Object target;

	public DispatchClickListener(int kind, Object target) {

		this.kind = kind;
        this.target = target;
	}

}
