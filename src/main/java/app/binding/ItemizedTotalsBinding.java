package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * Binding of layout/itemized_totals.xml, a section of the expense form.
 */
public final class ItemizedTotalsBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout exchangeRateRow;

    public ItemizedTotalsBinding(LinearLayout contentRoot, LinearLayout exchangeRateRow) {
        this.contentRoot = contentRoot;
        this.exchangeRateRow = exchangeRateRow;
    }

    public static ItemizedTotalsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itemized_totals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemizedTotalsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.exchange_rate_row;
            LinearLayout exchangeRateRow = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateRow == null) {
                break missingId;
            }

            return new ItemizedTotalsBinding((LinearLayout) rootView, exchangeRateRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
