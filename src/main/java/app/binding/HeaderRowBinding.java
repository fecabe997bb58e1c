package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.zoho.expense.R;

/**
 * Binding of layout/header_row.xml, a section of the expense form.
 */
public final class HeaderRowBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout root;

    public HeaderRowBinding(LinearLayout contentRoot) {
        this.contentRoot = contentRoot;
        this.root = contentRoot;
    }

    public static HeaderRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderRowBinding bind(View rootView) {
        return new HeaderRowBinding((LinearLayout) rootView);
    }
}
