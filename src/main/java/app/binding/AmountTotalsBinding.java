package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/amount_totals.xml, a section of the expense form.
 */
public final class AmountTotalsBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularEditText amountEditText;
    public final LinearLayout exchangeRateRow;
    public final LinearLayout reportTotalLayout;
    public final RobotoRegularTextView reportTotalLabel;
    public final RobotoRegularTextView reportTotalValue;

    public AmountTotalsBinding(LinearLayout contentRoot, RobotoRegularEditText amountEditText, LinearLayout exchangeRateRow, LinearLayout reportTotalLayout, RobotoRegularTextView reportTotalLabel, RobotoRegularTextView reportTotalValue) {
        this.contentRoot = contentRoot;
        this.amountEditText = amountEditText;
        this.exchangeRateRow = exchangeRateRow;
        this.reportTotalLayout = reportTotalLayout;
        this.reportTotalLabel = reportTotalLabel;
        this.reportTotalValue = reportTotalValue;
    }

    public static AmountTotalsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.amount_totals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AmountTotalsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.amount_edit_text;
            RobotoRegularEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) {
                break missingId;
            }

            id = R.id.exchange_rate_row;
            LinearLayout exchangeRateRow = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateRow == null) {
                break missingId;
            }

            id = R.id.report_total_layout;
            LinearLayout reportTotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportTotalLayout == null) {
                break missingId;
            }

            id = R.id.report_total_label;
            RobotoRegularTextView reportTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (reportTotalLabel == null) {
                break missingId;
            }

            id = R.id.report_total_value;
            RobotoRegularTextView reportTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (reportTotalValue == null) {
                break missingId;
            }

            return new AmountTotalsBinding((LinearLayout) rootView, amountEditText, exchangeRateRow, reportTotalLayout, reportTotalLabel, reportTotalValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
