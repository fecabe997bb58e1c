/*
 * Inflates a tag row and binds its remove button, autocomplete input and name text under a
 * LinearLayout root. inflate looks the three up in order, builds the holder only when all are
 * found, and otherwise throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoRegularTextView;

public final class ReportingTagItemBinding {
    @NonNull
    public final AppCompatAutoCompleteTextView autocompleteText;
    @NonNull
    public final RobotoRegularTextView nameText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatImageView removeButton;

    public ReportingTagItemBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView removeButton, @NonNull AppCompatAutoCompleteTextView autocompleteText, @NonNull RobotoRegularTextView nameText) {
        this.root = root;
        this.removeButton = removeButton;
        this.autocompleteText = autocompleteText;
        this.nameText = nameText;
    }

    @NonNull
    public static ReportingTagItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false the row comes back detached, so the caller
        // adds it to a container itself.
        View view = layoutInflater.inflate(R.layout.reporting_tag_item_view, null, false);
        // i follows the lookup in progress; e.g. a found remove_selected_tag with no
        // reporting_tag_autocomplete leaves i at reporting_tag_autocomplete, which the message
        // then names.
        int i = R.id.remove_selected_tag;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.remove_selected_tag);
        if (appCompatImageView != null) {
            i = R.id.reporting_tag_autocomplete;
            AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView)ViewBindings.findChildViewById(view, R.id.reporting_tag_autocomplete);
            if (appCompatAutoCompleteTextView != null) {
                i = R.id.reporting_tag_name;
                RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.reporting_tag_name);
                // The LinearLayout cast runs only after all three lookups succeed.
                if (robotoRegularTextView != null)
                    return new ReportingTagItemBinding((LinearLayout)view, appCompatImageView, appCompatAutoCompleteTextView, robotoRegularTextView);
            }
        }
        // getResourceName renders the id in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
