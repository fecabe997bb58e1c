/*
 * Runs a deferred UI step chosen by an integer code when this Runnable executes. Only code 0 does
 * anything: it opens the project suggestion drop-down on the bulk entry screen. Any other code
 * returns without effect.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.widget.AutoCompleteTextView;


import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable form of the action dispatch. Code 0 casts target to RecordBulkDratania.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DeferredActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int i = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania this$0 = (RecordBulkDratania) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // An unset project field throws UninitializedPropertyAccessException rather than
                // being skipped.
                AutoCompleteTextView autoCompleteTextView = this$0.projectAutoComp;
                if (autoCompleteTextView != null) {
                    autoCompleteTextView.showDropDown();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("projectAutoComp");
                    throw null;
                }
        }
    }
}
