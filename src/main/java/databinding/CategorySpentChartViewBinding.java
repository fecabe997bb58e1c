package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * Binding of the category_spent_chart_view layout: one legend row of the dashboard's spending chart: the category's colour dot, name and share, and the row's loading placeholder.
 */
public final class CategorySpentChartViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final View expenseCategoryIndicator;
    public final TextView expenseCategoryLabel;
    public final TextView expenseCategoryPercent;
    public final LinearLayout spendingOverviewListItems;
    public final View spendingOverviewListLoadingView;

    private CategorySpentChartViewBinding(View rootView) {
        root = (LinearLayout) rootView;
        expenseCategoryIndicator = find(rootView, R.id.expense_category_indicator);
        expenseCategoryLabel = find(rootView, R.id.expense_category_label);
        expenseCategoryPercent = find(rootView, R.id.expense_category_percent);
        spendingOverviewListItems = find(rootView, R.id.spending_overview_list_items);
        spendingOverviewListLoadingView = find(rootView, R.id.spending_overview_list_loading_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CategorySpentChartViewBinding bind(View rootView) {
        return new CategorySpentChartViewBinding(rootView);
    }

    public static CategorySpentChartViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategorySpentChartViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.category_spent_chart_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** The view with this id under rootView; a missing one throws, naming the id. */
    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
