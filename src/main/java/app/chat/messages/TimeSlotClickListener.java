/*
 * Toggles one time slot on tap. Tapping the selected slot clears the shared selection to "" and
 * repaints that row as unselected. Tapping any other slot stores "<date> <time>" and paints it
 * with the accent colour. The outer adapter is notified at the end so every other date's list
 * rebinds and drops any old highlight.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.chat.ThemeUtils;
import app.chat3.UiUtils;
import app.view.ViewCompatHelper;
import app.view.ViewCompatRegistry;

import com.zoho.expense.R;

import java.util.WeakHashMap;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final TimeSlotAdapter.TimeSlotTimesAdapter adapter;
    public final String time;
    public final TimeSlotAdapter.TimeSlotTimesAdapter.TimeSlotTimesViewHolder holder;

    public TimeSlotClickListener(TimeSlotAdapter.TimeSlotTimesAdapter adapter, String time, TimeSlotAdapter.TimeSlotTimesAdapter.TimeSlotTimesViewHolder holder) {
        this.adapter = adapter;
        this.time = time;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The key is built the same way as in the bind code, so the comparison stays in step with
        // what the row shows as selected.
        if(adapter.outer.selectedSlot.equals(adapter.date +" "+ time)){
            adapter.outer.selectedSlot = "";
            Context context = holder.parent.getContext();
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(UiUtils.dp(4));
            int colorId = Color.parseColor("#545454");
            background.setStroke(1,colorId);
            holder.text.setTextColor(colorId);
            WeakHashMap<View, ViewCompatHelper> helpers = ViewCompatRegistry.helpers;
            holder.parent.setBackground(background);
        } else{
            // Only one key is stored, so selecting here implicitly deselects a slot under any
            // date. That older row is repainted only by the notify below.
            adapter.outer.selectedSlot = adapter.date +" "+ time;
            Context context = holder.itemView.getContext();
            GradientDrawable backgroundSelected = new GradientDrawable();
            backgroundSelected.setCornerRadius(UiUtils.dp(4));
            int colorId = ThemeUtils.resolveThemeColor(context, R.attr.colorAccent);
            backgroundSelected.setColor(colorId);
            WeakHashMap<View, ViewCompatHelper> helpers = ViewCompatRegistry.helpers;
            holder.parent.setBackground(backgroundSelected);
            holder.text.setTextColor(Color.WHITE);
        }

        // Rebinds every date row, creating new inner adapters that read the updated selectedSlot,
        // so the repaint done above is replaced with matching state.
        adapter.outer.notifyDataSetChanged();

    }
}
