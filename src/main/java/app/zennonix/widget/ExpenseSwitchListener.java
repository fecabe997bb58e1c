/*
 * One check-change listener serves three kinds of target, chosen by the type code given at
 * construction. Code 0 asks a ZennonixWidget to run t(), code 1 reconfigures a RecordExpense
 * screen, and every other code sets the driver type of an itinerary item's car. On the expense
 * screen, switching on hides tax, receipt, billable and policy parts by edition code and tax mode
 * and negates a positive amount. Switching off restores those parts through the screen's own
 * update methods and makes a negative amount positive.
 */
package app.zennonix.widget;

import activities.expense.record.RecordExpense;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.text.StringsKt;
import app.listeners2.OnClickListenerWrapper;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import listeners.ExpenseRecord;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

public final class ExpenseSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged. The target must be of the class that branch casts to
     * (ZennonixWidget for 0, RecordExpense for 1, ItinerariesItem otherwise), or the first change
     * throws a ClassCastException.
     */
    public final int type;
    public final Object target;

    public ExpenseSwitchListener( int type, Object target ) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (type) {
            case 0:
                ZennonixWidget widget = (ZennonixWidget) target;
                widget.t();
                return;
            case 1:
                RecordExpense expense = (RecordExpense) target;
                // These first three updates run for both states. Card visibility gets 1 when
                // checked and 0 when not, and the second argument is false in both cases.
                expense.setDisabledMode(isChecked);
                if (isChecked) {
                    expense.updateCardVisibility(1, false);
                } else
                    expense.updateCardVisibility(0, false);
                expense.updateFieldLabels(isChecked);
                // Visibility values are the Android View constants: 8 is GONE and 0 is VISIBLE.
                // Unchecking shows the itemize button only if the is_itemization_disabled
                // preference is false or missing. If it is true, the button keeps whatever
                // visibility it already had.
                if (isChecked) {
                    expense.mBinding.summarySection.itemizeButton.setVisibility(8);
                } else if (!expense.getState().getPreferences().getBoolean("is_itemization_disabled", false)) {
                    expense.mBinding.summarySection.itemizeButton.setVisibility(0);
                }
                if (isChecked) {
                    expense.mBinding.categoryLayout.setVisibility(8);
                    // Edition codes 203 and 213 share one hiding path, and 208 and 209 share
                    // another (the final else). Every other edition goes on to the tax-mode
                    // checks.
                    if (expense.getState().editionCode == 203 || expense.getState().editionCode == 213) {
                        expense.mBinding.historyLayout.setVisibility(8);
                        expense.mBinding.billableSection.detailsLayout.setVisibility(8);
                        expense.mBinding.receiptLayout.setVisibility(8);
                    } else if (expense.getState().editionCode != 208 && expense.getState().editionCode != 209) {
                        // Billable tax mode takes precedence over VAT mode. If neither mode is on,
                        // only the category layout hidden above changes for these editions.
                        if (expense.getState().isBillableTaxMode()) {
                            expense.mBinding.historyLayout.setVisibility(8);
                            expense.mBinding.billableSection.root.setVisibility(8);
                        } else {
                            if (expense.getState().isVatMode()) {
                                expense.mBinding.historyLayout.setVisibility(8);
                                expense.mBinding.receiptSection.root.setVisibility(8);
                                expense.mBinding.receiptLayout.setVisibility(8);
                                // The tax treatment and product type are set to empty strings only
                                // when the state holds an expense record. Unchecking later does
                                // not put the old values back.
                                ExpenseRecord expenseRecord = expense.getState().expense;
                                if (expenseRecord != null) {
                                    expenseRecord.taxTreatment = "";
                                }
                                expenseRecord = expense.getState().expense;
                                if (expenseRecord != null) {
                                    expenseRecord.productType = "";
                                }

                                expense.mBinding.reimbursementSection.productTypeLayout.setVisibility(8);
                            }

                        }
                    } else {
                        expense.mBinding.historyLayout.setVisibility(8);
                        expense.mBinding.receiptSection.stateLayout.setVisibility(8);
                    }

                    // Flip the amount's sign to match the switch
                    if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) expense.mBinding.summarySection.amountText.getText().toString()).toString())) {
                        // Example: if the field holds " 12.50 " and parseAmount reports it above
                        // zero, the trimmed text is multiplied by -1 and "-12.50" is written back,
                        // keeping BigDecimal's scale of two. Zero or an already negative amount is
                        // left as typed.
                        if (OnClickListenerWrapper.parseAmount(expense.mBinding.summarySection.amountText.getText().toString()) > (double) 0.0F) {
                            TextView amountView = expense.mBinding.summarySection.amountText;
                            CharSequence currentAmount = expense.mBinding.summarySection.amountText.getText().toString();
                            amountView.setText((new BigDecimal(StringsKt.trim((CharSequence) currentAmount).toString())).multiply(new BigDecimal(-1)).toString());
                        }
                    }
                    // Whatever the edition, turning the switch on hides the policy section and
                    // clears the state's tax id.
                    expense.mBinding.policySection.root.setVisibility(8);
                    expense.getState().taxId = "";
                } else {
                    // Restoring tax parts uses edition-specific update methods. Code 213, paired
                    // with 203 when checking, takes the general updateTaxLabel path here.
                    if (expense.getState().editionCode == 203) {
                        expense.updateReverseChargeVisibility();
                    } else if (expense.getState().editionCode != 208 && expense.getState().editionCode != 209) {
                        expense.updateTaxLabel();
                        expense.updateTaxSectionVisibility();
                    } else {
                        expense.updateTaxVisibility();
                    }

                    // Sections are restored in this order of precedence: billable tax mode, then
                    // VAT mode, then treatment mode, with the last two applying only when neither
                    // policy mode nor policy-only mode is on. When either policy mode is set, only
                    // the policy section is shown.
                    if (expense.getState().isBillableTaxMode()) {
                        expense.mBinding.historyLayout.setVisibility(0);
                        expense.mBinding.billableSection.root.setVisibility(0);
                        expense.mBinding.policySection.root.setVisibility(0);
                    } else if (!expense.getState().isPolicyMode() && !expense.getState().isPolicyOnlyMode()) {
                        if (expense.getState().isVatMode()) {
                            // The VAT treatment row, labelled with the ze_vat_treatment string,
                            // appears only when at least one VAT treatment exists. The receipt
                            // layout and product type are shown regardless.
                            if (expense.getState().getVatTreatments().size() > 0) {
                                expense.mBinding.historyLayout.setVisibility(0);
                                expense.mBinding.receiptSection.root.setVisibility(0);
                                expense.mBinding.receiptSection.label.setText(expense.getString(R.string.ze_vat_treatment));
                            }

                            expense.mBinding.receiptLayout.setVisibility(0);
                            expense.mBinding.reimbursementSection.productTypeLayout.setVisibility(0);
                        } else if (expense.getState().isTreatmentMode()) {
                            expense.mBinding.historyLayout.setVisibility(0);
                            expense.mBinding.billableSection.root.setVisibility(0);
                            expense.mBinding.billableSection.detailsLayout.setVisibility(8);
                            expense.mBinding.receiptLayout.setVisibility(0);
                            expense.mBinding.reimbursementSection.productTypeLayout.setVisibility(0);
                            ExpenseRecord expenseRecord = expense.getState().expense;
                            // Intrinsics.areEqual tolerates null, so a missing record or tax
                            // treatment leaves the overseas checkbox as it was. This listener only
                            // ever shows that checkbox, never hides it.
                            if (Intrinsics.areEqual(expenseRecord != null ? expenseRecord.taxTreatment : null, expense.getString(R.string.overseas))) {
                                expense.mBinding.reimbursementSection.overseasCheckBox.setVisibility(0);
                            }
                        }
                    } else {
                        expense.mBinding.policySection.root.setVisibility(0);
                    }

                    if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) expense.mBinding.summarySection.amountText.getText().toString()).toString())) {
                        // This mirrors the flip above: "-12.50" becomes "12.50", while positive or
                        // zero amounts stay as typed.
                        if (OnClickListenerWrapper.parseAmount(expense.mBinding.summarySection.amountText.getText().toString()) < (double) 0.0F) {
                            TextView amountView = expense.mBinding.summarySection.amountText;
                            CharSequence currentAmount = expense.mBinding.summarySection.amountText.getText().toString();
                            amountView.setText((new BigDecimal(StringsKt.trim((CharSequence) currentAmount).toString())).multiply(new BigDecimal(-1)).toString());
                        }
                    }
                }
                return;
            // Any type other than 0 and 1 lands here. A null item, or an item without a car, makes
            // the change a no-op; otherwise checked writes "available_free" and unchecked writes
            // "not_available".
            default:
                Car car;
                ItinerariesItem itinerariesItem = (ItinerariesItem) target;

                if (isChecked) {
                    if (itinerariesItem == null) {
                        return;
                    }

                    car = itinerariesItem.getCar();
                    if (car == null) {
                        return;
                    }

                    car.setDriverType("available_free");
                } else {
                    if (itinerariesItem == null) {
                        return;
                    }

                    car = itinerariesItem.getCar();
                    if (car == null) {
                        return;
                    }

                    car.setDriverType("not_available");
                }

                return;
        }
    }
}
