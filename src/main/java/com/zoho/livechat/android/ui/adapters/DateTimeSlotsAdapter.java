/*
 * Builds a date-then-time slot picker. The outer adapter shows one row per WidgetDateTimeSlots,
 * with the date as title and a nested four-column grid of that date's times, served by a
 * TimeSlotAdapter created at each bind. Every inner adapter reads and writes the outer selection
 * field, which holds the chosen slot as the date, a space, then the time, so at most one slot is
 * selected across all dates. Tapping a slot toggles that string and then rebinds the whole outer
 * list, which rebuilds every grid and repaints each slot against the new selection.
 */
package com.zoho.livechat.android.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.WidgetDateTimeSlots;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;

public class DateTimeSlotsAdapter extends RecyclerView.Adapter<DateTimeSlotsAdapter.DateTimeSlotViewHolder> {

    public ArrayList<WidgetDateTimeSlots> dateTimeSlots;

    /**
     * An empty string means no slot is chosen. Otherwise it holds "D T" for date D and time T, and
     * getSelection returns it unchanged.
     */
    public String selection = "";

    /**
     * Takes a raw ArrayList and assigns it to the typed field unchecked, so an entry that is not a
     * WidgetDateTimeSlots fails only when onBindViewHolder reads it.
     */
    public DateTimeSlotsAdapter(ArrayList dateTimeSlots){

        this.dateTimeSlots = dateTimeSlots;
    }

    @Override
    public int getItemCount() {
        if(dateTimeSlots==null){
            return 0;
        }
        return dateTimeSlots.size();
    }

    @NonNull
    @Override
    public DateTimeSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DateTimeSlotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_timeslot, parent, false));
    }

    public String getSelection(){
        return selection;
    }

    @Override
    public void onBindViewHolder(@NonNull DateTimeSlotViewHolder holder, int position) {
        WidgetDateTimeSlots item = dateTimeSlots.get(position);
        holder.slotTitleView.setText(item.getDate());
        // A fresh inner adapter on every bind means any rebind of this row rebuilds its slot grid
        // from item.getTimes().
        TimeSlotAdapter timeSlotAdapter = new TimeSlotAdapter(item.getDate(), item.getTimes());
        // Each holder owns one GridLayoutManager and reuses it across binds, because a layout
        // manager can be attached to only one RecyclerView.
        holder.slotsLayout.setLayoutManager(holder.gridLayoutManager);
        holder.slotsLayout.setAdapter(timeSlotAdapter);
    }

    public class DateTimeSlotViewHolder extends RecyclerView.ViewHolder {

        public TextView slotTitleView;
        public RecyclerView slotsLayout;
        public GridLayoutManager gridLayoutManager;

        public DateTimeSlotViewHolder(View itemView) {
            super(itemView);
            this.slotTitleView = itemView.findViewById(R.id.siq_timeslot_title);
            this.slotTitleView.setTypeface(DeviceConfig.getMediumFont());
            this.slotsLayout = itemView.findViewById(R.id.siq_timeslot_slot_layout);
            // Four slots per grid row; for example, six times fill one full row and two cells of a
            // second row.
            gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
        }
    }

    public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {

        /**
         * Raw list whose entries are turned into text by LiveChatUtil.getString at bind time.
         */
        public ArrayList times;
        public String date;

        public TimeSlotAdapter(String date, ArrayList times) {
            this.date = date;
            this.times = times;
        }

        @Override
        public int getItemCount() {
            if (times == null) {
                return 0;
            }
            return times.size();
        }

        @NonNull
        @Override
        public TimeSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TimeSlotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_timeslot_times, parent, false));
        }

        /**
         * Builds a filled, accent-coloured rectangle with 4 dp rounded corners for the selected
         * slot. A new drawable is made on each call, so no two views share one.
         */
        private GradientDrawable getSelectedShape(Context context) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DeviceConfig.dpToPx(4));
            drawable.setColor(ResourceUtil.getColorAttribute(context, R.attr.colorAccent));
            return drawable;
        }

        /**
         * Unselected slots get a 1 px grey outline with the same corner radius and no fill.
         */
        private GradientDrawable getUnSelectedShape(Context context) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DeviceConfig.dpToPx(4));
            drawable.setStroke(1, Color.parseColor("#545454"));
            return drawable;
        }

        @Override
        public void onBindViewHolder(@NonNull TimeSlotViewHolder holder, int position) {
            // The time text is captured for this binding, and the click handler below builds its
            // selection key from it.
            String time = LiveChatUtil.getString(times.get(position));
            holder.timeslotTextView.setText(time);
            // Including the date in the key keeps the same time under two different dates
            // distinct.
            if (selection.equals(date + " " + time)) {
                ViewCompat.setBackground(holder.parentView, getSelectedShape(holder.itemView.getContext()));
                holder.timeslotTextView.setTextColor(Color.WHITE);
            } else {
                ViewCompat.setBackground(holder.parentView, getUnSelectedShape(holder.parentView.getContext()));
                holder.timeslotTextView.setTextColor(Color.parseColor("#545454"));
            }
            holder.timeslotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the slot that is already selected clears the selection. Tapping any
                    // other slot replaces the selection, which is how only one slot stays
                    // selected.
                    if (selection.equals(date + " " + time)) {
                        selection = "";
                        ViewCompat.setBackground(holder.parentView, getUnSelectedShape(holder.parentView.getContext()));
                        holder.timeslotTextView.setTextColor(Color.parseColor("#545454"));
                    } else {
                        selection = date + " " + time;
                        ViewCompat.setBackground(holder.parentView, getSelectedShape(holder.itemView.getContext()));
                        holder.timeslotTextView.setTextColor(Color.WHITE);
                    }
                    // Rebinds every date row so that other rows drop their previous selection
                    DateTimeSlotsAdapter.this.notifyDataSetChanged();
                }
            });
        }

        public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout timeslotView;
            public TextView timeslotTextView;
            public LinearLayout parentView;

            public TimeSlotViewHolder(View itemView) {
                super(itemView);
                parentView = itemView.findViewById(R.id.siq_timeslot_parent);
                this.timeslotView = itemView.findViewById(R.id.siq_timeslot_view);
                this.timeslotTextView = itemView.findViewById(R.id.siq_timeslot_text);
                this.timeslotTextView.setTypeface(DeviceConfig.getRegularFont());
            }
        }
    }
}
