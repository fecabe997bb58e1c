/*
 * Handles clicks for several screens through one listener, with the action code picking what
 * happens to the target object: starting a contact-insert intent from settings, opening a rate
 * selection, a selection list, an approvals filter sheet or a user picker, reporting autocomplete
 * multi-selections, or dismissing a dialog. Each branch casts the target to its own screen type
 * and checks it with Kotlin's null check, so the code and the object must be paired when the
 * listener is built. Branches that need a view binding throw UninitializedPropertyAccessException
 * when that binding is still null.
 */
package app.listeners2;

import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.record.RecordExpense;
import activities.report.ReportDetails;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.DrataniaRates;
import app.binding.RecordBulkDrataniaBinding;
import app.binding.SettingsBinding;

import com.zoho.expense.R;

import app.expense.list.ExpenseListFragment;

import app.collections.FilterUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;

import app.autocomplete3.AutocompleteFragment;

import model.common.FilterModel;

import app.picker.FilterSelectionSheet;

import kotlin.jvm.internal.Intrinsics;

import settings.Settings;

import app.travel.settings.IssueDateSetListener;
import app.travel.settings.TravelDocumentFormFragment;

public final class DialogActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int action;
    /**
     * Cast in onClick to the type the action code expects; onClick never reads its view argument.
     */
    public final Object target;

    public DialogActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                int i = Settings.DEFAULT_VALUE;
                Settings settings = (Settings) obj;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                androidx.appcompat.app.AppCompatDialog alertDialog = settings.dialog;
                if (alertDialog != null) {
                    // The settings dialog is closed before the contact screen opens; a null dialog
                    // is simply skipped.
                    alertDialog.dismiss();
                }
                // An INSERT intent with the contact-directory MIME type set below asks a contacts
                // app to create a contact, prefilled with the name resource and the forwarding
                // email address as a work email.
                Intent intent = new Intent("android.intent.action.INSERT");
                intent.putExtra("name", settings.getResources().getString(R.string.ze_android_common_create_contact_name));
                SettingsBinding settingsBinding = settings.mBinding;
                if (settingsBinding != null) {
                    intent.putExtra("email", settingsBinding.forwardReceiptsEmailView.getText().toString());
                    intent.putExtra("email_type", "Work");
                    intent.setType("vnd.android.cursor.dir/contact");
                    settings.startActivity(intent);
                    return;
                }
                // Reached only when mBinding is null; the Kotlin helper throws, so the throw null
                // after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 1:
                int i2 = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania recordBulkDratania = (RecordBulkDratania) obj;
                Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
                RecordBulkDrataniaBinding recordBulkDrataniaBinding = recordBulkDratania.binding;
                if (recordBulkDrataniaBinding != null) {
                    DrataniaRates drataniaRates = recordBulkDrataniaBinding.drataniaRates;
                    recordBulkDratania.showRateSelection(true, drataniaRates.rateField, drataniaRates.rateValue);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 3:
                int i3 = RecordExpense.REQUEST_CODE_FIELD;
                RecordExpense recordExpense = (RecordExpense) obj;
                Intrinsics.checkNotNullParameter(recordExpense, "this$0");
                recordExpense.showSelectionList(1002);
                return;
            case 4:
                ExpenseListFragment expenseListFragment = (ExpenseListFragment) obj;
                Intrinsics.checkNotNullParameter(expenseListFragment, "this$0");
                // Starts from an empty filter model; only its name is set, to the all-approvals or
                // my-approvals label depending on which view the fragment currently has selected.
                FilterModel filterModel = new FilterModel(null, null, null, false);
                if (expenseListFragment.allApprovalsSelected) {
                    filterModel.setFilter_name(expenseListFragment.getFragmentResources().getString(R.string.ze_filter_all_approvals));
                } else {
                    filterModel.setFilter_name(expenseListFragment.getFragmentResources().getString(R.string.ze_filter_my_approvals));
                }
                Bundle bundle = new Bundle();
                // The same entity code 1004 goes into the bundle and into buildFilterList, so the
                // sheet and the list it shows refer to one entity.
                bundle.putInt("entity", 1004);
                bundle.putString("filter_Title", expenseListFragment.getFragmentResources().getString(R.string.view));
                bundle.putSerializable("filter_List", FilterUtilsKt.buildFilterList(1004, (activities.base.RootActivity) expenseListFragment.requireActivity(), filterModel, expenseListFragment.allApprovalsSelected));
                FilterSelectionSheet filterSelectionSheet = new FilterSelectionSheet();
                filterSelectionSheet.setArguments(bundle);
                // The fragment becomes the sheet's listener before the sheet is shown, so the
                // choice made there comes back to it; the child fragment manager ties the sheet to
                // this fragment.
                filterSelectionSheet.listener = expenseListFragment;
                filterSelectionSheet.showSheet(expenseListFragment.getChildFragmentManager(), "filter");
                return;
            case 5:
                int i4 = ReportDetails.REQUEST_CODE;
                ReportDetails reportDetails = (ReportDetails) obj;
                Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                reportDetails.collapseBottomSheet();
                reportDetails.showUserPicker();
                return;
            case 6:
                AutocompleteFragment autocompleteFragment = (AutocompleteFragment) obj;
                Intrinsics.checkNotNullParameter(autocompleteFragment, "this$0");
                AutocompleteFragment.AutocompleteListener autocompleteListener = autocompleteFragment.listener;
                // With no listener attached the click does nothing; otherwise the whole selection
                // map, keyed by string, is handed over together with the fragment's autocomplete
                // constant.
                if (autocompleteListener != null) {
                    HashMap<String, ArrayList<Object>> selectedItems = autocompleteFragment.selectedList;
                    autocompleteListener.onMultiSelectChanged(autocompleteFragment.autocompleteConstant, selectedItems);
                    return;
                }
                return;
            // Every action value without its own case, 2 and 7 included, treats the target as an
            // AlertDialog and dismisses it; any other target type fails with ClassCastException.
            default:
                int i5 = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                androidx.appcompat.app.AppCompatDialog summaryDialog = (androidx.appcompat.app.AlertDialog) obj;
                Intrinsics.checkNotNullParameter(summaryDialog, "$dialog");
                summaryDialog.dismiss();
                return;
        }
    }
}
