/*
 * Shows a list of log strings in an AlertDialog with a title and a positive and a negative button.
 * The constructor builds the dialog and registers itself as the show listener. init then stores
 * the entries, sets the title and builds a RecyclerView layout. showDialog attaches that layout,
 * shows the dialog and sizes its window. onShow styles the buttons once they exist. The nested
 * adapter reads the outer logs field, so rows reflect whatever list init last assigned.
 */
package com.zoho.livechat.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import common.CustomTypefaceSpan;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

public class RequestLogDialog implements DialogInterface.OnShowListener {

    public AlertDialog alertDialog;
    public Context context;
    public RecyclerView logRecyclerView;
    public ArrayList<String> logs = new ArrayList<>();
    public RelativeLayout parentLayout;

    /**
     * Both buttons report to the same listener, which can tell them apart by the which argument it
     * receives.
     */
    public RequestLogDialog(Context alertContext, DialogInterface.OnClickListener clickListener) {
        context = alertContext;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setPositiveButton(context.getString(R.string.livechat_requestlog_positive_button), clickListener);
        builder.setNegativeButton(context.getString(R.string.livechat_requestlog_negative_button), clickListener);

        alertDialog = builder.create();
        alertDialog.setOnShowListener(this);
    }

    /**
     * Creates one row per entry in the outer logs list, looked up by position each time a row is
     * bound.
     */
    public class LogViewAdapter extends RecyclerView.Adapter<LogViewAdapter.LogViewHolder> {

        private LogViewAdapter() {
        }

        @Override
        public void onBindViewHolder(LogViewHolder holder, int position) {
            // Runs on every bind, so the theme's secondary text color replaces the fixed color set
            // when the row was created.
            holder.textView.setTextColor(ResourceUtil.getColorAttribute(context, android.R.attr.textColorSecondary));
            holder.textView.setText(logs.get(position));
        }

        @Override
        public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView with no wrapping layout, which is what LogViewHolder
            // casts back to.
            TextView v = new TextView(context);
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            v.setTextColor(Color.parseColor("#99000000"));
            v.setTypeface(DeviceConfig.getRegularFont());
            LogViewHolder vh = new LogViewHolder(v);
            return vh;
        }


        @Override
        public int getItemCount() {
            return logs.size();
        }

        public class LogViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public LogViewHolder(View v) {
                super(v);
                textView = (TextView) v;
                textView.setTypeface(DeviceConfig.getRegularFont());
            }
        }
    }

    /**
     * Must run before showDialog, which passes parentLayout to the dialog. The caller's list is
     * kept by reference and read directly by the adapter.
     */
    public void init(ArrayList<String> logEntries) {
        logs = logEntries;

        // Control style changes
        Typeface tf = DeviceConfig.getRegularFont();
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(tf);
        SpannableString spannableString = new SpannableString(context.getString(R.string.livechat_requestlog_title));
        // The span runs from 0 to the full length, so every character of the title gets the
        // regular font.
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alertDialog.setTitle(spannableString);

        // Setup layout
        parentLayout = new RelativeLayout(context);
        logRecyclerView = new RecyclerView(context);
        logRecyclerView.setHasFixedSize(true);
        logRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        logRecyclerView.setAdapter(new LogViewAdapter());

        parentLayout.addView(logRecyclerView);
        RelativeLayout.LayoutParams lv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        logRecyclerView.setLayoutParams(lv);
        // Leaves 24dp on the sides and bottom and 16dp on top, each converted to pixels.
        logRecyclerView.setPadding(DeviceConfig.dpToPx(24), DeviceConfig.dpToPx(16), DeviceConfig.dpToPx(24), DeviceConfig.dpToPx(24));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(lp);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton only returns the buttons once the dialog has been shown, which is why this
        // styling happens in onShow and not in the constructor.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchAccentColor(context));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtil.fetchAccentColor(context));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(DeviceConfig.getRegularFont());
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(DeviceConfig.getRegularFont());
    }

    public void showDialog() {
        // The view is set before show so that it becomes part of the dialog's content.
        alertDialog.setView(parentLayout);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The layout is applied after show so it takes effect on the created window. The width is
        // the device width minus 60dp, and the height is two thirds of the device height,
        // truncated. For example, a height of 1920 gives 1280.
        window.setLayout(DeviceConfig.getDeviceWidth() - DeviceConfig.dpToPx(60), (int) (DeviceConfig.getDeviceHeight() / 1.5));
    }
}
