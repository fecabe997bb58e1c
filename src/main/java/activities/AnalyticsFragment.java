package activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zoho.expense.R;

import java.util.ArrayList;

import expense.report.ExpensesByCategoryReport;

import model.analytics.expense.ExpensesByCategory;

import service.ZExpenseService;

import util.DetachableResultReceiver;

/**
 * The spend overview the dashboard opens (Analytics): what was spent per category between the
 * "from_date" and "to_date" arguments, loaded through the expense service like the category report.
 */
public class AnalyticsFragment extends Fragment implements DetachableResultReceiver.ResultListener {
    /** The page of the report this fragment shows. */
    public int page;
    public LinearLayout rowsLayout;
    public TextView emptyView;

    public AnalyticsFragment() {
    }

    public AnalyticsFragment(int page) {
        this.page = page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page", page);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        rowsLayout = new LinearLayout(inflater.getContext());
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(R.string.loading);
        rowsLayout.addView(emptyView);
        scrollView.addView(rowsLayout);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler(Looper.getMainLooper()));
        receiver.setReceiver(this);
        Bundle arguments = getArguments();
        Intent serviceIntent = new Intent(getActivity(), ZExpenseService.class);
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", receiver);
        serviceIntent.putExtra("entity", 28);
        serviceIntent.putExtra("page", page + 1);
        serviceIntent.putExtra("startDate", arguments != null ? arguments.getString("from_date") : null);
        serviceIntent.putExtra("endDate", arguments != null ? arguments.getString("to_date") : null);
        getActivity().startService(serviceIntent);
    }

    /** The service's answer: 3 carries the report, 2 an error. */
    @Override
    public void onTaskResult(int resultCode, Bundle resultData) {
        if (rowsLayout == null || getActivity() == null) {
            return;
        }
        if (resultCode == 3 && resultData.containsKey("expensesByCategory")) {
            ExpensesByCategoryReport report = (ExpensesByCategoryReport) resultData.getSerializable("expensesByCategory");
            showCategories(report != null ? report.categories : null);
        } else if (resultCode == 2) {
            emptyView.setText(R.string.zohoinvoice_android_common_networkErrorTitle);
        }
    }

    private void showCategories(ArrayList<ExpensesByCategory> categories) {
        if (categories == null || categories.isEmpty()) {
            emptyView.setText(R.string.finance_android_common_list_empty_msg);
            return;
        }
        rowsLayout.removeAllViews();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (ExpensesByCategory category : categories) {
            View row = inflater.inflate(R.layout.report_row, rowsLayout, false);
            ((TextView) row.findViewById(R.id.name)).setText(category.getCategory_name());
            ((TextView) row.findViewById(R.id.count)).setText(category.getCount());
            ((TextView) row.findViewById(R.id.amount_one)).setText(category.getAmount_formatted());
            rowsLayout.addView(row);
        }
    }
}
