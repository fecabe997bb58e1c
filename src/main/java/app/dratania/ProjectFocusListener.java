/*
 * Keeps the project autocomplete on RecordBulkDratania in step with focus. The field's focused
 * flag follows focus. While no project is selected, gaining focus schedules a
 * DeferredActionRunnable 300 ms later, and losing focus clears the typed text and the error. When
 * projectSelected is true, gaining focus does nothing and losing it only resets the flag.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class ProjectFocusListener implements View.OnFocusChangeListener {
    public final RecordBulkDratania activity;

    public ProjectFocusListener(RecordBulkDratania recordBulkDratania) {
        this.activity = recordBulkDratania;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = RecordBulkDratania.initMarker;
        RecordBulkDratania recordBulkDratania = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
        // A selected project leaves everything as is on focus gain, including the focused flag.
        if (z) {
            if (!recordBulkDratania.projectSelected) {
                ZFAutocompleteTextview zFAutocompleteTextview2 = recordBulkDratania.projectAutoComp;
                if (zFAutocompleteTextview2 == null) {
                    tt.l_2.m("projectAutoComp");
                    throw null;
                }
                zFAutocompleteTextview2.focused = true;
                // Posted on the field itself, so the action runs on that view's thread after 300
                // ms.
                zFAutocompleteTextview2.postDelayed(new DeferredActionRunnable(0, recordBulkDratania), 300L);
                return;
            }
            return;
        }
        ZFAutocompleteTextview zFAutocompleteTextview3 = recordBulkDratania.projectAutoComp;
        if (zFAutocompleteTextview3 == null) {
            tt.l_2.m("projectAutoComp");
            throw null;
        }
        // Cleared on every focus loss, before projectSelected is consulted.
        zFAutocompleteTextview3.focused = false;
        if (recordBulkDratania.projectSelected) {
            return;
        }
        // Text that never became a selection is wiped, then setErrorEnabled(false) also drops the
        // space the error took.
        zFAutocompleteTextview3.setText("");
        TextInputLayout textInputLayout = recordBulkDratania.projectInputLayout;
        if (textInputLayout == null) {
            tt.l_2.m("projectInputLayout");
            throw null;
        }
        textInputLayout.setError(null);
        TextInputLayout textInputLayout2 = recordBulkDratania.projectInputLayout;
        if (textInputLayout2 != null) {
            textInputLayout2.setErrorEnabled(false);
        } else {
            tt.l_2.m("projectInputLayout");
            throw null;
        }
    }
}
