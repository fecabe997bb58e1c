/*
 * Deferred UI action picked by kind. Kind 0 opens the suggestion list of an autocomplete text
 * view, and any other kind hands each ObserverEntry in a set to its owner's dispatch.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.LinkedHashSet;

import observers.ObserverEntry;

public final class DropDownRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DropDownRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                int requestCode = BaseRecordExpense.REQUEST_CODE;
                ((AppCompatAutoCompleteTextView) ((View) target)).showDropDown();
                return;
            default:
                // The set is walked in insertion order, as LinkedHashSet keeps it. The target must
                // really be that set type, or the cast fails.
                for (ObserverEntry entry : (LinkedHashSet<ObserverEntry>) target) {
                    entry.getOwner().dispatch(entry);
                }
                return;
        }
    }
}
