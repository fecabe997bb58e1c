/*
 * A dialog for picking a single date (with an optional time) or a start and end range (with
 * optional times), plus an optional time zone, for one chat input card. onCreateView inflates the
 * layout and binds the rows. onActivityCreated parses the card from the "data" argument, sets
 * which rows show, then runs handleFromDateView and handleToDateView. Those methods call into the
 * time handlers. The picker callbacks write the shared fields fromDate/fromTime/toDate/toTime and
 * re-run the later handlers, so the end is pushed after the start. Pressing the submit item packs
 * the choice into a Hashtable and a display string, hands both to calendarWidgetPicker and leaves
 * the screen.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.customviews.BoundTimePickerDialog;
import com.zoho.livechat.android.ui.listener.CalendarWidgetPicker;
import com.zoho.livechat.android.ui.listener.TimeZonePicker;
import common.CustomTypefaceSpan;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.TimeZoneUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class WidgetCalenderDialogFragement extends DialogFragment {

    /**
     * Clickable rows; each handle method populates its row only when onActivityCreated has left
     * that row VISIBLE.
     */
    public LinearLayout date1Parent, time1Parent, date2Parent, time2Parent, tzParent;
    public TextView date1TitleView, time1TitleView, date2TitleView, time2TitleView, tzTitleView;
    public TextView date1View, time1View, date2View, time2View, tzView;
    /**
     * Parsed card driving bounds and layout; a from/to value starting with "+" or "-" is read by
     * LiveChatUtil.getInteger as a day offset from today, any other value by LiveChatUtil.getLong
     * as epoch milliseconds.
     */
    public SalesIQMessageMeta.InputCard inputCard;
    public Toolbar toolbar;
    /**
     * Receives the display text and result table on submit; assigned through
     * setCalendarWidgetPicker.
     */
    public CalendarWidgetPicker calendarWidgetPicker;
    /**
     * Selected start and end instants; the picker callbacks replace them together with the
     * matching millisecond fields.
     */
    public Date fromDate,toDate;
    /**
     * Millisecond copies of the start and end; 0 means not yet seeded, and
     * handleFromTime/handleToTime then copy them from fromDate/toDate.
     */
    public long fromTime,toTime;
    /**
     * Time zone map read through its "gmt", "name" and "tz_name" keys; null until a card with a
     * time zone is shown.
     */
    public Map<String,Object> tzInfo;

    /**
     * Seeds the start date on first use, shows it, and wires the row to a DatePickerDialog bounded
     * by the card's from/to values, then moves on to the start time.
     */
    private void handleFromDateView() {
        if(date1Parent.getVisibility() == View.VISIBLE){
            if(fromDate == null){
                // Only an absolute from value becomes the initial start; a relative one such as
                // "+2" leaves the start at now and only limits the picker below.
                if(inputCard.getFrom() != null && !inputCard.getFrom().startsWith("+") && !inputCard.getFrom().startsWith("-")){
                    long date = LiveChatUtil.getLong(inputCard.getFrom());
                    fromDate = new Date(date);
                }else{
                    fromDate = new Date();
                }
            }
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            date1View.setText(format.format(fromDate));
            date1Parent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fromDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(date1Parent.getContext(), ResourceUtil.getDatePickerStyle(date1Parent.getContext()), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                            // Keeps the clock time already held in fromTime and swaps in the
                            // picked year, month and day; for a date-only card fromTime is still 0
                            // here, so the clock part comes from the epoch instant in the device
                            // zone.
                            Calendar cal= Calendar.getInstance();
                            cal.setTimeInMillis(fromTime);
                            cal.set(y,m,d);
                            fromTime = cal.getTimeInMillis();
                            fromDate = new Date(fromTime);
                            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                            date1View.setText(format.format(fromDate));
                            // Re-runs the end-date rules so a start moved past the end drags the
                            // end forward.
                            handleToDateView();
                        }
                    }, year, month, day);
                    if(inputCard.getFrom() != null){
                        Calendar cal = Calendar.getInstance();
                        long from = 0;
                        String getFrom = inputCard.getFrom();
                        // Example: "+3" gives today plus three days as the earliest selectable
                        // date; "-1" gives yesterday.
                        if(getFrom.startsWith("+") || getFrom.startsWith("-")){
                            int inc = LiveChatUtil.getInteger(getFrom);
                            cal.add(Calendar.DATE,inc);
                            from = cal.getTimeInMillis();
                        }else{
                            from = LiveChatUtil.getLong(getFrom);
                        }
                        datePickerDialog.getDatePicker().setMinDate(from);
                    }
                    if(inputCard.getTo() != null){
                        Calendar cal = Calendar.getInstance();
                        long to = 0;
                        String getTo = inputCard.getTo();
                        if(getTo.startsWith("+") || getTo.startsWith("-")){
                            int inc = LiveChatUtil.getInteger(getTo);
                            cal.add(Calendar.DATE,inc);
                        }else{
                            cal.setTimeInMillis(LiveChatUtil.getLong(getTo));
                        }
                        // For a date-only range the end must fall at least one day after the
                        // start, so the start's latest day is the bound minus one day; a bound on
                        // day 10 caps the start at day 9.
                        if(!inputCard.isTime() && "range-calendar".equals(inputCard.getType())){
                            //End date not selectable
                            cal.add(Calendar.DATE,-1);
                        }
                        to = cal.getTimeInMillis();
                        datePickerDialog.getDatePicker().setMaxDate(to);
                    }
                    datePickerDialog.show();
                }
            });
            // Runs after fromDate is set, because handleFromTime reads it when fromTime is 0.
            handleFromTime();
        }
    }

    /**
     * Does nothing unless the card asks for a time and the start-time row is visible; otherwise
     * fromTime stays as it was.
     */
    private void handleFromTime() {
        if(inputCard.isTime() && time1Parent.getVisibility() == View.VISIBLE){
            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            if(fromTime == 0){
                fromTime = fromDate.getTime();
            }
            // SimpleDateFormat.format(Object) accepts a Long and treats it as epoch milliseconds.
            time1View.setText(format.format(fromTime));
            time1Parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(fromTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    BoundTimePickerDialog timePickerDialog = new BoundTimePickerDialog(getContext(), ResourceUtil.getDatePickerStyle(time1Parent.getContext()), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int lhour, int lminute) {
                            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());

                            // Applies the picked hour and minute to the start's day, keeping its
                            // seconds and milliseconds, then lets handleToTime push the end past
                            // the new start.
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(fromDate);
                            cal.set(Calendar.MINUTE, lminute);
                            cal.set(Calendar.HOUR_OF_DAY,lhour);
                            fromTime = cal.getTimeInMillis();
                            fromDate = new Date(fromTime);

                            time1View.setText(format.format(fromTime));
                            handleToTime();
                        }
                    }, hour,minute,false);
                    // Only an absolute from bound limits the clock; its hour and minute become the
                    // earliest pickable time.
                    if(inputCard.getFrom() != null && !inputCard.getFrom().startsWith("+") && !inputCard.getFrom().startsWith("-")){
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(LiveChatUtil.getLong(inputCard.getFrom()));
                        timePickerDialog.setMin(cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
                    }
                    if(inputCard.getTo() != null && !inputCard.getTo().startsWith("+") && !inputCard.getTo().startsWith("-")){
                        Calendar cal = Calendar.getInstance();
                        long to = LiveChatUtil.getLong(inputCard.getTo());
                        // For a range the latest start is one minute before the bound, leaving
                        // room for an end at least one minute later; a bound at 18:00 caps the
                        // start at 17:59.
                        if("range-calendar".equals(inputCard.getType())){
                            cal.setTimeInMillis(to-60000);
                        }else{
                            cal.setTimeInMillis(to);
                        }
                        timePickerDialog.setMax(cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
                    }
                    timePickerDialog.show();
                }
            });
        }
    }

    /**
     * Seeds the end date, forces it after the start, shows it, and wires its picker; it returns at
     * once when the end-date row is hidden, as for a "calendar" card.
     */
    private void handleToDateView() {
        if(date2Parent.getVisibility() == View.VISIBLE){
            if(toDate == null){
                // With an absolute to bound the end starts as a copy of the start and is then
                // moved by the rules below; otherwise it starts at now.
                if(inputCard.getTo() != null && !inputCard.getTo().startsWith("+") && !inputCard.getTo().startsWith("-")){
                    long date = fromDate.getTime();
                    toDate = new Date(date);
                }else{
                    toDate = new Date();
                }
            }
            // With times, an end earlier than the start becomes equal to it; handleToTime then
            // moves it one minute later on that day.
            if(inputCard.isTime()){
                if(fromDate.getTime() > toDate.getTime()){
                    toDate = new Date(fromDate.getTime());
                    toTime = toDate.getTime();
                }
            }else{
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(fromDate);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(toDate);
                int year1 = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

                int year2 = calendar2.get(Calendar.YEAR);
                int month2 = calendar2.get(Calendar.MONTH);
                int day2 = calendar2.get(Calendar.DAY_OF_MONTH);

                // Year, month and day are compared. If the end falls on or before the
                // start's day, it becomes start plus one day.
                if(year1 > year2 || (year1 == year2 && (month1 > month2 || (month1 == month2 && day1 >= day2)))) {
                    // Example: a start and end both on day 5 give an end on day 6; Calendar.add
                    // rolls the month and year when the day overflows.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(fromDate);
                    cal.add(Calendar.DATE, 1);
                    toDate = cal.getTime();
                }
            }
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            date2View.setText(format.format(toDate));

            date2Parent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(toDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                            // As with the start picker, the clock part of toTime survives and only
                            // the year, month and day change.
                            Calendar cal= Calendar.getInstance();
                            cal.setTimeInMillis(toTime);
                            cal.set(y,m,d);
                            toTime = cal.getTimeInMillis();
                            toDate = new Date(toTime);
                            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                            date2View.setText(format.format(toDate));
                            handleToTime();
                        }
                    }, year, month, day);
                    // The earliest end day mirrors the rules above: the start's day when times are
                    // used, otherwise the day after the start. The local fromTime shadows the
                    // field and leaves it unchanged.
                    if(inputCard.isTime()){
                        datePickerDialog.getDatePicker().setMinDate(fromDate.getTime());
                    }else{
                        Calendar cal= Calendar.getInstance();
                        cal.setTime(fromDate);
                        cal.add(Calendar.DATE,1);
                        long fromTime = cal.getTimeInMillis();
                        datePickerDialog.getDatePicker().setMinDate(fromTime);
                    }
                    // The latest end day is the card's to bound as given, without the one-day
                    // pull-back used for the start picker.
                    if(inputCard.getTo() != null){
                        Calendar cal = Calendar.getInstance();
                        long to = 0;
                        String getTo = inputCard.getTo();
                        if(getTo.startsWith("+") || getTo.startsWith("-")){
                            int inc = LiveChatUtil.getInteger(getTo);
                            cal.add(Calendar.DATE,inc);
                            to = cal.getTimeInMillis();
                        }else{
                            to = LiveChatUtil.getLong(getTo);
                        }
                        datePickerDialog.getDatePicker().setMaxDate(to);
                    }
                    datePickerDialog.show();
                }
            });
            // Runs after toDate is settled, because handleToTime reads it when toTime is 0.
            handleToTime();
        }
    }

    /**
     * Seeds toTime, enforces an end at least one minute after the start when both fall on the same
     * calendar day, shows it, and wires the end-time picker.
     */
    private void handleToTime() {
        if(inputCard.isTime() && time2Parent.getVisibility() == View.VISIBLE){
            if(toTime == 0){
                toTime = toDate.getTime();
            }
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(fromTime);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(toTime);
            int date1 = calendar1.get(Calendar.DATE);
            int month1 = calendar1.get(Calendar.MONTH);

            int date2 = calendar2.get(Calendar.DATE);
            int month2 = calendar2.get(Calendar.MONTH);
            if(calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && month1 == month2 && date1 == date2){
                int hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
                int minute1 = calendar1.get(Calendar.MINUTE);

                int hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
                int minute2 = calendar2.get(Calendar.MINUTE);

                // Only hours and minutes are compared. Example: a start at 10:30 and an end at
                // 10:30 on the same day give an end at 10:31.
                if(hour1 > hour2 || (hour1 == hour2 && minute1 >= minute2)){
                    // Year, month and day are compared above.
                    toTime = fromTime+(1000*60); //Allow only after 1 minute than fromTime
                    toDate = new Date(toTime);
                }
            }

            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            time2View.setText(format.format(toTime));
            time2Parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(toTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    // Month and day of the current end, compared below with the day of the
                    // one-minute limit.
                    int month = calendar.get(Calendar.MONTH);
                    int date = calendar.get(Calendar.DATE);
                    BoundTimePickerDialog timePickerDialog = new BoundTimePickerDialog(getContext(), ResourceUtil.getDatePickerStyle(time2Parent.getContext()), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int lhour, int lminute) {
                            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(toDate);
                            cal.set(Calendar.MINUTE, lminute);
                            cal.set(Calendar.HOUR_OF_DAY,lhour);
                            toTime = cal.getTimeInMillis();
                            toDate = new Date(toTime);
                            time2View.setText(format.format(toTime));

                        }
                    }, hour,minute,false);
                    Calendar cal = Calendar.getInstance();
                    // Example: a start at 09:15 gives a limit of 09:16; a start at 23:59 gives a
                    // limit on the next day, which skips the bounds when the end is still on the
                    // start's day.
                    cal.setTimeInMillis(fromTime+(1000*60));//allow only after 1 minute than fromTime
                    int hourlimit = cal.get(Calendar.HOUR_OF_DAY);
                    int minutelimit = cal.get(Calendar.MINUTE);
                    int monthlimit = cal.get(Calendar.MONTH);
                    int datelimit = cal.get(Calendar.DATE);
                    if(cal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) || monthlimit != month || datelimit != date){
                        //fine,limit not needed
                    }else{
                        // The minimum and the absolute to bound's clock time apply only when the
                        // limit lands on the end's own day; otherwise the picker opens without
                        // bounds.
                        timePickerDialog.setMin(hourlimit,minutelimit);
                        if(inputCard.getTo() != null && !inputCard.getTo().startsWith("+") && !inputCard.getTo().startsWith("-")){
                            Calendar cal1 = Calendar.getInstance();
                            cal1.setTimeInMillis(LiveChatUtil.getLong(inputCard.getTo()));
                            timePickerDialog.setMax(cal1.get(Calendar.HOUR_OF_DAY),cal1.get(Calendar.MINUTE));
                        }
                    }
                    timePickerDialog.show();
                }
            });
        }
    }

    /**
     * Builds the screen from the "data" argument; with no arguments nothing is parsed and
     * inputCard stays null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // The argument holds a serialized table that HttpDataWraper.getObject turns back into
            // the string map SalesIQMessageMeta reads.
            Hashtable<String,String> data = (Hashtable<String,String>) HttpDataWraper.getObject(bundle.getString("data"));
            SalesIQMessageMeta meta = new SalesIQMessageMeta(data);
            SalesIQMessageMeta.InputCard card = meta.getInputCard();
            inputCard = card;
            String label = card.getLabel();
            if(label == null){
                toolbar.setTitle(R.string.livechat_widgets_calendar_schedule);
            }else{
                toolbar.setTitle(label);
            }
            ((TextView)(toolbar.getChildAt(0))).setTypeface(DeviceConfig.getRegularFont());
            // A "calendar" card gets one date and an optional time; any other type is handled as a
            // from/to range.
            if(card.getType().equalsIgnoreCase("calendar")){
                date1TitleView.setText(R.string.livechat_widgets_calendar_setdate);
                time1TitleView.setText(R.string.livechat_widgets_calendar_settime);
                date1Parent.setVisibility(View.VISIBLE);
                if(card.isTime()){
                    time1Parent.setVisibility(View.VISIBLE);
                }else{
                    time1Parent.setVisibility(View.GONE);
                }
                date2Parent.setVisibility(View.GONE);
                time2Parent.setVisibility(View.GONE);
            }else{
                if(card.isTime()){
                    time1Parent.setVisibility(View.VISIBLE);
                    time2Parent.setVisibility(View.VISIBLE);
                }else{
                    time1Parent.setVisibility(View.GONE);
                    time2Parent.setVisibility(View.GONE);
                }
                date1TitleView.setText(R.string.livechat_widgets_calendar_fromdate);
                time1TitleView.setText(R.string.livechat_widgets_calendar_fromtime);
                date2TitleView.setText(R.string.livechat_widgets_calendar_todate);
                time2TitleView.setText(R.string.livechat_widgets_calendar_totime);
            }
            // The start must be set up first, because the end-date rules read fromDate.
            handleFromDateView();
            handleToDateView();

            if(card.isTz()){
                tzParent.setVisibility(View.VISIBLE);
                tzTitleView.setText(R.string.livechat_widgets_calendar_timezone);
                // Starts from TimeZoneUtil's default and shows it as "gmt name".
                tzInfo = TimeZoneUtil.getDefaultTimeZone();
                tzView.setText(LiveChatUtil.getString(tzInfo.get("gmt"))+" "+LiveChatUtil.getString(tzInfo.get("name")));
                tzParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        WidgetTimeZoneFragment timeZoneFragment = new WidgetTimeZoneFragment();
                        timeZoneFragment.setTimeZonePicker(new TimeZonePicker() {
                            @Override
                            public void onTimeZoneSelect(Map<String, Object> timeZoneInfo) {
                                tzInfo = timeZoneInfo;
                                tzView.setText(LiveChatUtil.getString(timeZoneInfo.get("gmt"))+" "+LiveChatUtil.getString(timeZoneInfo.get("name")));
                            }
                        });
                        // The time zone list is laid over the whole activity content and put on
                        // the back stack, so going back returns here; a selection replaces tzInfo
                        // and the label.
                        fragmentManager.beginTransaction().add(android.R.id.content,timeZoneFragment).addToBackStack(null).commit();
                    }
                });
            }else{
                tzParent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drops the window title; the toolbar inflated in onCreateView serves as the header.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    /**
     * Replaces the activity's items with the calendar menu and sets the regular font on the first
     * item's title via a span over the whole text. This runs because onCreateView calls
     * setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.siq_menu_calendar, menu);
        Typeface typefaceRegular = DeviceConfig.getRegularFont();
        CustomTypefaceSpan span = new CustomTypefaceSpan(typefaceRegular);
        if(getContext() != null) {
            SpannableString newMenuTitle = new SpannableString(getContext().getString(R.string.livechat_widgets_done));
            newMenuTitle.setSpan(span, 0, newMenuTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menu.getItem(0).setTitle(newMenuTitle);
        }
    }
    /**
     * Inflates the layout, installs the toolbar as the action bar with a cancel icon chosen by
     * theme name, and binds every row and text view with the regular font.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.siq_dialog_fragment_calender, container, false);
        toolbar = (Toolbar) rootView.findViewById(R.id.siq_dialog_toolbar);
        if(getActivity() != null){
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        }
        // Casts the activity to AppCompatActivity to reach the support action bar set just above.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            if("LIGHT".equalsIgnoreCase(ResourceUtil.getthemename(toolbar.getContext()))){
                actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_cancel_light);
            }else{
                actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_cancel_dark);
            }
        }

        date1Parent = (LinearLayout) rootView.findViewById(R.id.siq_calender_from_date_parent);
        time1Parent = (LinearLayout) rootView.findViewById(R.id.siq_calender_from_time_parent);
        date2Parent = (LinearLayout) rootView.findViewById(R.id.siq_calender_to_date_parent);
        time2Parent = (LinearLayout) rootView.findViewById(R.id.siq_calender_to_time_parent);
        tzParent = (LinearLayout) rootView.findViewById(R.id.siq_calender_tz_parent);


        date1TitleView = (TextView) rootView.findViewById(R.id.siq_from_date_title);
        date1TitleView.setTypeface(DeviceConfig.getRegularFont());

        date1View = (TextView) rootView.findViewById(R.id.siq_from_date);
        date1View.setTypeface(DeviceConfig.getRegularFont());

        time1TitleView = (TextView) rootView.findViewById(R.id.siq_from_time_title);
        time1TitleView.setTypeface(DeviceConfig.getRegularFont());

        time1View = (TextView) rootView.findViewById(R.id.siq_from_time);
        time1View.setTypeface(DeviceConfig.getRegularFont());

        date2TitleView = (TextView) rootView.findViewById(R.id.siq_to_date_title);
        date2TitleView.setTypeface(DeviceConfig.getRegularFont());

        date2View = (TextView) rootView.findViewById(R.id.siq_to_date);
        date2View.setTypeface(DeviceConfig.getRegularFont());

        time2TitleView = (TextView) rootView.findViewById(R.id.siq_to_time_title);
        time2TitleView.setTypeface(DeviceConfig.getRegularFont());

        time2View = (TextView) rootView.findViewById(R.id.siq_to_time);
        time2View.setTypeface(DeviceConfig.getRegularFont());

        tzTitleView = (TextView) rootView.findViewById(R.id.siq_tz_title);
        tzTitleView.setTypeface(DeviceConfig.getRegularFont());

        tzView = (TextView) rootView.findViewById(R.id.siq_tz);
        tzView.setTypeface(DeviceConfig.getRegularFont());
        setHasOptionsMenu(true);
        return rootView;
    }
    /**
     * On submit, builds info with "type" and "value", where value is the serialized calValue
     * table, plus a readable summary, then passes both to calendarWidgetPicker and goes back. The
     * home button just goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.siq_submit) {
            Hashtable<String,String> info = new Hashtable<>();
            info.put("type",inputCard.getType());
            Hashtable<String,String> calValue = new Hashtable<>();
            // calValue keeps the GMT offset, while the display text below gets the "tz_name"
            // entry.
            if(inputCard.isTz() && tzInfo != null){
                calValue.put("tz",LiveChatUtil.getString(tzInfo.get("gmt")));
            }
            String displayValue = null;
            // A single date is shown with "MMM dd, yyyy" unless the card's format parses. A bad
            // pattern makes the SimpleDateFormat constructor throw, which is logged, and the
            // default is kept.
            if(inputCard.getType().equalsIgnoreCase("calendar")){
                SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                if(inputCard.getFormat() != null){
                    try{
                        format = new SimpleDateFormat(inputCard.getFormat(), Locale.getDefault());
                    }catch (Exception e){
                        LiveChatUtil.log(e);
                    }
                }
                displayValue = format.format(fromDate);
                // The chosen instant is sent as a millisecond string under "time"; "hh:mm a" is
                // appended to the text only when the card gives no date format.
                if(inputCard.isTime()){
                    calValue.put("time",String.valueOf(fromDate.getTime()));
                    if(inputCard.getFormat() == null){
                        SimpleDateFormat format1 = new SimpleDateFormat("hh:mm a",Locale.getDefault());
                        String time = format1.format(fromDate);
                        displayValue = displayValue + " " + time;
                    }

                }
            }else{
                // A range sends both instants as millisecond strings.
                calValue.put("from_time",String.valueOf(fromDate.getTime()));
                calValue.put("to_time",String.valueOf(toDate.getTime()));
                SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy",Locale.getDefault());
                if(inputCard.getFormat() != null){
                    try{
                        format = new SimpleDateFormat(inputCard.getFormat(), Locale.getDefault());
                    }catch (Exception e){

                    }
                }
                String fromDateString = format.format(fromDate);
                String toDateString = format.format(toDate);
                if(inputCard.isTime()){
                    SimpleDateFormat format1 = new SimpleDateFormat("hh:mm a",Locale.getDefault());
                    if(inputCard.getTimeformat() != null){
                        try{
                            format1 = new SimpleDateFormat(inputCard.getTimeformat(), Locale.getDefault());
                        }catch (Exception e){

                        }
                    }
                    // A custom date format with no time format shows only the two dates.
                    if(inputCard.getTimeformat() == null && inputCard.getFormat() != null){
                        displayValue = fromDateString + " - " + toDateString;
                    }else{
                        String fromTime = format1.format(fromDate);
                        // The local strings shadow the fields, so this.toTime is needed to reach
                        // the long end time.
                        String toTime = format1.format(this.toTime);
                        // When both dates format to the same text, the date is shown once,
                        // followed by the two times.
                        if(fromDateString.equalsIgnoreCase(toDateString)){
                            displayValue = fromDateString+" "+fromTime+" - "+toTime;
                        }else{
                            displayValue = fromDateString + " " + fromTime + " - " + toDateString + " " + toTime;
                        }
                    }
                }else{
                    displayValue = fromDateString + " - " + toDateString;
                }
            }
            if(inputCard.isTz() && tzInfo != null){
                String tz = LiveChatUtil.getString(tzInfo.get("tz_name"));
                displayValue = displayValue + ", " + tz;
            }
            info.put("value",HttpDataWraper.getString(calValue));
            calendarWidgetPicker.onCalendarInfoPicked(displayValue,info);
            // Going back removes this screen once the picker has been notified.
            getActivity().onBackPressed();
            return true;
        }
        if(id == android.R.id.home){
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Must be called before the user can submit, since submit calls this listener directly.
     */
    public void setCalendarWidgetPicker(CalendarWidgetPicker calendarWidgetPicker){
        this.calendarWidgetPicker = calendarWidgetPicker;
    }
}
