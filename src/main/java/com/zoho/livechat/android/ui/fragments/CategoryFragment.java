/*
 * Full-screen timezone picker dialog that loads the zone list from TimeZoneHelper, shows each
 * entry's name and GMT offset in a RecyclerView, scrolls to the device's zone and filters the list
 * from a toolbar SearchView. The timezones field is the shared state. onCreateView and
 * onQueryTextChange replace it, and the inner adapter reads it on every count and bind, so a new
 * list only appears after notifyDataSetChanged. Each row click goes to CategorySelectClickListener
 * with the row holder and its map.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MapResultCallback;
import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat.TimeZoneHelper;
import app.chat3.UiUtils;

import views.LayoutInflaterUtils;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

public class CategoryFragment extends DialogFragment implements SearchView.OnQueryTextListener {
    public RecyclerView recyclerView;
    public TimezoneAdapter timezoneAdapter;
    /**
     * Result callback for the picked zone; it is assigned from outside, as TimezoneClickListener
     * does, rather than by this class.
     */
    public MapResultCallback timezoneCallback;
    /**
     * Current list of zone maps, read here by the keys "id", "name" and "gmt"; each search
     * replaces the whole list.
     */
    public ArrayList<Map<String, Object>> timezones = new ArrayList<>();

    public CategoryFragment() {
        new Handler();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // no title bar
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_timezone_picker, container, false);
        Toolbar toolbar = view.findViewById(R.id.siq_dialog_toolbar);
        toolbar.setTitle(getString(R.string.livechat_widgets_calendar_timezone));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_navigation_back);
        }

        // The tint only applies if the toolbar ended up with a navigation icon, which the up
        // indicator set above provides.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(ThemeUtils.resolveThemeColor(toolbar.getContext(), R.attr.siq_toolbar_iconcolor), PorterDuff.Mode.SRC_ATOP);

        // Loaded with a null query before the list is built, because getCurrentTimezone below
        // scans this field to find the scroll target.
        timezones = TimeZoneHelper.searchTimeZones(null);
        recyclerView = view.findViewById(R.id.siq_timezone_list);
        timezoneAdapter = new TimezoneAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(timezoneAdapter);
        // The scroll target is the index of the device's default zone, or -1 when no entry's id
        // matches it.
        recyclerView.scrollToPosition(getCurrentTimezone());
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        this.getActivity().getMenuInflater().inflate(R.menu.siq_menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(this);
        // Keeps the field expanded instead of showing a collapsed icon, and lets it take the whole
        // toolbar width.
        searchView.setIconifiedByDefault(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        // A zero-by-zero layout hides the magnifier icon inside the expanded field without
        // removing it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        searchIcon.setLayoutParams(layoutParams);
        SearchView.SearchAutoComplete searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(UiUtils.regularTypeface);
        searchText.setHint(R.string.abc_search_hint);

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Redraws the rows from whatever list the last query left in timezones; the list
                // is not reloaded on collapse.
                if (timezoneAdapter != null) {
                    timezoneAdapter.notifyDataSetChanged();
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
    }

    /**
     * Linear scan comparing each entry's "id" to TimeZone.getDefault().getID() with case-sensitive
     * equals; returns the first matching index, or -1 when nothing matches or the list is empty.
     */
    private int getCurrentTimezone() {
        String timezoneId = TimeZone.getDefault().getID();
        ArrayList<Map<String, Object>> timezones = this.timezones;
        for(int i=0; i<timezones.size(); i++) {
            Map<String, Object> timezone = timezones.get(i);
            String id = (String) timezone.get("id");
            if(timezoneId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // The query is normalised before the lookup, so "  Asia " becomes "asia".
        String search = newText.trim().toLowerCase();
        // The adapter reads this field directly, so the notify below is what makes the new results
        // appear. Returning false leaves the default SearchView handling in place.
        timezones = TimeZoneHelper.searchTimeZones(search);
        if (timezoneAdapter != null) {
            timezoneAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before going back so it does not stay open over the previous
            // screen.
            ChatUtils.hideKeyboard(getView());
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final class TimezoneAdapter extends RecyclerView.Adapter {
        /**
         * Captured once when the adapter is created, so a device zone change while the picker is
         * open does not move the current label.
         */
        public final String localTimezoneId = TimeZone.getDefault().getID();

        public TimezoneAdapter() {
        }

        @Override
        public final int getItemCount() {
            // The size and the rows come from the outer fragment's timezones field at call time,
            // not from a copy held by the adapter.
            return timezones.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TimezoneViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.siq_item_timezone, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Map<String, Object> timezone = timezones.get(position);
            TimezoneViewHolder holderObj = (TimezoneViewHolder) holder;
            holderObj.bind(timezone);
        }

        public final class TimezoneViewHolder extends RecyclerView.ViewHolder {
            /**
             * Public handle on the enclosing fragment for anything holding this view holder, such
             * as the listener created in bind.
             */
            public final CategoryFragment fragment = CategoryFragment.this;
            public final TextView nameText;
            public final TextView offsetText;

            public TimezoneViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.siq_tz_title);
                nameText.setTypeface(UiUtils.regularTypeface);
                offsetText = itemView.findViewById(R.id.siq_tz_offset);
                offsetText.setTypeface(UiUtils.regularTypeface);
            }

            public void bind(final Map<String, Object> timezone) {
                String nameValue = ChatUtils.toStringValue(timezone.get("name"));
                // Unlike getCurrentTimezone, this match ignores case; the matching row's name is
                // wrapped in the current-zone string resource.
                if(localTimezoneId.equalsIgnoreCase(ChatUtils.toStringValue(timezone.get("id")))) {
                    nameValue = getString(R.string.livechat_widgets_timezone_current, nameValue);
                }
                nameText.setText(nameValue);
                String offset = ChatUtils.toStringValue(timezone.get("gmt"));
                offsetText.setText(offset);
                // A new listener is attached on every bind, so a recycled row always reports the
                // map it currently shows.
                itemView.setOnClickListener(new CategorySelectClickListener(this, timezone));
            }
        }
    }
}
