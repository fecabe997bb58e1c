/*
 * Click handler for a row in CategoryFragment's timezone list: it hands the captured selections
 * map to the fragment's timezoneCallback, hides the keyboard from the row view, then presses back
 * on the fragment's activity to leave the list.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import app.chat.ChatUtils;

import java.util.Map;

public final class CategorySelectClickListener implements View.OnClickListener {
    public final CategoryFragment.TimezoneAdapter.TimezoneViewHolder holder;
    public final Map selections;

    public CategorySelectClickListener(CategoryFragment.TimezoneAdapter.TimezoneViewHolder holder, Map selections) {
        this.holder = holder;
        this.selections = selections;
    }

    @Override
    public final void onClick(View view) {
        CategoryFragment.TimezoneAdapter.TimezoneViewHolder holder = this.holder;
        CategoryFragment fragment = holder.fragment;

        fragment.timezoneCallback.onMapResult(this.selections);

        ChatUtils.hideKeyboard(holder.itemView);

        holder.fragment.getActivity().onBackPressed();
    }
}
