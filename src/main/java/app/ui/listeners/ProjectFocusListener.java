/*
 * Controls the project autocomplete field as it gains and loses focus. Gaining focus with no
 * project selected opens the drop-down after a short delay. Losing focus turns that behaviour off
 * and clears any unselected text along with its error.
 */
package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class ProjectFocusListener implements View.OnFocusChangeListener {
    public final AddSplitExpenseActivity activity;

    public ProjectFocusListener(AddSplitExpenseActivity addSplitExpenseActivity) {
        this.activity = addSplitExpenseActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        AddSplitExpenseActivity addSplitExpenseActivity = this.activity;
        if (z) {
            if (!addSplitExpenseActivity.getProjectSelected()) {
                ZFAutocompleteTextview textview = addSplitExpenseActivity.getProjectAutoComp();
                textview.showDropDownOnFocus = true;
                // The drop-down is posted to open 300 ms later rather than at once. Kind 0 makes
                // the runnable call showDropDown on this field.
                textview.postDelayed(new ShowDropDownRunnable(0, textview), 300L);
            }
        } else {
            ZFAutocompleteTextview textview = addSplitExpenseActivity.getProjectAutoComp();
            textview.showDropDownOnFocus = false;
            if (!addSplitExpenseActivity.getProjectSelected()) {
                // Typed text that was not picked from the list is discarded
                textview.setText("");
                TextInputLayout layout = addSplitExpenseActivity.getProjectInputLayout();
                layout.setError(null);
                TextInputLayout layout1 = addSplitExpenseActivity.getProjectInputLayout();
                // Clearing the error message and then disabling the error slot also removes the
                // space the layout keeps for the error.
                layout1.setErrorEnabled(false);
            }
        }
    }
}
