/*
 * Dispatches clicks for six screens through one View.OnClickListener, choosing the screen by
 * action and casting target to it. Each branch does one small job: rejecting the privacy policy,
 * hiding the keyboard, opening selection lists, collapsing a layout, opening report editing, or
 * starting trip creation from the assistant.
 */
package com.zoho.accounts.zohoaccounts;

import activities.expense.record.RecordMileage;
import activities.purchaserequest.AddPRLineItemActivity;
import activities.receipt.UploadFailedReceiptsActivity;
import activities.report.CreateReport;
import activities.report.ReportDetails;
import activities.trip.create.CreateTripsActivity;
import activities.trip.detail.TripDetailsActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.binding.ToolbarBinding;
import app.common.ExpenseUtil;
import app.picker.LocationSelectionSheet;

import com.zoho.expense.R;

import model.ExpenseReport.ExpenseReportDetails;

import presenter.ZiaAssistantFragment;

/**
 * One listener type for several screens: action selects the branch and target must match that
 * branch's cast; values above 5 go to ZiaAssistantFragment.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener4(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String str = null;
        switch (this.action) {
            case 0:
                // This is the PrivacyPolicySheet reject path: user_cancelled is reported before
                // the sheet closes, and the close uses plain dismiss without allowing state loss.
                PrivacyPolicySheet privacyPolicySheet = (PrivacyPolicySheet) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privacyPolicySheet, "this$0");
                BaseMenuHelper baseMenuHelper = privacyPolicySheet.listener;
                if (baseMenuHelper != null) {
                    baseMenuHelper.onError(AccountsErrorCode.user_cancelled);
                }
                privacyPolicySheet.completeSheet(false, false);
                return;
            case 1:
                LocationSelectionSheet locationSelectionSheet = (LocationSelectionSheet) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationSelectionSheet, "this$0");
                // Only the keyboard is hidden; the sheet stays open.
                locationSelectionSheet.hideKeyboard();
                return;
            case 2:
                RecordMileage recordMileage = (RecordMileage) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordMileage, "this$0");
                // Cases 2 and 3 only forward a fixed selection code to their screen, whose method
                // decides what it selects.
                recordMileage.showSelectionList(1019);
                return;
            case 3:
                AddPRLineItemActivity addPRLineItemActivity = (AddPRLineItemActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addPRLineItemActivity, "this$0");
                addPRLineItemActivity.showSelectionSheet(1026);
                return;
            case 4:
                UploadFailedReceiptsActivity uploadFailedReceiptsActivity = (UploadFailedReceiptsActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uploadFailedReceiptsActivity, "this$0");
                ToolbarBinding toolbarBinding = uploadFailedReceiptsActivity.binding;
                if (toolbarBinding != null) {
                    // 8 is View.GONE, so the root layout stops taking space; a null binding throws
                    // an uninitialised-property error named mBinding.
                    toolbarBinding.contentView.rootLayout.setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 5:
                ReportDetails reportDetails = (ReportDetails) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                // The action menu closes whether or not the network check passes.
                reportDetails.closeActionMenu();
                if (ExpenseUtil.isNetworkAvailable(reportDetails)) {
                    Intent intent = new Intent(reportDetails, CreateReport.class);
                    ExpenseReportDetails expenseReportDetails = reportDetails.reportDetails;
                    if (expenseReportDetails != null) {
                        // str stays null when reportDetails has not been loaded, so CreateReport
                        // then receives a null entity_id.
                        str = expenseReportDetails.getReport_id();
                    }
                    intent.putExtra("entity_id", str);
                    intent.putExtra("entity", reportDetails.entityType);
                    // The incoming Intent's flag is forwarded, defaulting to false when it is
                    // absent.
                    intent.putExtra("Type.All,Status.All", reportDetails.getIntent().getBooleanExtra("Type.All,Status.All", false));
                    reportDetails.startActivityForResult(intent, 1);
                    return;
                }
                // Without a network only a short toast is shown (duration 0 is Toast.LENGTH_SHORT)
                // and nothing opens.
                Toast.makeText(reportDetails, reportDetails.getAppResources().getString(R.string.need_internet_perform_action), 0).show();
                return;
            default:
                // Also reached for negative action values.
                ZiaAssistantFragment ziaAssistantFragment = (ZiaAssistantFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ziaAssistantFragment, "this$0");
                // Started from the fragment's host activity, with src marking this entry point for
                // CreateTripsActivity.
                Intent intent2 = new Intent(ziaAssistantFragment.getHostActivity(), CreateTripsActivity.class);
                intent2.putExtra("src", "from_page_zia_getting_started");
                ziaAssistantFragment.startActivity(intent2);
                return;
        }
    }
}
