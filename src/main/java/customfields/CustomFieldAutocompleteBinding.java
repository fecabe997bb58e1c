package customfields;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.expense.R;

/**
 * The trip form's other-travellers section (layout custom_field_autocomplete): the section and its
 * list of travellers.
 */
public final class CustomFieldAutocompleteBinding {
    public final LinearLayout root;
    public final LinearLayout detailsLayout;

    private CustomFieldAutocompleteBinding(LinearLayout root, LinearLayout detailsLayout) {
        this.root = root;
        this.detailsLayout = detailsLayout;
    }

    public static CustomFieldAutocompleteBinding bind(View root) {
        return new CustomFieldAutocompleteBinding((LinearLayout) root, root.findViewById(R.id.details_layout));
    }
}
