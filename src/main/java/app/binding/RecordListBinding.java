package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.expense.R;

/**
 * Binding of the record_list layout: the list's own toolbar (shown where the list covers its host's), the filter
 * bar, the module list under its pull-to-refresh, the empty text and the loading indicator.
 */
public final class RecordListBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar listToolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ListView listView;
    public final TextView emptyView;
    public final ProgressBar loadingView;
    /** The bar above the rows: the filter (its picked name) and, on approvals lists, the view. */
    public final View filterLayout;
    public final TextView filterButton;
    public final TextView viewButton;

    private RecordListBinding(View rootView) {
        root = (LinearLayout) rootView;
        listToolbar = AppSyncFailureBinding.find(rootView, R.id.list_toolbar);
        swipeRefreshLayout = AppSyncFailureBinding.find(rootView, R.id.swipe_refresh_layout);
        listView = AppSyncFailureBinding.find(rootView, R.id.list_view);
        emptyView = AppSyncFailureBinding.find(rootView, R.id.empty_view);
        loadingView = AppSyncFailureBinding.find(rootView, R.id.loading_view);
        filterLayout = AppSyncFailureBinding.find(rootView, R.id.filter_layout);
        filterButton = AppSyncFailureBinding.find(rootView, R.id.filter_button);
        viewButton = AppSyncFailureBinding.find(rootView, R.id.view_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RecordListBinding bind(View rootView) {
        return new RecordListBinding(rootView);
    }

    public static RecordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.record_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
