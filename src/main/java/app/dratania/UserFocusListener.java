/*
 * Tracks focus on the attendees autocomplete field. Gaining focus marks the field as focused;
 * losing it unmarks the field, clears any typed text and removes the error from the surrounding
 * layout.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.views.ZFAutocompleteTextview;

import kotlin.jvm.internal.Intrinsics;

public final class UserFocusListener implements View.OnFocusChangeListener {

    public final RecordBulkDratania activity;

    public UserFocusListener(RecordBulkDratania recordBulkDratania) {
        this.activity = recordBulkDratania;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        RecordBulkDratania this_$activity = this.activity;

        int DEFAULT_REQUEST_CODE = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this_$activity, "this$0");


        ZFAutocompleteTextview attendeesView;

        // Each activity field is null-checked, so a screen without the attendees views ignores
        // focus changes.
        if (hasFocus) {
            attendeesView = this_$activity.attendeesAutoComp;
            if (attendeesView != null) {
                attendeesView.focused = true;
            }
        } else {
            attendeesView = this_$activity.attendeesAutoComp;
            if (attendeesView != null) {
                attendeesView.focused = false;
            }

            if (attendeesView != null) {
                // Text left in the field when focus moves away is discarded.
                attendeesView.setText("");
            }


            TextInputLayout attendeesLayout = this_$activity.attendeesLayout;
            if (attendeesLayout != null) {
                // Both the error message and error display are reset on each loss of focus,
                // whatever error was set.
                attendeesLayout.setError(null);
            }

            attendeesLayout = this_$activity.attendeesLayout;
            if (attendeesLayout != null) {
                attendeesLayout.setErrorEnabled(false);
            }
        }

    }
}
