/*
 * Keeps a per-itinerary list of selected expense components in step with a row checkbox, then
 * refreshes the displayed allowance total. On each change it finds the component whose expense
 * type id equals the checkbox tag and adds it to or removes it from the shared selectedComponents
 * holder. It then asks BulkDrataniaSummary to recalculate the allowance from the selected and
 * other component lists. The total is formatted with the currency's own pattern when the presenter
 * knows the item's currency, and is prefixed with that currency's symbol.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.BulkDrataniaSummaryBinding;
import app.binding.SelectionCheckboxBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import model.expense.dratania.Components;
import model.expense.dratania.ExpenseItem;
import model.settings.Currency.Currency;

public final class ExpenseTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ExpenseItem expenseItem;
    /**
     * The checkbox tag must hold the expense type id this row stands for; matching uses equals, so
     * the tag and the id must be of the same type to match.
     */
    public final SelectionCheckboxBinding rowHolder;
    /**
     * Its value is cast to ArrayList on every change and mutated in place, so any other code
     * holding the same holder sees the updated selection.
     */
    public final ItineraryHolder selectedComponents;
    public final BulkDrataniaSummary summary;
    /**
     * Passed unchanged to the allowance calculation alongside the selection.
     */
    public final ItineraryHolder otherComponents;

    public ExpenseTypeCheckedListener(ExpenseItem expenseItem, SelectionCheckboxBinding rowHolder, ItineraryHolder selectedComponents, BulkDrataniaSummary summary, ItineraryHolder otherComponents) {
        this.expenseItem = expenseItem;
        this.rowHolder = rowHolder;
        this.selectedComponents = selectedComponents;
        this.summary = summary;
        this.otherComponents = otherComponents;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = BulkDrataniaSummary.DEFAULT_INDEX;
        ExpenseItem expenseItem = this.expenseItem;
        SelectionCheckboxBinding rowHolder = this.rowHolder;
        ItineraryHolder selectedComponents = this.selectedComponents;
        BulkDrataniaSummary this$0 = this.summary;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ItineraryHolder otherComponents = this.otherComponents;
        List<Components> expenseTypes = expenseItem.getExpenseTypes();
        // A null expense type list throws NullPointerException here, before any selection change.
        Intrinsics.checkNotNull(expenseTypes);
        Iterator<Components> it = expenseTypes.iterator();
        // Stops at the first component matching the tag; if none match, the selection is left
        // unchanged but the total is still recomputed.
        while (true) {
            if (it.hasNext()) {
                Components next = it.next();
                if (Intrinsics.areEqual(next.getExpense_type_id(), rowHolder.checkbox.getTag())) {
                    if (z) {
                        ((ArrayList) selectedComponents.value).add(next);
                    } else {
                        // On uncheck, looks up the selected entry by type id rather than by object
                        // identity, then removes that exact entry, so the removal works even when
                        // the selection holds a different instance.
                        Components it2 = null;
                        Iterator<Components> it3 = ((ArrayList) selectedComponents.value).iterator();
                        Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            Object next2 = it3.next();
                            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                            Components components = (Components) next2;
                            if (Intrinsics.areEqual(components.getExpense_type_id(), rowHolder.checkbox.getTag())) {
                                it2 = components;
                                break;
                            }
                        }
                        if (it2 != null) {
                            ((ArrayList) selectedComponents.value).remove(it2);
                        }
                    }
                    break;
                }
            } else {
                break;
            }
        }
        // The returned allowance supplies both the valid flag used for the loading state and the
        // amount shown in the total.
        BulkDrataniaSummary.DrataNiaAllowance calculateAllowance = this$0.calculateAllowance(expenseItem, (List) selectedComponents.value, (List) otherComponents.value, false);
        // Default pattern with grouping and three decimals; for example, 1234.5 formats as
        // 1,234.500 in a locale using comma grouping and a dot decimal.
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.000");
        DrataNiaPresenter mPstr = this$0.presenter;
        if (mPstr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        // The loading state follows the allowance's valid flag only when rules are enabled;
        // otherwise it is left as it was.
        if (mPstr.isRulesEnabled) {
            this$0.setLoading(calculateAllowance.valid);
        }
        DrataNiaPresenter mPstr2 = this$0.presenter;
        if (mPstr2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        // A null or invalid currency pattern makes the DecimalFormat constructor throw, and the
        // catch falls back to the default three-decimal format.
        if (mPstr2.getCurrencyById(String.valueOf(expenseItem.getCurrencyId())) != null) {
            try {
                DrataNiaPresenter mPstr3 = this$0.presenter;
                if (mPstr3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                Currency currencyById = mPstr3.getCurrencyById(String.valueOf(expenseItem.getCurrencyId()));
                decimalFormat = new DecimalFormat(currencyById != null ? currencyById.getCurrency_format_unformatted() : null);
            } catch (Exception unused) {
                decimalFormat = new DecimalFormat("###,##0.000");
            }

        }
        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding = this$0.binding;
        if (bulkDrataniaSummaryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView = bulkDrataniaSummaryBinding.totals.totalText;
        DrataNiaPresenter mPstr4 = this$0.presenter;
        String str="";
        if (mPstr4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        // When the currency is unknown, the symbol is the empty string, so only the formatted
        // number is shown.
        Currency currencyById2 = mPstr4.getCurrencyById(String.valueOf(expenseItem.getCurrencyId()));
        textView.setText((currencyById2 != null ? currencyById2.getCurrency_symbol(): str)+decimalFormat.format(calculateAllowance.amount));
    }
}
