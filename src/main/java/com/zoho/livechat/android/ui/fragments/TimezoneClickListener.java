/*
 * Click handler for the timezone row of WidgetDetailFragment. It builds a CategoryFragment picker,
 * adds it over the activity's content view and routes selections back through
 * TimezoneSelectionListener.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import activities.FragmentTransactionHelper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

public final class TimezoneClickListener implements View.OnClickListener {
    public final WidgetDetailFragment fragment;

    public TimezoneClickListener(WidgetDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
        // This local shadows the field; the field still names the detail screen, and the callback
        // below reaches it through this listener.
        CategoryFragment fragment = new CategoryFragment();
        fragment.timezoneCallback = new TimezoneSelectionListener(this);
        a_2 transaction = new a_2(manager);
        transaction.d(android.R.id.content, fragment, null, 1);
        transaction.c(null);
        transaction.i(true, true);
    }
}
