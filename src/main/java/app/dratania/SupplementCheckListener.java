package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.SelectionCheckboxBinding;
import app.kotlin.ItineraryHolder;
import model.expense.dratania.Components;
import model.expense.dratania.ExpenseItem;

/**
 * One supplement row of a day in the bulk per diem summary: keeps the day's chosen supplements in
 * step with the box, then shows the day's allowance for the chosen components and supplements.
 */
public final class SupplementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ExpenseItem expenseItem;
    public final SelectionCheckboxBinding row;
    public final ItineraryHolder suppOpted;
    public final BulkDrataniaSummary summary;
    public final ItineraryHolder compOpted;

    public SupplementCheckListener(ExpenseItem expenseItem, SelectionCheckboxBinding row, ItineraryHolder suppOpted, BulkDrataniaSummary summary, ItineraryHolder compOpted) {
        this.expenseItem = expenseItem;
        this.row = row;
        this.suppOpted = suppOpted;
        this.summary = summary;
        this.compOpted = compOpted;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (suppOpted.value == null) {
            suppOpted.value = new ArrayList<Components>();
        }
        List<Components> chosen = (List<Components>) suppOpted.value;
        Object id = row.checkbox.getTag();
        List<Components> supplements = expenseItem.getSupplements();
        if (supplements != null) {
            for (Components supplement : supplements) {
                if (Objects.equals(supplement.getExpense_type_id(), id)) {
                    if (checked) {
                        chosen.add(supplement);
                    } else {
                        chosen.remove(supplement);
                    }
                    break;
                }
            }
        }
        BulkDrataniaSummary.DrataNiaAllowance allowance = summary.calculateAllowance(expenseItem, (List<Components>) compOpted.value, chosen, false);
        if (summary.presenter.isRulesEnabled) {
            summary.setLoading(allowance.valid);
        }
        summary.binding.expenseForm.separator.setText(summary.formatAmount(expenseItem, allowance.amount));
    }
}
