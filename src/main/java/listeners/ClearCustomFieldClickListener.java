/*
 * Resets one custom field when its clear button is tapped. It empties the field's value and
 * formatted value, hides the button, removes any error from the layout and re-enables the
 * autocomplete view. It then posts a ViewRunnable of kind 0 to that view and sets the view's
 * preventCompletion flag.
 */
package listeners;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class ClearCustomFieldClickListener implements View.OnClickListener {
    public final ImageButton clearButton;
    public final TextInputLayout errorLayout;
    public final CustomField customField;
    public final ZFAutocompleteTextview autocompleteView;

    public ClearCustomFieldClickListener(ImageButton clearButton, TextInputLayout errorLayout, CustomField customField, ZFAutocompleteTextview autocompleteView) {
        this.clearButton = clearButton;
        this.errorLayout = errorLayout;
        this.customField = customField;
        this.autocompleteView = autocompleteView;
    }

    @Override
    public final void onClick(View v) {
        CustomField customField = this.customField;
        ImageButton clearButton = this.clearButton;
        TextInputLayout errorLayout = this.errorLayout;
        ZFAutocompleteTextview autocompleteView = this.autocompleteView;
        // Both the formatted and the raw value are emptied so that neither keeps the old
        // selection.
        customField.setValue_formatted("");
        customField.setValue("");
        clearButton.setVisibility(View.GONE);
        errorLayout.setError(null);
        // Turning error mode off after clearing the message also hides the layout's error area.
        errorLayout.setErrorEnabled(false);
        autocompleteView.setEnabled(true);
        // The posted runnable runs later on the view's thread; preventCompletion is set first, so the
        // runnable sees it true.
        autocompleteView.post(new ViewRunnable(0, autocompleteView));
        autocompleteView.preventCompletion = true;
    }
}
