/*
 * Handles a tap on the time zone row. A new CategoryFragment gets a TimeZoneCallback bound back to
 * this listener's CalendarFragment, so the chosen zone flows into that fragment. The
 * CategoryFragment is then passed, with android.R.id.content as the container id, to the object
 * built on the activity's support fragment manager.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import activities.FragmentTransactionHelper;

public final class TimeZoneClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    public TimeZoneClickListener(CalendarFragment calendarFragment) {
        fragment = calendarFragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.timezoneCallback=new TimeZoneCallback(this);
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.d(android.R.id.content, categoryFragment, null, 1);
        transaction.c(null);
        transaction.i(true, true);
    }
}
