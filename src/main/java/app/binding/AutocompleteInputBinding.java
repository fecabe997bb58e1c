package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.expense.R;
import com.zoho.finance.views.ZFAutocompleteTextview;

/**
 * Binding of layout/autocomplete_input.xml: a search field with its suggestions, its loading
 * indicator and its add and clear actions.
 */
public final class AutocompleteInputBinding {
    public final LinearLayout root;
    public final ImageButton addAction;
    public final ProgressBar loadingIndicator;
    public final ZFAutocompleteTextview autoTitle;
    public final TextInputLayout autocompleteInputLayout;
    public final ImageButton cancelAction;

    public AutocompleteInputBinding(LinearLayout root, ImageButton addAction, ProgressBar loadingIndicator,
                                    ZFAutocompleteTextview autoTitle, TextInputLayout autocompleteInputLayout, ImageButton cancelAction) {
        this.root = root;
        this.addAction = addAction;
        this.loadingIndicator = loadingIndicator;
        this.autoTitle = autoTitle;
        this.autocompleteInputLayout = autocompleteInputLayout;
        this.cancelAction = cancelAction;
    }

    public static AutocompleteInputBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.add_action;
            ImageButton addAction = ViewBindings.findChildViewById(rootView, id);
            if (addAction == null) {
                break missingId;
            }
            id = R.id.auto_loading_indicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.auto_title;
            ZFAutocompleteTextview autoTitle = ViewBindings.findChildViewById(rootView, id);
            if (autoTitle == null) {
                break missingId;
            }
            id = R.id.autocomplete_input_layout;
            TextInputLayout autocompleteInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteInputLayout == null) {
                break missingId;
            }
            id = R.id.cancel_action;
            ImageButton cancelAction = ViewBindings.findChildViewById(rootView, id);
            if (cancelAction == null) {
                break missingId;
            }
            return new AutocompleteInputBinding((LinearLayout) rootView, addAction, loadingIndicator, autoTitle, autocompleteInputLayout, cancelAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
