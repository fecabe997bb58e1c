package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/currency_row.xml, a section of the expense form.
 */
public final class CurrencyRowBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularTextView currencyBin;

    public CurrencyRowBinding(LinearLayout contentRoot, RobotoRegularTextView currencyBin) {
        this.contentRoot = contentRoot;
        this.currencyBin = currencyBin;
    }

    public static CurrencyRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.currency_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CurrencyRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.currency_bin;
            RobotoRegularTextView currencyBin = ViewBindings.findChildViewById(rootView, id);
            if (currencyBin == null) {
                break missingId;
            }

            return new CurrencyRowBinding((LinearLayout) rootView, currencyBin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
