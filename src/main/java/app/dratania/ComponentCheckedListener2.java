/*
 * Keeps the activity's selectedComponents list in step with one component checkbox. When the box
 * changes, the listener looks up the Components entry in the activity's expenseTypes whose expense
 * type id equals the checkbox tag. It then adds that entry to selectedComponents when checked, or
 * removes it when unchecked.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkComponentsSelection;

import android.widget.CompoundButton;

import app.binding.SelectionCheckboxBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import model.expense.dratania.Components;

public final class ComponentCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Owns both the expenseTypes list searched for the match and the selectedComponents list that
     * is changed.
     */
    public final BulkComponentsSelection activity;
    /**
     * Row binding whose checkbox tag carries the expense type id used as the lookup key.
     */
    public final SelectionCheckboxBinding componentViewBinding;

    public ComponentCheckedListener2(BulkComponentsSelection bulkComponentsSelection, SelectionCheckboxBinding selectionCheckboxBinding) {
        this.activity = bulkComponentsSelection;
        this.componentViewBinding = selectionCheckboxBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int DEFAULT_INDEX = BulkComponentsSelection.DEFAULT_INDEX;
        BulkComponentsSelection this_$activity = this.activity;

        BulkComponentsSelection bulkComponentsSelection = this_$activity;
        Intrinsics.checkNotNullParameter(bulkComponentsSelection, "this$0");
        SelectionCheckboxBinding selectionCheckboxBinding = componentViewBinding;
        Intrinsics.checkNotNullParameter(selectionCheckboxBinding, "$componentViewBinding");
        // Stays as this fresh Components when no entry matches the tag, so in that case this
        // object is what gets added or removed.
        Components obj = new Components();
        Iterator it = this_$activity.expenseTypes.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                Components components = (Components) next;
                // Null-tolerant equality: an untagged checkbox matches an entry whose id is null,
                // and the first match wins.
                if (Intrinsics.areEqual(components.getExpense_type_id(), selectionCheckboxBinding.checkbox.getTag())) {
                    obj = components;
                    break;
                }
            } else {
                break;
            }
        }

        ArrayList<Components> components = this.activity.selectedComponents;
        // add appends without a duplicate check, and remove drops only the first element equal to
        // obj.
        if (z) {
            components.add(obj);
        } else {
            components.remove(obj);
        }
    }
}
