package app.dratania;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

import activities.expense.bulkperdiem.BulkComponentsSelection;
import app.binding.SelectionCheckboxBinding;
import model.expense.dratania.Components;

/**
 * Adds the component (or supplement) of one checkbox row to the bulk per diem selection when it is
 * ticked and takes it out when cleared; the row's tag is the component's expense_type_id.
 */
public final class ExpenseCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BulkComponentsSelection screen;
    public final SelectionCheckboxBinding row;
    public final boolean isSupplement;

    public ExpenseCheckedListener(BulkComponentsSelection screen, SelectionCheckboxBinding row) {
        this(screen, row, false);
    }

    public ExpenseCheckedListener(BulkComponentsSelection screen, SelectionCheckboxBinding row, boolean isSupplement) {
        this.screen = screen;
        this.row = row;
        this.isSupplement = isSupplement;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Object id = row.checkbox.getTag();
        ArrayList<Components> available = isSupplement ? screen.availableSupplements : screen.expenseTypes;
        ArrayList<Components> selected = isSupplement ? screen.selectedSupplements : screen.selectedComponents;
        Iterator<Components> it = selected.iterator();
        while (it.hasNext()) {
            if (id != null && id.equals(it.next().getExpense_type_id())) {
                it.remove();
            }
        }
        if (isChecked) {
            for (Components component : available) {
                if (id != null && id.equals(component.getExpense_type_id())) {
                    selected.add(component);
                    break;
                }
            }
        }
    }
}
