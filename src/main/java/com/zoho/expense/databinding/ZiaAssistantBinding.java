package com.zoho.expense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zoho.expense.R;

/**
 * Binding of the zia_assistant layout: the collapsible getting-started header and the list of
 * pending tasks, both inside one scroll view.
 */
public final class ZiaAssistantBinding implements ViewBinding {
    public final ScrollView root;
    public final ScrollView scrollView;
    public final Header header;
    public final TextView emptyView;
    public final LinearLayout taskList;

    private ZiaAssistantBinding(View rootView) {
        root = (ScrollView) rootView;
        scrollView = root;
        header = new Header(HomeScreenBinding.find(rootView, R.id.header));
        emptyView = HomeScreenBinding.find(rootView, R.id.empty_view);
        taskList = HomeScreenBinding.find(rootView, R.id.task_list);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ZiaAssistantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.zia_assistant, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return new ZiaAssistantBinding(rootView);
    }

    /** Binding of the zia_getting_started header: its title row with the arrow and the body of actions. */
    public static final class Header {
        public final View root;
        public final LinearLayout titleLayout;
        public final ImageView arrow;
        public final LinearLayout body;
        public final Button recordExpense;
        public final Button scanReceipt;
        public final Button trackMileage;

        Header(View rootView) {
            root = rootView;
            titleLayout = HomeScreenBinding.find(rootView, R.id.title_layout);
            arrow = HomeScreenBinding.find(rootView, R.id.arrow);
            body = HomeScreenBinding.find(rootView, R.id.body);
            recordExpense = HomeScreenBinding.find(rootView, R.id.record_expense);
            scanReceipt = HomeScreenBinding.find(rootView, R.id.scan_receipt);
            trackMileage = HomeScreenBinding.find(rootView, R.id.track_mileage);
        }
    }
}
