/*
 * Shows appointment slots grouped by date. Each outer row shows a date label and holds a
 * one-column inner list of times from a new TimeSlotTimesAdapter. The outer adapter's selectedSlot
 * string, written as "<date> <time>", is the single selection shared by every inner list. Taps go
 * through TimeSlotClickListener, which changes selectedSlot and calls notifyDataSetChanged on the
 * outer adapter so all inner lists are rebuilt and repaint their highlight.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat3.UiUtils;
import app.chat4.LabeledOptions;
import views.LayoutInflaterUtils;
import app.view.ViewCompatHelper;
import app.view.ViewCompatRegistry;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TimeSlotAdapter extends RecyclerView.Adapter{
    /**
     * May be null, giving no rows. Each entry's label serves as the date and its options as the
     * times.
     */
    public ArrayList<LabeledOptions> slots;
    /**
     * Must be non-null before any time row binds, since equals is called on it. "" means nothing
     * is selected.
     */
    public String selectedSlot;

    @Override
    public int getItemCount() {
        if(slots == null){
            return 0;
        } else{
            return slots.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_item_timeslot, parent, false);
        TimeSlotViewHolder timeSlotViewHolder = new TimeSlotViewHolder(view);
        timeSlotViewHolder.title = view.findViewById(R.id.siq_timeslot_title);
        timeSlotViewHolder.title.setTypeface(UiUtils.boldTypeface);
        timeSlotViewHolder.slotList = view.findViewById(R.id.siq_timeslot_slot_layout);
        // The single-column layout manager is created once per holder and reused on every bind of
        // that holder.
        timeSlotViewHolder.layoutManager = new GridLayoutManager(view.getContext(), 1);
        return timeSlotViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimeSlotViewHolder holder = (TimeSlotViewHolder) viewHolder;
        LabeledOptions item = slots.get(position);
        holder.title.setText(item.label);
        // A new inner adapter is made on each bind, so a notifyDataSetChanged on this adapter
        // rebuilds the inner rows from selectedSlot.
        TimeSlotTimesAdapter adapter = new TimeSlotTimesAdapter(item.label, item.options);
        holder.slotList.setLayoutManager(holder.layoutManager);
        holder.slotList.setAdapter(adapter);
    }

    public final class TimeSlotViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public RecyclerView slotList;
        public GridLayoutManager layoutManager;

        public TimeSlotViewHolder(View view) {
            super(view);
        }
    }

    public final class TimeSlotTimesAdapter extends RecyclerView.Adapter{
        public final ArrayList times;
        public final String date;
        // enclosing adapter, used by TimeSlotClickListener
        public final TimeSlotAdapter outer = TimeSlotAdapter.this;

        public TimeSlotTimesAdapter(String date,ArrayList times) {
            this.date = date;
            this.times = times;
        }
        @Override
        public int getItemCount() {
            if(times == null){
                return 0;
            } else{
                return times.size();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_item_timeslot_times, parent, false);
            TimeSlotTimesViewHolder timeSlotTimesViewHolder = new TimeSlotTimesViewHolder(view);
            timeSlotTimesViewHolder.parent = (LinearLayout) view.findViewById(R.id.siq_timeslot_parent);
            timeSlotTimesViewHolder.timeView = (RelativeLayout) view.findViewById(R.id.siq_timeslot_view);
            timeSlotTimesViewHolder.text = view.findViewById(R.id.siq_timeslot_text);
            timeSlotTimesViewHolder.text.setTypeface(UiUtils.typeface);
            return timeSlotTimesViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TimeSlotTimesViewHolder holder = (TimeSlotTimesViewHolder) viewHolder;
            // The formatted time is used both for display and as part of the selection key, so a
            // match depends on the same formatting.
            String timeslot = ChatUtils.formatPreview(times.get(position));
            holder.text.setText(timeslot);
            // Key example: date "Mon" and time "10:00" match only when selectedSlot is exactly
            // "Mon 10:00".
            if(selectedSlot.equals(date+" "+ timeslot)){
                Context context = holder.itemView.getContext();
                GradientDrawable backgroundSelected = new GradientDrawable();
                // Selected look: a rounded 4 dp background filled with the accent colour.
                backgroundSelected.setCornerRadius(UiUtils.dp(4));
                int colorId = ThemeUtils.resolveThemeColor(context, R.attr.colorAccent);
                backgroundSelected.setColor(colorId);
                WeakHashMap<View, ViewCompatHelper> helpers = ViewCompatRegistry.helpers;
                holder.parent.setBackground(backgroundSelected);
                // The unselected branch resets the text colour along with the background, so a
                // recycled view does not keep white text.
                holder.text.setTextColor(Color.WHITE);
            } else{
                Context context = holder.parent.getContext();
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(UiUtils.dp(4));
                int colorId = Color.parseColor("#545454");
                // Unselected look: a 1 px grey outline with grey text on the same rounded shape.
                background.setStroke(1,colorId);
                holder.text.setTextColor(colorId);
                WeakHashMap<View, ViewCompatHelper> helpers = ViewCompatRegistry.helpers;
                holder.parent.setBackground(background);
            }

            // Given the holder so the tap can repaint this row at once, before the outer notify
            // rebinds it.
            TimeSlotClickListener listener = new TimeSlotClickListener(this, timeslot, holder);
            holder.timeView.setOnClickListener(listener);
        }

        public final class TimeSlotTimesViewHolder extends RecyclerView.ViewHolder{
            public TextView text;
            public LinearLayout parent;
            public RelativeLayout timeView;

            public TimeSlotTimesViewHolder(View view) {
                super(view);
            }
        }
    }
}
