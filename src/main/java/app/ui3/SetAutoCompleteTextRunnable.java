/*
 * Runnable that sets a string, fixed at construction, on an autocomplete view when it runs.
 */
package app.ui3;

import com.zoho.finance.views.ZFAutocompleteTextview;

public final class SetAutoCompleteTextRunnable implements Runnable {
    public final ZFAutocompleteTextview autoCompleteTextView;
    public final String text;

    public SetAutoCompleteTextRunnable(ZFAutocompleteTextview autoCompleteTextView, String text) {
        this.autoCompleteTextView = autoCompleteTextView;
        // The text is captured once, so the view gets this value even if the source changes before
        // run.
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ZFAutocompleteTextview autoCompleteTextView = this.autoCompleteTextView;
        autoCompleteTextView.setText(text);
    }
}
