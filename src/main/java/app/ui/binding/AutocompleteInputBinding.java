/*
 * Holds the views of an autocomplete input row and builds itself from an already inflated view.
 * bind looks up five ids in order: add_action, auto_loading_indicator, auto_title,
 * autocomplete_input_layout and cancel_action. It stops at the first one that is absent and throws
 * NullPointerException with that id's resource name. The add_action button must exist but is not
 * kept. The root must be a LinearLayout, or the cast fails.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputLayout;

import views.ViewFinder;

import com.zoho.expense.R;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class AutocompleteInputBinding {
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final ZFAutocompleteTextview autocompleteInput;
    public final TextInputLayout inputLayout;
    public final ImageButton cancelButton;

    public AutocompleteInputBinding(
            LinearLayout rootView,
            ProgressBar progress,
            ZFAutocompleteTextview zauto,
            TextInputLayout zauto_layout,
            ImageButton cancel) {
        this.rootLayout = rootView;
        this.progressBar = progress;
        this.autocompleteInput = zauto;
        this.inputLayout = zauto_layout;
        this.cancelButton = cancel;
    }

    /** The field, its clear button and its loading indicator under the names the delegate screens use. */
    public ZFAutocompleteTextview getAutocomplete() {
        return autocompleteInput;
    }

    public ImageButton getCancelAction() {
        return cancelButton;
    }

    public ProgressBar getLoadingIndicator() {
        return progressBar;
    }

    public static AutocompleteInputBinding bind(View rootView) {
        // id always holds the last id tried, so when a lookup fails the message names exactly that
        // view.
        int id;
        id = R.id.add_action;
        ImageButton add = (ImageButton) ViewFinder.findChildViewById(rootView, id);
        if (add != null) {
            id = R.id.auto_loading_indicator;
            ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.auto_title;
                ZFAutocompleteTextview auto = (ZFAutocompleteTextview) ViewFinder.findChildViewById(rootView, id);
                if (auto != null) {
                    id = R.id.autocomplete_input_layout;
                    TextInputLayout autoLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
                    if (autoLayout != null) {
                        id = R.id.cancel_action;
                        ImageButton cancel = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                        if (cancel != null) {
                            return new AutocompleteInputBinding((LinearLayout) rootView, progress, auto, autoLayout, cancel);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
