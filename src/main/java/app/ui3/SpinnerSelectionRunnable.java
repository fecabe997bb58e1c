/*
 * Runnable that sets the spinner to the adapter position of the dropdown value that
 * owner.findDropDownValue picks for the custom field.
 */
package app.ui3;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zoho.finance.model.customfields.CustomField;

public final class SpinnerSelectionRunnable implements Runnable {
    public final AppCompatSpinner spinner;
    public final ZfSpinnerAdapter adapter;
    public final CustomFieldViewBuilder owner;
    public final CustomField customField;

    public SpinnerSelectionRunnable(AppCompatSpinner spinner, ZfSpinnerAdapter adapter,
        CustomFieldViewBuilder owner, CustomField customField) {
        this.spinner = spinner;
        this.adapter = adapter;
        this.owner = owner;
        this.customField = customField;
    }

    @Override
    public final void run() {
        // The lookup happens when run executes, so it uses the field's value at that time rather
        // than at construction.
        int id = adapter.getPosition(owner.findDropDownValue(customField));
        spinner.setSelection(id);
    }
}
