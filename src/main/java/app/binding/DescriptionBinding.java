/*
 * Binds a description block, made of an editable description field and its label, whose root is a
 * LinearLayout. Lookups run in a fixed order, and the first missing ID throws a
 * NullPointerException naming it. The root is also stored a second time, as descriptionLayout, for
 * callers that read it under that name.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class DescriptionBinding {

    public final EditText description;

    public final RobotoRegularTextView descriptionLabel;

    public final LinearLayout rootView;

    // The views the expense form reads under these names.
    public final LinearLayout descriptionLayout;
    /**
     * descriptionLayout ends up as the same LinearLayout as rootView, so showing or hiding either
     * one toggles the whole block, label and field together.
     */
    public DescriptionBinding(EditText description, RobotoRegularTextView descriptionLabel, LinearLayout rootView) {
        this.description = description;
        this.descriptionLabel = descriptionLabel;
        this.rootView = rootView;
        this.descriptionLayout = this.rootView;
    }

    public static DescriptionBinding bind(View rootView) {
        int id = R.id.description;
        // Unlike AmountFieldBinding, this lookup casts explicitly. A wrong view class throws
        // ClassCastException, and only a missing view yields null and the NullPointerException
        // below.
        EditText description = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.description_label;
        RobotoRegularTextView descriptionLabel = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast comes last, so both child checks run before a wrong root class can fail.
        return new DescriptionBinding(description, descriptionLabel, (LinearLayout) rootView);
    }
}
