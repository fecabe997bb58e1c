/*
 * Shows a searchable list of time zones in a fragment with its own toolbar, and hands the chosen
 * zone to a TimeZonePicker. onCreateView loads the zone list from TimeZoneUtil, binds it to a
 * RecyclerView through the inner adapter and installs the toolbar as the activity's action bar.
 * After that, every change to the search text replaces timeZonesList and redraws the adapter. The
 * adapter reads the fragment's timeZonesList field directly on every bind and count, so swapping
 * the list and notifying is how the display refreshes. setTimeZonePicker must be called before a
 * row is tapped, because the click handler uses the picker without a null check.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.ui.listener.TimeZonePicker;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.TimeZoneUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

import r0.p.d.b;

public class WidgetTimeZoneFragment extends b implements SearchView.l {
    /**
     * Shared with the adapter. Each entry is a map read through its "id", "name" and "gmt" keys,
     * and the whole list is reassigned rather than edited in place.
     */
    public ArrayList<Map<String, Object>> timeZonesList = new ArrayList();
    public RecyclerView tzList;
    public TimeZonePicker timeZonePicker;
    /**
     * Null until onCreateView runs, which is why the query and collapse callbacks check it before
     * notifying.
     */
    public WidgetTimeZoneFragment.TimeZoneAdapter adapter;
    public Handler handler = new Handler();

    public WidgetTimeZoneFragment() {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        return dialog;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the search action from
        // siq_menu_search remains.
        menu.clear();
        this.getActivity().getMenuInflater().inflate(R.menu.siq_menu_search, menu);
        MenuItem searchitem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView)searchitem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);
        // This is the largest int value, so the expanded search field has no width cap and can
        // fill the toolbar.
        searchView.setMaxWidth(2147483647);
        // Hide the magnifier icon inside the search field
        ((ImageView)searchView.findViewById(r0.b.f_2.search_mag_icon)).setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        AutoCompleteTextView mSearchSrcTextView = (SearchView.SearchAutoComplete)searchView.findViewById(r0.b.f_2.search_src_text);
        mSearchSrcTextView.setTypeface(DeviceConfig.getRegularFont());
        mSearchSrcTextView.setHint(R.string.abc_search_hint);
        // Expansion is always allowed. Collapse only redraws and does not reset timeZonesList, so
        // the last filtered list stays shown.
        searchitem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            public boolean onMenuItemActionCollapse(MenuItem item) {
                if(WidgetTimeZoneFragment.this.adapter != null) {
                    WidgetTimeZoneFragment.this.adapter.notifyDataSetChanged();
                }

                return true;
            }
        });
    }

    /**
     * Returning false leaves the submit action to the SearchView's default handling; filtering
     * already happens as the text changes.
     */
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    public boolean onQueryTextChange(String s) {
        // The query is trimmed and lowercased before lookup, so "  Asia " becomes "asia".
        // onCreateView passes null instead when it builds the first list.
        this.timeZonesList = TimeZoneUtil.getZonesList(s.trim().toLowerCase());
        if(this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        return false;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_timezone_picker, container, false);
        Toolbar mToolBar = (Toolbar)view.findViewById(R.id.siq_dialog_toolbar);
        // An empty title leaves room in the toolbar for the navigation icon and the search field.
        mToolBar.setTitle("");
        ((AppCompatActivity)this.getActivity()).setSupportActionBar(mToolBar);
        ActionBar actionBar = ((AppCompatActivity)this.getActivity()).getSupportActionBar();
        if(actionBar != null) {
            actionBar.c(true);
            actionBar.f(true);
            actionBar.d(R.drawable.salesiq_vector_navigation_back);
        }

        // The tint is skipped when the toolbar has no navigation icon.
        if(mToolBar.getNavigationIcon() != null) {
            mToolBar.getNavigationIcon().setColorFilter(ResourceUtil.getColorAttribute(mToolBar.getContext(), R.attr.siq_toolbar_iconcolor), PorterDuff.Mode.SRC_ATOP);
        }

        // This must be loaded before the adapter is attached, because getItemCount and the scroll
        // index below both read this list.
        this.timeZonesList = TimeZoneUtil.getZonesList((String)null);
        this.tzList = (RecyclerView)view.findViewById(R.id.siq_timezone_list);
        this.adapter = new WidgetTimeZoneFragment.TimeZoneAdapter();
        this.tzList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.tzList.setAdapter(this.adapter);
        // Scroll to the device's current time zone
        this.tzList.c(TimeZoneUtil.getTimeZoneIndex(this.timeZonesList, TimeZone.getDefault().getID()));
        // Asks for onCreateOptionsMenu, which adds the search view whose callbacks filter the
        // list.
        this.setHasOptionsMenu(true);
        return view;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation button and a row tap close the picker the same way: hide the keyboard,
        // then go back through the activity.
        if(item.getItemId() == 16908332) {
            LiveChatUtil.hideKeyboard(this.getView());
            this.getActivity().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void setTimeZonePicker(TimeZonePicker timeZonePicker) {
        this.timeZonePicker = timeZonePicker;
    }

    public class TimeZoneAdapter extends RecyclerView.e<WidgetTimeZoneFragment.TimeZoneAdapter.TimeZoneViewHolder> {
        /**
         * Read once when the adapter is built. If the device zone changes while the list is open,
         * the "current" marker stays on the old zone.
         */
        public String defaultId;

        public TimeZoneAdapter() {
            this.defaultId = TimeZone.getDefault().getID();
        }

        public WidgetTimeZoneFragment.TimeZoneAdapter.TimeZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.new TimeZoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_timezone, parent, false));
        }

        public void onBindViewHolder(WidgetTimeZoneFragment.TimeZoneAdapter.TimeZoneViewHolder holder, int position) {
            // The position indexes the current timeZonesList, so the list and the last notify must
            // agree or get() can go out of range.
            holder.render((Map)WidgetTimeZoneFragment.this.timeZonesList.get(position));
        }

        public int getItemCount() {
            return WidgetTimeZoneFragment.this.timeZonesList.size();
        }

        public class TimeZoneViewHolder extends RecyclerView.z {
            public TextView titleView;
            public TextView descView;

            public TimeZoneViewHolder(View view) {
                super(view);
                this.titleView = (TextView)view.findViewById(R.id.siq_tz_title);
                this.titleView.setTypeface(DeviceConfig.getRegularFont());
                this.descView = (TextView)view.findViewById(R.id.siq_tz_offset);
                this.descView.setTypeface(DeviceConfig.getRegularFont());
            }

            public void render(final Map<String, Object> tzInfo) {
                String zoneName = LiveChatUtil.getString(tzInfo.get("name"));
                // The ids are compared case-insensitively. For the matching row, the name is
                // passed as the argument to the "current" format string, so only that row's title
                // changes.
                if(TimeZoneAdapter.this.defaultId.equalsIgnoreCase(LiveChatUtil.getString(tzInfo.get("id")))) {
                    zoneName = WidgetTimeZoneFragment.this.getString(R.string.livechat_widgets_timezone_current, new Object[]{zoneName});
                }

                this.titleView.setText(zoneName);
                this.descView.setText(LiveChatUtil.getString(tzInfo.get("gmt")));
                // The listener is set again on each bind and captures this row's map, so a
                // recycled view reports the zone it now shows.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The whole map is passed on, not just its id. This throws if
                        // setTimeZonePicker was never called.
                        WidgetTimeZoneFragment.this.timeZonePicker.onTimeZoneSelect(tzInfo);
                        LiveChatUtil.hideKeyboard(TimeZoneViewHolder.this.itemView);
                        WidgetTimeZoneFragment.this.getActivity().onBackPressed();
                    }
                });
            }
        }
    }
}
