package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;

/**
 * Binding of layout/expense_date.xml, a section of the expense form.
 */
public final class ExpenseDateBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularEditText expenseDateET;

    public ExpenseDateBinding(LinearLayout contentRoot, RobotoRegularEditText expenseDateET) {
        this.contentRoot = contentRoot;
        this.expenseDateET = expenseDateET;
    }

    public static ExpenseDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expense_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExpenseDateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.expense_date_e_t;
            RobotoRegularEditText expenseDateET = ViewBindings.findChildViewById(rootView, id);
            if (expenseDateET == null) {
                break missingId;
            }

            return new ExpenseDateBinding((LinearLayout) rootView, expenseDateET);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
