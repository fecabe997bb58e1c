/*
 * Routes a view click to a screen chosen by actionId, casting target to that screen's type; ids 0
 * to 5 each have a case and any other id does nothing. Most branches call one screen method, such
 * as picking a user, loading options for a fixed type or hiding a bottom sheet. The settings
 * branch expands or collapses the help section depending on whether it is visible, and the
 * purchase-request branch chooses between resetting its options menu and showing the close icon in
 * the same way. The split-expense branch is the largest: it reads taxes from the screen's
 * presenter, groups them by type with header rows, works out the current selection and opens a
 * selection bottom sheet with the screen as its listener.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.splitexpense.AddSplitExpenseActivity;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.report.CreateReport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import databinding.SplitExpenseCreationViewBinding;
import activities.purchaserequest.PurchaseRequestDetailsBinding;
import app.binding.SettingsBinding;
import app.collections.CollectionUtils2;
import app.picker.SelectionBottomSheet;
import app.ui.listeners.ExpenseFormPresenter;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

import listeners.ExpenseRecord;

import java.util.ArrayList;

import model.settings.Tax;

import settings.Settings;

// Shared click listener; actionId selects which screen's handler runs on the target.
public final class FormClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * The screen the branch for actionId acts on; because the switch has no default, an unmatched
     * id never touches it.
     */
    public final Object target;

    public FormClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                int i = RecordAdvancePayment.DEFAULT_INDEX;
                RecordAdvancePayment advancePayment = (RecordAdvancePayment) this.target;
                Intrinsics.checkNotNullParameter(advancePayment, "this$0");
                // Empty strings are passed for both user arguments.
                advancePayment.selectUser("", "");
                return;
            case 1:
                int i2 = Settings.DEFAULT_VALUE;
                Settings settings = (Settings) this.target;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                SettingsBinding settingsBinding = settings.mBinding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Collapse the section when it is visible, otherwise expand it.
                if (settingsBinding.helpSettingsView.getVisibility() == 0) {
                    SettingsBinding settingsBinding2 = settings.mBinding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LinearLayout linearLayout = settingsBinding2.helpSettingsView;
                    if (settingsBinding2 != null) {
                        // The section layout and its collapse button are passed together, so
                        // toggleSection receives both.
                        settings.toggleSection(linearLayout, settingsBinding2.helpSettingsViewCollapsableButton, false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    SettingsBinding settingsBinding3 = settings.mBinding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LinearLayout linearLayout2 = settingsBinding3.helpSettingsView;
                    if (settingsBinding3 != null) {
                        settings.toggleSection(linearLayout2, settingsBinding3.helpSettingsViewCollapsableButton, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            case 2:
                int i3 = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania bulkDratania = (RecordBulkDratania) this.target;
                Intrinsics.checkNotNullParameter(bulkDratania, "this$0");
                // The static form takes the screen as its first argument, with 1011 as the type.
                RecordBulkDratania.loadOptionsForType(bulkDratania, 1011);
                return;
            case 3:
                int i4 = AddSplitExpenseActivity.ZERO_INDEX;
                AddSplitExpenseActivity splitActivity = (AddSplitExpenseActivity) this.target;
                Intrinsics.checkNotNullParameter(splitActivity, "this$0");
                Bundle bundle = new Bundle();
                // The presenter must be set before this click; every read of mPstr below is
                // checked and throws if it is still unset.
                ExpenseFormPresenter expenseFormPresenter = splitActivity.mPstr;
                if (expenseFormPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ArrayList<Tax> allTaxes = expenseFormPresenter.getTaxes();
                ArrayList<Tax> findTaxesForType = new ArrayList<>();
                // Three passes over the presenter's tax list split it by tax_type; a tax of any
                // other type falls into none of them and is left out of the sheet.
                for (Tax item : allTaxes) {
                    if (Intrinsics.areEqual(item.getTax_type(), "compound_tax")) {
                        findTaxesForType.add(item);
                    }
                }
                ExpenseFormPresenter expenseFormPresenter2 = splitActivity.mPstr;
                if (expenseFormPresenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ArrayList<Tax> allTaxes2 = expenseFormPresenter2.getTaxes();
                ArrayList<Tax> findTaxesForType2 = new ArrayList<>();
                for (Tax item : allTaxes2) {
                    if (Intrinsics.areEqual(item.getTax_type(), "tax")) {
                        findTaxesForType2.add(item);
                    }
                }
                ExpenseFormPresenter expenseFormPresenter3 = splitActivity.mPstr;
                if (expenseFormPresenter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ArrayList<Tax> allTaxes3 = expenseFormPresenter3.getTaxes();
                ArrayList<Tax> findTaxesForType3 = new ArrayList<>();
                for (Tax item : allTaxes3) {
                    if (Intrinsics.areEqual(item.getTax_type(), "tax_group")) {
                        findTaxesForType3.add(item);
                    }
                }
                // Header entries separate the tax groups from the individual taxes.
                if (findTaxesForType3.size() > 0) {
                    Tax tax = new Tax();
                    tax.set_tax_type(true);
                    tax.setTax_type_formatted(findTaxesForType3.get(0).getTax_type_formatted());
                    findTaxesForType3.add(0, tax);
                }
                // The Taxes header goes on the simple-tax list even when only compound taxes
                // exist; with a single compound tax B, the simple list holds just the header, and
                // B is merged in after it.
                if (!findTaxesForType2.isEmpty() || !findTaxesForType.isEmpty()) {
                    Tax tax2 = new Tax();
                    tax2.set_tax_type(true);
                    tax2.setTax_type_formatted(splitActivity.getString(R.string.ze_taxes));
                    findTaxesForType2.add(0, tax2);
                }
                // The lists are merged in the order simple taxes with their header, compound
                // taxes, then tax groups with theirs, and the result is stored as a Serializable
                // argument.
                ArrayList arrayList = CollectionUtils2.merge(CollectionUtils2.merge(findTaxesForType2, findTaxesForType), findTaxesForType3);
                bundle.putInt("bottomSheetConstant", 1036);
                bundle.putSerializable("bottomSheetArrayList", arrayList);
                ExpenseFormPresenter expenseFormPresenter4 = splitActivity.mPstr;
                if (expenseFormPresenter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ExpenseRecord expenseRecord = expenseFormPresenter4.getExpense();
                // TextUtils.isEmpty is true for null, so both a missing expense and an empty taxId
                // fall back to the text shown in the tax field.
                if (TextUtils.isEmpty(expenseRecord != null ? expenseRecord.taxId : null)) {
                    SplitExpenseCreationViewBinding itemFormTaxBinding = splitActivity.mBinding;
                    if (itemFormTaxBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    bundle.putString("currentSelectionId", itemFormTaxBinding.taxViewLayout.taxField.getText().toString());
                } else {
                    ExpenseFormPresenter expenseFormPresenter5 = splitActivity.mPstr;
                    if (expenseFormPresenter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                    ExpenseRecord expenseRecord2 = expenseFormPresenter5.getExpense();
                    bundle.putString("currentSelectionId", expenseRecord2 != null ? expenseRecord2.taxId : null);
                }
                bundle.putString("title", splitActivity.requireResources().getString(R.string.selecttax));
                splitActivity.hideKeyboard();
                SelectionBottomSheet selectionBottomSheet = new SelectionBottomSheet();
                selectionBottomSheet.setArguments(bundle);
                // The activity becomes the sheet's listener before show, so it is in place when
                // the sheet first appears.
                selectionBottomSheet.listener = splitActivity;
                selectionBottomSheet.show(splitActivity.getSupportFragmentManager(), selectionBottomSheet.getTag());
                return;
            case 4:
                int i5 = PurchaseRequestDetailsActivity.DEFAULT_CODE;
                PurchaseRequestDetailsActivity requestActivity = (PurchaseRequestDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(requestActivity, "this$0");
                PurchaseRequestDetailsBinding purchaseRequestDetailsBinding = requestActivity.binding;
                if (purchaseRequestDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The same button serves both states: a visible options menu is reset, otherwise
                // showCloseIcon runs.
                if (purchaseRequestDetailsBinding.optionsMenu.getVisibility() == 0) {
                    requestActivity.resetMoreOptions();
                    return;
                } else {
                    requestActivity.showCloseIcon();
                    return;
                }
            case 5:
                int i6 = CreateReport.DEFAULT_FLAG;
                CreateReport createReport = (CreateReport) this.target;
                Intrinsics.checkNotNullParameter(createReport, "this$0");
                createReport.hideBottomSheet();
                return;
        }
    }
}
