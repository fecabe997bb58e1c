/*
 * Routes taps from several screens to one handler per screen. The action number picks a switch
 * branch, and the target object is cast to that branch's screen type, so each listener must be
 * built with a matching pair or the cast fails. Branches read the screen's binding and presenter
 * fields directly and throw when one has not been set. They then toggle a settings section, call
 * the bulk screen's startPicker, start the attendee split, clear a tax, delete a purchase request,
 * open a project chooser, open the report editor, or open the dashboard's report list. Nothing is
 * kept between taps beyond the two final fields.
 */
package app.listeners2;

import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.record.AddLineItems;
import activities.expense.splitexpense.AddSplitExpenseActivity;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.report.CreateReport;
import activities.report.ReportViolationsActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.binding.ClaimFormBinding;
import app.binding.CreateReportBinding;
import app.binding.SettingsBinding;
import databinding.SplitExpenseCreationViewBinding;

import com.zoho.expense.R;
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;

import app.common.ExpenseUtil;

import app.gps.DashboardFragment;

import model.ExpenseReport.ExpenseReportDetails;
import model.expense.ExpenseLineItem;

import app.network2.RequestSender;

import app.ui.listeners.ExpenseFormPresenter;

import app.purchaserequest.listeners.ForegroundRequestSender;
import app.purchaserequest.listeners.PurchaseRequestPresenter;

import listeners.ExpenseRecord;

import requests.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import settings.Settings;

import app.ui3.AppUtils;

import validation.EmptyTextChecker;

/**
 * Click handler shared by several screens; {@code action} selects the handler
 * and {@code target} is the screen it works on.
 */
