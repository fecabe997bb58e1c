package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;

/**
 * Binding of layout/exchange_rate_input.xml, a section of the expense form.
 */
public final class ExchangeRateInputBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularEditText exchangeRateEditText;

    public ExchangeRateInputBinding(LinearLayout contentRoot, RobotoRegularEditText exchangeRateEditText) {
        this.contentRoot = contentRoot;
        this.exchangeRateEditText = exchangeRateEditText;
    }

    public static ExchangeRateInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.exchange_rate_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExchangeRateInputBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.exchange_rate_edit_text;
            RobotoRegularEditText exchangeRateEditText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateEditText == null) {
                break missingId;
            }

            return new ExchangeRateInputBinding((LinearLayout) rootView, exchangeRateEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