public final class OnClickListenerWrapper implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 6 each have their own screen type, and any other
     * value is handled as a DashboardFragment.
     */
    public final int action;

    /**
     * Screen the chosen branch casts to and acts on. Its runtime type must match the action or
     * onClick throws ClassCastException, and a null target fails the not-null check at the start
     * of every branch.
     */
    public final Object target;

    public OnClickListenerWrapper(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Dispatches on action, and every branch returns on its own, so one tap touches one screen.
     * Bindings and presenters are re-read and re-checked before each use, and an unset one raises
     * UninitializedPropertyAccessException rather than failing later on a null.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays empty unless the project branch finds a customer id on the report, so the extra
        // query handed to the autocomplete is empty by default.
        String customerQuery = "";

        Object owner = this.target;
        switch (this.action) {
            case 0:
                int defaultValue = settings.Settings.DEFAULT_VALUE;
                Settings settings = (Settings) owner;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                SettingsBinding settingsBinding = settings.mBinding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                // Visibility 0 is View.VISIBLE. An open help section is passed false and a hidden
                // or gone one is passed true, so each tap flips the section.
                if (settingsBinding.helpSettingsView.getVisibility() == 0) {
                    SettingsBinding settingsBinding2 = settings.mBinding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LinearLayout linearLayout = settingsBinding2.helpSettingsView;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settings.toggleSection(linearLayout, settingsBinding2.helpSettingsViewCollapsableButton, false);
                } else {
                    SettingsBinding settingsBinding3 = settings.mBinding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LinearLayout linearLayout2 = settingsBinding3.helpSettingsView;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settings.toggleSection(linearLayout2, settingsBinding3.helpSettingsViewCollapsableButton, true);
                }
                return;
            case 1:
                int defaultRequestCode = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania recordBulkDratania = (RecordBulkDratania) owner;
                Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
                // Hands the screen and the fixed request code 1011 to the static startPicker,
                // which is all this tap does.
                RecordBulkDratania.startPicker(recordBulkDratania, 1011);
                return;
            case 2:
                int zero = AddLineItems.ZERO;
                AddLineItems addLineItems = (AddLineItems) owner;
                Intrinsics.checkNotNullParameter(addLineItems, "this$0");
                ClaimFormBinding claimFormBinding = addLineItems.mBinding;
                if (claimFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The attendee split opens only when the comment input is non-empty and its text
                // parses to a number above zero. Otherwise control falls through to the toast
                // below that asks for an amount.
                if (!EmptyTextChecker.isEmpty(claimFormBinding.commentInput)) {
                    ClaimFormBinding claimFormBinding2 = addLineItems.mBinding;
                    if (claimFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // parseAmount turns unparsable text into 0, so "abc" and "0" both fail this
                    // test while "12.5" passes.
                    if (parseAmount(claimFormBinding2.commentInput.getText().toString()) > 0.0) {
                        // The connection is checked only after the amount is valid, so an empty
                        // amount shows the amount toast even when offline.
                        if (!ExpenseUtil.isNetworkConnected(addLineItems)) {
                            Toast.makeText(addLineItems, addLineItems.getAppResources().getString(R.string.need_internet_perform_action), 0).show();
                            return;
                        }
                        Intent intent = new Intent(addLineItems, (Class<?>) AttendeesSplit.class);
                        ExpenseLineItem expenseLineItem = addLineItems.expenseLineItem;
                        // With no line item loaded, attendees is put as null and split_type is
                        // left out entirely.
                        intent.putExtra("attendees", expenseLineItem != null ? expenseLineItem.getAttendeesManagement() : null);
                        ExpenseLineItem expenseLineItem2 = addLineItems.expenseLineItem;
                        if ((expenseLineItem2 != null ? expenseLineItem2.getSplitType() : null) != null) {
                            ExpenseLineItem expenseLineItem3 = addLineItems.expenseLineItem;
                            intent.putExtra("split_type", expenseLineItem3 != null ? expenseLineItem3.getSplitType() : null);
                        }
                        ExpenseLineItem expenseLineItem4 = addLineItems.expenseLineItem;
                        // The typed text is sent as the amount when the item has no tax id or the
                        // tax is inclusive. With a tax id set and inclusive tax off,
                        // getTaxExclusiveAmount() is sent instead and is_exclusive_tax is set to
                        // true.
                        if (TextUtils.isEmpty(expenseLineItem4 != null ? expenseLineItem4.getTax_id() : null) || addLineItems.isInclusiveTax) {
                            ClaimFormBinding claimFormBinding3 = addLineItems.mBinding;
                            if (claimFormBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            intent.putExtra("amount", claimFormBinding3.commentInput.getText().toString());
                        } else {
                            intent.putExtra("amount", addLineItems.getTaxExclusiveAmount());
                            intent.putExtra("is_exclusive_tax", true);
                        }
                        intent.putExtra("createdUser", addLineItems.createdUser);
                        intent.putExtra("currency", addLineItems.currency);
                        // The screen's attendeesRequestCode tags this request so its result can be
                        // matched when the split screen returns.
                        addLineItems.startActivityForResult(intent, addLineItems.attendeesRequestCode);
                        return;
                    }
                }
                // Reached for an empty input and for any amount of zero or less, which includes
                // unparsable text.
                Toast.makeText(addLineItems, addLineItems.getString(R.string.ze_allocate_enter_amount_to_allocate), 0).show();
                return;
            case 3:
                int zeroIndex = AddSplitExpenseActivity.ZERO_INDEX;
                AddSplitExpenseActivity addSplitExpenseActivity = (AddSplitExpenseActivity) owner;
                Intrinsics.checkNotNullParameter(addSplitExpenseActivity, "this$0");
                SplitExpenseCreationViewBinding splitExpenseBinding = addSplitExpenseActivity.mBinding;
                if (splitExpenseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Removing a tax: the field is emptied and re-enabled for typing, and the remove
                // icon is set to 8 (View.GONE) so it no longer takes space.
                splitExpenseBinding.taxViewLayout.taxField.setText("");
                SplitExpenseCreationViewBinding splitExpenseBinding2 = addSplitExpenseActivity.mBinding;
                if (splitExpenseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                splitExpenseBinding2.taxViewLayout.taxField.setEnabled(true);
                SplitExpenseCreationViewBinding splitExpenseBinding3 = addSplitExpenseActivity.mBinding;
                if (splitExpenseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                splitExpenseBinding3.taxViewLayout.removeTaxIcon.setVisibility(8);
                ExpenseFormPresenter expenseFormPresenter = addSplitExpenseActivity.mPstr;
                if (expenseFormPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                // On the presenter's expense, tax id, name, percentage and amount become empty
                // strings and the tax list becomes null. With no expense, only the views change.
                ExpenseRecord expenseRecord = expenseFormPresenter.getExpense();
                if (expenseRecord != null) {
                    expenseRecord.taxId = "";
                }
                if (expenseRecord != null) {
                    expenseRecord.taxName = "";
                }
                if (expenseRecord != null) {
                    expenseRecord.taxPercentage = "";
                }
                if (expenseRecord != null) {
                    expenseRecord.taxAmount = "";
                }
                if (expenseRecord != null) {
                    expenseRecord.taxes = null;
                    return;
                }
                return;
            case 4:
                int defaultState = PurchaseRequestDetailsActivity.DEFAULT_STATE;
                PurchaseRequestDetailsActivity purchaseRequestDetailsActivity = (PurchaseRequestDetailsActivity) owner;
                Intrinsics.checkNotNullParameter(purchaseRequestDetailsActivity, "this$0");
                // Any open dialog on this screen is closed before the delete starts. This includes
                // the approval confirmation that SubmitClickListener stores in the same field.
                androidx.appcompat.app.AlertDialog alertDialog = purchaseRequestDetailsActivity.alertDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                PurchaseRequestPresenter purchaseRequestPresenter = purchaseRequestDetailsActivity.mPstr;
                if (purchaseRequestPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ForegroundRequestSender foregroundRequestSender = purchaseRequestPresenter.view;
                // When the presenter has a view, its default foreground sendRequest runs first
                // with the literal arguments shown. Without a view, the delete still runs.
                if (foregroundRequestSender != null) {
                    ForegroundRequestSender.ForegroundRequestDefaults.sendRequest(foregroundRequestSender, null, 1, 5);
                }
                String entityId = purchaseRequestPresenter.getEntityId();
                RequestSender requestManager = purchaseRequestPresenter.requestManager;
                RequestOptions.RequestPriority requestPriority = RequestOptions.RequestPriority.IMMEDIATE;
                // Deletes the presenter's entity through the request manager at IMMEDIATE
                // priority, tagged FOREGROUND_REQUEST. The values 172 and 484 are passed through
                // unchanged to the defaults helper.
                RequestSender.RequestDefaults.submitDeleteWithDefaults(requestManager, 172, entityId, null, "FOREGROUND_REQUEST", requestPriority, null, null, null, 484);
                return;
            case 5:
                int defaultFlag = CreateReport.DEFAULT_FLAG;
                CreateReport createReport = (CreateReport) owner;
                Intrinsics.checkNotNullParameter(createReport, "this$0");
                // Set on the screen before the fragment call, which receives the same field, so
                // both carry the index 1023.
                createReport.selectedAutoCompleteIndex = 1023;
                CreateReportBinding createReportBinding = createReport.binding;
                if (createReportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Height -1 is MATCH_PARENT, so the list container fills its parent. Below, search
                // is made visible while the add-new button and the empty view are set to GONE.
                createReportBinding.autoCompleteLayout.listContainer.getLayoutParams().height = -1;
                CreateReportBinding createReportBinding2 = createReport.binding;
                if (createReportBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                createReportBinding2.autoCompleteLayout.titleText.setText(createReport.getResources().getString(R.string.select_project));
                CreateReportBinding createReportBinding3 = createReport.binding;
                if (createReportBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                createReportBinding3.autoCompleteLayout.searchLayout.setVisibility(0);
                CreateReportBinding createReportBinding4 = createReport.binding;
                if (createReportBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                createReportBinding4.autoCompleteLayout.addNewButton.setVisibility(8);
                CreateReportBinding createReportBinding5 = createReport.binding;
                if (createReportBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                createReportBinding5.autoCompleteLayout.emptyView.setVisibility(8);
                // Preselects the report's current project. If reportDetails or one of its fields
                // is null, String.valueOf gives the text "null" for the id or name rather than a
                // null.
                DefaultAutoCompleteObj defaultAutoCompleteObj = new DefaultAutoCompleteObj();
                ExpenseReportDetails expenseReportDetails = createReport.reportDetails;
                defaultAutoCompleteObj.setId(String.valueOf(expenseReportDetails != null ? expenseReportDetails.getProject_id() : null));
                ExpenseReportDetails expenseReportDetails2 = createReport.reportDetails;
                defaultAutoCompleteObj.setText(String.valueOf(expenseReportDetails2 != null ? expenseReportDetails2.getProject_name() : null));
                ExpenseReportDetails expenseReportDetails3 = createReport.reportDetails;
                // Only a non-empty customer id adds to the query: the prefix "&customer_id=" and
                // the id are combined by AppUtils.appendUrlEncodedJson. Otherwise the empty
                // default is sent.
                if (!TextUtils.isEmpty(expenseReportDetails3 != null ? expenseReportDetails3.getCustomer_id() : null)) {
                    ExpenseReportDetails expenseReportDetails4 = createReport.reportDetails;
                    customerQuery = AppUtils.appendUrlEncodedJson("&customer_id=", String.valueOf(expenseReportDetails4 != null ? expenseReportDetails4.getCustomer_id() : null));
                }
                // The fragment's content is set up first and the bottom sheet is shown after it.
                createReport.showAutoCompleteFragment("autocomplete/projects", customerQuery, defaultAutoCompleteObj, createReport.selectedAutoCompleteIndex);
                createReport.showBottomSheet();
                return;
            case 6:
                int defaultTab = ReportViolationsActivity.DEFAULT_TAB;
                ReportViolationsActivity reportViolationsActivity = (ReportViolationsActivity) owner;
                Intrinsics.checkNotNullParameter(reportViolationsActivity, "this$0");
                // Opening the report editor needs a connection. Offline, a short toast appears and
                // nothing starts.
                if (!ExpenseUtil.isNetworkConnected(reportViolationsActivity)) {
                    Toast.makeText(reportViolationsActivity, reportViolationsActivity.getAppResources().getString(R.string.need_internet_perform_action), 0).show();
                    return;
                }
                Intent intent2 = new Intent(reportViolationsActivity, (Class<?>) CreateReport.class);
                ExpenseReportDetails expenseReportDetails5 = reportViolationsActivity.reportDetails;
                // reportDetails must already be loaded. If it is not, the tap throws instead of
                // opening the editor.
                if (expenseReportDetails5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reportDetails");
                    throw null;
                }
                intent2.putExtra("entity_id", expenseReportDetails5.getReport_id());
                // Forwards the entity number from this screen's own intent, falling back to 47
                // when it is absent. The Type.All,Status.All flag is forwarded with a default of
                // false.
                intent2.putExtra("entity", reportViolationsActivity.getIntent().getIntExtra("entity", 47));
                intent2.putExtra("Type.All,Status.All", reportViolationsActivity.getIntent().getBooleanExtra("Type.All,Status.All", false));
                // requestCodeReport identifies the editor's result when it comes back to this
                // screen.
                reportViolationsActivity.startActivityForResult(intent2, reportViolationsActivity.requestCodeReport);
                return;
            default:
                // Every action outside 0 to 6 lands here, so such listeners need a
                // DashboardFragment target.
                DashboardFragment dashboardFragment = (DashboardFragment) owner;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.openAllReports();
                return;
        }
    }

    /**
     * Parses typed amount text and returns 0 for anything Float.parseFloat rejects, so callers
     * treat bad input like a zero amount. For example, " 7.5" gives 7.5 because parseFloat trims
     * surrounding whitespace, while "7,5" and an empty string give 0.
     */
    public static float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
