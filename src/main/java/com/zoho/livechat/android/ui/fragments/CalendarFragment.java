/*
 * Shows a picker dialog for one date (card type "calendar") or a from/to range, each with optional
 * times and an optional time zone, built from the JSON card in the "data" argument, and reports
 * the pick through PickerListener. onCreateView binds the rows, and onActivityCreated parses
 * input_card into cardData, chooses which rows show, seeds startDate and startTimeMillis, then
 * calls setupEndDate, which calls setupEndTime. The click and set listener classes read and
 * overwrite the public date, millis, text view and timezone fields. The toolbar's submit item
 * turns that state into a value and label, calls the listener and backs out.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.chat.ChatUtils;
import app.chat.LogConfig;
import app.chat.ThemeUtils;
import app.chat.TimeZoneHelper;
import app.chat3.UiUtils;
import app.timeout.JsonParser;
import app.chat4.RichMessage;

import com.zoho.expense.R;
import common.CustomTypefaceSpan;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class CalendarFragment extends DialogFragment {

    /**
     * Start of the single date or of the range. onActivityCreated fills it only while it is null,
     * and the click listeners, setupEndDate and the submit handler all read it.
     */
    public Date startDate;
    /**
     * End of the range. Only setupEndDate (when the to-date row is visible), DateSetListener and
     * TimeSetListener set it, so it stays null for a "calendar" card, whose submit path never
     * reads it.
     */
    public Date endDate;

    /**
     * Row containers whose visibility decides what the rest does: setupEndDate and setupEndTime do
     * nothing unless their to rows are visible, and onActivityCreated seeds the start only when
     * the from-date row is visible.
     */
    public LinearLayout fromDateParent;
    public LinearLayout fromTimeParent;
    public LinearLayout toDateParent;
    public LinearLayout toTimeParent;
    public LinearLayout timezoneParent;

    public Toolbar toolbar;

    public TextView fromDateTitle;
    public TextView fromDateText;
    public TextView toDateTitle;
    public TextView toDateText;

    public TextView fromTimeTitle;
    public TextView fromTimeText;
    public TextView toTimeTitle;
    public TextView toTimeText;

    public TextView timezoneTitle;
    public TextView timezoneText;
    /**
     * Zone map whose keys "gmt", "name", "id" and "tz_name" are read in this class; it starts as
     * TimeZoneHelper.currentZoneInfo() and TimeZoneCallback replaces it.
     */
    public Map<String, Object> timezone;
    /**
     * Start instant in milliseconds, where 0 means not yet set. onActivityCreated copies startDate
     * into it when the from-time row is shown, and setupEndTime and TimeClickListener compare end
     * times against it.
     */
    public long startTimeMillis;
    /**
     * End instant in milliseconds, where 0 means not yet set. setupEndTime seeds it from endDate,
     * and DateSetListener and TimeSetListener write it together with endDate so the two describe
     * the same moment.
     */
    public long endTimeMillis;
    /**
     * Title for the submit item, taken from input_card's "select_label"; a null or empty value
     * falls back to the done string.
     */
    public String selectLabel = null;
    /**
     * Receives the result on submit; if it is left null, submitting only closes the picker.
     */
    public PickerListener pickerListener;

    /** Hears the picked date, time or range (its label and value) when the picker's done item is tapped. */
    public interface PickerListener {
        /**
         * The response carries "type" (the card type), "value" (the serialized value map) and
         * "label" (the text shown for the pick), as built in onOptionsItemSelected.
         */
        void onSubmitted(Hashtable<String, String> response);
    }
    /**
     * Parsed input_card, set in onActivityCreated and read by every later step and listener, so
     * none of them may run before it is set.
     */
    public RichMessage.InputCard cardData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_dialog_fragment_calender, container, false);

        toolbar = view.findViewById(R.id.siq_dialog_toolbar);

        // The toolbar becomes the activity's action bar, so its submit and home items reach this
        // fragment's options menu callbacks.
        if(getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // The close icon stands in for the up arrow: a theme named "LIGHT", in any case, gets
            // the light variant and every other theme name gets the dark one.
            String theme=ThemeUtils.getThemeName(toolbar.getContext());
            if("LIGHT".equalsIgnoreCase(theme)){
                actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_cancel_light);
            }else{
                actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_cancel_dark);
            }

        }

        fromDateParent = view.findViewById(R.id.siq_calender_from_date_parent);
        fromTimeParent = view.findViewById(R.id.siq_calender_from_time_parent);
        toDateParent = view.findViewById(R.id.siq_calender_to_date_parent);
        toTimeParent = view.findViewById(R.id.siq_calender_to_time_parent);
        timezoneParent = view.findViewById(R.id.siq_calender_tz_parent);

        fromDateTitle = view.findViewById(R.id.siq_from_date_title);
        // Each title and value text uses the shared UiUtils.typeface, the same font the submit
        // item gets through CustomTypefaceSpan.
        fromDateTitle.setTypeface(UiUtils.typeface);
        fromDateText = view.findViewById(R.id.siq_from_date);
        fromDateText.setTypeface(UiUtils.typeface);

        fromTimeTitle = view.findViewById(R.id.siq_from_time_title);
        fromTimeTitle.setTypeface(UiUtils.typeface);
        fromTimeText = view.findViewById(R.id.siq_from_time);
        fromTimeText.setTypeface(UiUtils.typeface);

        toDateTitle = view.findViewById(R.id.siq_to_date_title);
        toDateTitle.setTypeface(UiUtils.typeface);
        toDateText = view.findViewById(R.id.siq_to_date);
        toDateText.setTypeface(UiUtils.typeface);

        toTimeTitle = view.findViewById(R.id.siq_to_time_title);
        toTimeTitle.setTypeface(UiUtils.typeface);
        toTimeText = view.findViewById(R.id.siq_to_time);
        toTimeText.setTypeface(UiUtils.typeface);

        timezoneTitle = view.findViewById(R.id.siq_tz_title);
        timezoneTitle.setTypeface(UiUtils.typeface);
        timezoneText = view.findViewById(R.id.siq_tz);
        timezoneText.setTypeface(UiUtils.typeface);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment, so neither submit nor close would be handled.
        setHasOptionsMenu(true);
        return view;
    }
    /**
     * Parses the "data" argument with JsonParser into nested Hashtables and sets the dialog up
     * from it. The casts expect the JSON shapes used below, for example "level" as an Integer and
     * "time" as a Boolean, and a different type throws ClassCastException. Nothing is set up when
     * there are no arguments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {

            Hashtable<String, Object> mainObj = (Hashtable<String, Object>) JsonParser.parse(bundle.getString("data"));

            Hashtable<String, Object> displayCardData = null;
            RichMessage.InputCard inputCard = null;

            Hashtable<String, Object> validate = null;
            String error_msg;

            // multiple starts false and is overwritten only when the card carries "multiple"; the
            // other containsKey-guarded keys likewise keep their InputCard values when absent.
            if(mainObj.containsKey("input_card")) {
                Hashtable<String, Object> input_card = (Hashtable<String, Object>) mainObj.get("input_card");
                inputCard = new RichMessage.InputCard();
                inputCard.multiple = false;
                inputCard.type = (String) input_card.get("type");
                inputCard.options = (ArrayList<Hashtable<String, Object>>) input_card.get("options");
                if(input_card.containsKey("level")) {
                    inputCard.level = (Integer) input_card.get("level");
                }
                if(input_card.containsKey("max_selection")) {
                    inputCard.maxSelection = (Integer) input_card.get("max_selection");
                }
                if(input_card.containsKey("min_selection")) {
                    inputCard.minSelection = (Integer) input_card.get("min_selection");
                }
                if(input_card.containsKey("time")) {
                    inputCard.time = (Boolean) input_card.get("time");
                }
                if(input_card.containsKey("tz")) {
                    inputCard.timezone =ChatUtils.toBoolean(input_card.get("tz"));
                }
                inputCard.to = (String) input_card.get("to");
                inputCard.from =(String) input_card.get("from");
                inputCard.format = (String) input_card.get("format");
                inputCard.timeFormat = (String) input_card.get("timeformat");
                // slots arrives either as a list, stored in slots, or as a map keyed by string,
                // stored in slotsMap; a value of any other type leaves both untouched.
                Object slots = input_card.get("slots");
                if(slots instanceof ArrayList) {
                    inputCard.slots = (ArrayList<Hashtable<String, Object>>) slots;
                }else if (slots instanceof Hashtable) {
                    inputCard.slotsMap = (Hashtable<String, Hashtable<String, Object>>) slots;
                }
                inputCard.values = (ArrayList<Hashtable<String, Object>>) input_card.get("values");
                inputCard.label = (String) input_card.get("label");
                inputCard.radius = (String) input_card.get("radius");
                inputCard.lat = (String) input_card.get("lat");
                inputCard.lng = (String) input_card.get("lng");
                inputCard.placeholder = (String) input_card.get("placeholder");
                inputCard.error = (ArrayList<Object>) input_card.get("error");
                inputCard.value = (String) input_card.get("value");
                if(input_card.containsKey("multiple")) {
                    inputCard.multiple = (Boolean) input_card.get("multiple");
                }
                if(input_card.containsKey("select_label")) {
                    inputCard.selectLabel =(String) input_card.get("select_label");
                }
            }
            if(mainObj.containsKey("display_card")) {
                displayCardData = (Hashtable<String, Object>) mainObj.get("display_card");

                String image =(String) displayCardData.get("image");
                String image_position = (String) displayCardData.get("image_position");
                String type = (String)displayCardData.get("type");
                ArrayList<Hashtable<String, Object>> links = (ArrayList<Hashtable<String, Object>>) displayCardData.get("links");
                String description = (String)displayCardData.get("description");
                ArrayList<Object> articles = (ArrayList<Object>)displayCardData.get("articles");
                if(displayCardData.containsKey("validate")) {
                    validate = (Hashtable<String, Object>) displayCardData.get("validate");
                    String format = (String) validate.get("format");
                    error_msg = (String) validate.get("error");
                }
                Boolean hide_label=ChatUtils.toBoolean(displayCardData.get("hide_label"));
                if(type!=null && type.equalsIgnoreCase("single-product")) {
                    String title = (String)displayCardData.get("title");
                    String subtitle = (String) displayCardData.get("subtitle");
                    ArrayList<Hashtable<String, Object>> products = (ArrayList<Hashtable<String, Object>>) displayCardData.get("elements");
                    ArrayList<Map<String, Object>> actions = (ArrayList<Map<String, Object>>) displayCardData.get("actions");
                }
                if(type!=null && type.equalsIgnoreCase("multiple-product")) {
                    ArrayList<Hashtable<String, Object>> products = (ArrayList<Hashtable<String, Object>>) displayCardData.get("elements");
                }
                ArrayList<Map<String, Object>> actions = (ArrayList<Map<String, Object>>) displayCardData.get("actions");
                ArrayList<Object> phrases;
                if(displayCardData.containsKey("phrases")) {
                    phrases = (ArrayList<Object>) displayCardData.get("phrases");
                }
                String  url;
                if(displayCardData.containsKey("url")) {
                    Object urlObject = displayCardData.get("url");
                    url = ChatUtils.asString(urlObject);
                }
                Hashtable<String, Object> link_info;
                if(displayCardData.containsKey("link_info")){
                    link_info = (Hashtable<String, Object>) displayCardData.get("link_info");

                }
            }
            ArrayList<Hashtable<String, Object>> suggestions = (ArrayList) mainObj.get("suggestions");

            Boolean hand_off;
            if(mainObj.containsKey("hand_off")){
                hand_off=(Boolean) mainObj.get("hand_off");
            }
            Hashtable<String, Object> handoff_config;
            if(mainObj.containsKey("handoff_config")) {
                handoff_config = (Hashtable<String, Object>) mainObj.get("handoff_config");
                String handoff_text = ChatUtils.asString(handoff_config.get("text"));
                String handoff_ack = ChatUtils.asString(handoff_config.get("ack"));

            }
            Hashtable<String, Object> card_data;
            Object value;
            if (mainObj.get("card_data") instanceof Hashtable) {
                card_data = (Hashtable<String, Object>) mainObj.get("card_data");
                String type= ChatUtils.asString(card_data.get("type"));
                value=card_data.get("value");
            }
            int typing_delay=ChatUtils.toInt(mainObj.get("typing_delay"));

            Boolean skippable;
            if(mainObj.containsKey("skippable")) {
                skippable = (Boolean) mainObj.get("skippable");
            }
            Boolean form_msg =ChatUtils.toBoolean(mainObj.get("form_msg"));
            String action;
            if(mainObj.containsKey("action")) {
                action = (String) mainObj.get("action");
            }
            ArrayList<Hashtable<String, Object>> campaign_suggestions;
            campaign_suggestions= (ArrayList<Hashtable<String, Object>>) mainObj.get("campaign_suggestions");

            Boolean hide_input = ChatUtils.toBoolean(mainObj.get("hide_input"));

            String resource_type;
            if(mainObj.containsKey("resource_type")) {
                resource_type = ChatUtils.asString(mainObj.get("resource_type"));
            }

            Hashtable<String, Object> creator;
            if(mainObj.containsKey("creator")) {
                creator = (Hashtable<String, Object>) mainObj.get("creator");
            }

            Hashtable<String, Object> last_modifier;
            if(mainObj.containsKey("last_modifier")) {
                last_modifier = (Hashtable<String, Object>) mainObj.get("last_modifier");
            }

            String title;
            if(mainObj.containsKey("title")) {
                title = ChatUtils.asString(mainObj.get("title"));
            }

            String id;
            if(mainObj.containsKey("id")) {
                id = ChatUtils.asString(mainObj.get("id"));
            }

            String behaviour;
            if(mainObj.containsKey("behaviour")) {
                behaviour = ChatUtils.asString(mainObj.get("behaviour"));
            }

            Hashtable<String, Object> operation_user;
            if(mainObj.containsKey("operation_user")) {
                operation_user = (Hashtable<String, Object>) mainObj.get("operation_user");
            }

            long last_modified_time;
            if(mainObj.containsKey("last_modified_time")) {
                last_modified_time = ChatUtils.toMillis(mainObj.get("last_modified_time"));
            }

            long created_time;
            if(mainObj.containsKey("created_time")) {
                created_time = ChatUtils.toMillis(mainObj.get("created_time"));
            }

            Boolean allow_typing;
            if(mainObj.containsKey("allow_typing")) {
                allow_typing = ChatUtils.toBoolean(mainObj.get("allow_typing"));
            }
            // The remaining setup reads only this object, so the message must carry input_card for
            // setup to go on.
            cardData = inputCard;
            final String label = inputCard.label;
            selectLabel=inputCard.selectLabel;
            // Without an input_card label the toolbar falls back to the schedule string.
            if(label == null) {
                toolbar.setTitle(R.string.livechat_widgets_calendar_schedule);
            }
            else {
                toolbar.setTitle(label);
            }

            // The cast takes the toolbar's first child to be a TextView so that the title gets the
            // shared font.
            TextView titleTextView = (TextView) toolbar.getChildAt(0);
            titleTextView.setTypeface(UiUtils.typeface);
            // A "calendar" card picks a single moment: only the from-date row and, with time on,
            // the from-time row are shown. Hiding the to rows makes setupEndDate skip all end
            // handling.
            if(cardData.type.equalsIgnoreCase("calendar")) {
                fromDateTitle.setText(R.string.livechat_widgets_calendar_setdate);
                fromTimeTitle.setText(R.string.livechat_widgets_calendar_settime);
                fromDateParent.setVisibility(View.VISIBLE);
                if (cardData.time) {
                    fromTimeParent.setVisibility(View.VISIBLE);
                }
                else {
                    fromTimeParent.setVisibility(View.GONE);
                }
                toDateParent.setVisibility(View.GONE);
                toTimeParent.setVisibility(View.GONE);
            }
            else {
                // Any other type is treated as a range. Only the time rows are toggled here, so
                // the date rows keep the visibility they have in the layout.
                if (cardData.time) {
                    fromTimeParent.setVisibility(View.VISIBLE);
                    toTimeParent.setVisibility(View.VISIBLE);
                }
                else {
                    fromTimeParent.setVisibility(View.GONE);
                    toTimeParent.setVisibility(View.GONE);
                }

                fromDateTitle.setText(R.string.livechat_widgets_calendar_fromdate);
                fromTimeTitle.setText(R.string.livechat_widgets_calendar_fromtime);

                toDateTitle.setText(R.string.livechat_widgets_calendar_todate);
                toTimeTitle.setText(R.string.livechat_widgets_calendar_totime);
            }

            if(fromDateParent.getVisibility() == View.VISIBLE) {
                // A startDate that is already set is kept rather than seeded again.
                if (startDate == null) {
                    // an absolute "from" value is a timestamp; relative offsets (+n / -n) start from now
                    if (cardData.from != null && !cardData.from.startsWith("+") && !cardData.from.startsWith("-")) {
                        long timeMillis = ChatUtils.toMillis(cardData.from);
                        startDate = new Date(timeMillis);
                    }
                    else {
                        // A missing "from" also lands here; for example, "+2" gives the current
                        // moment, not a moment two days ahead.
                        startDate = new Date();
                    }
                }
                // The rows show "dd MMM yyyy", while the submitted label uses the card's format or
                // "MMM dd, yyyy" instead.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                fromDateText.setText(dateFormat.format(startDate));

                fromDateParent.setOnClickListener(new DatePickerClickListener(this));

                if (cardData.time && fromTimeParent.getVisibility() == View.VISIBLE) {
                    Format formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    // Seeding from startDate makes the time row and the date row agree on first
                    // display; a nonzero value is kept.
                    if(startTimeMillis == 0) {
                        startTimeMillis = startDate.getTime();
                    }
                    fromTimeText.setText(formatter.format(startTimeMillis));

                    fromTimeParent.setOnClickListener(new TimePickerClickListener(this));
                }
            }
            // Runs only after startDate is settled, because the end is derived from it and
            // compared against it.
            setupEndDate();

            if(cardData.timezone) {
                timezoneParent.setVisibility(View.VISIBLE);
                timezoneTitle.setText(R.string.livechat_widgets_calendar_timezone);
                // The row starts on the device's current zone, shown as "gmt name", and a tap on
                // it is handled by TimeZoneClickListener.
                timezone = TimeZoneHelper.currentZoneInfo();
                String tz = ChatUtils.asString(timezone.get("gmt")) + " " + ChatUtils.asString(timezone.get("name"));
                timezoneText.setText(tz);
                timezoneParent.setOnClickListener(new TimeZoneClickListener(this));
            }
            else {
                timezoneParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window's own title bar, because the toolbar shows the title instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Sets up the end of a range when the to-date row is shown: it picks an initial endDate,
     * forces it after the start, displays it, wires DateClickListener and then calls setupEndTime.
     * It reads startDate and cardData, so onActivityCreated must have set both.
     */
    public final void setupEndDate() {
        if(toDateParent.getVisibility() == View.VISIBLE) {
            if (endDate == null) {
                // An absolute "to" makes the end begin equal to startDate rather than at the "to"
                // timestamp, which DateClickListener uses only as the upper bound. A relative or
                // missing "to" makes the end begin at now.
                if (cardData.to != null && !cardData.to.startsWith("+") && !cardData.to.startsWith("-")) {
                    endDate = new Date(startDate.getTime());
                }
                else {
                    endDate = new Date();
                }
            }

            // With times on, an end before the start is moved onto the start instant and
            // endTimeMillis moves with it; setupEndTime then pushes it at least a minute past the
            // start.
            if (cardData.time) {
                if (startDate.getTime() > endDate.getTime()) {
                    endDate = new Date(startDate.getTime());
                    endTimeMillis = endDate.getTime();
                }
            }
            else {
                // Without times, only year, month and day are compared. The int locals below
                // shadow the Date fields, hence this.startDate and this.endDate.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);

                int startYear = startCalendar.get(Calendar.YEAR);
                int endYear = endCalendar.get(Calendar.YEAR);
                int startMonth = startCalendar.get(Calendar.MONTH);
                int startDate = startCalendar.get(Calendar.DATE);
                int endMonth = endCalendar.get(Calendar.MONTH);
                int endDate = endCalendar.get(Calendar.DATE);

                // without a time part the end date must be at least one day after the start
                if (startYear > endYear || (startYear == endYear && startMonth >= endMonth)) {
                    // Example in the same year and month with a start on day 10: an end on day 10
                    // or earlier becomes day 11 at the start's time of day. An end in a later
                    // month is left alone, because the outer check fails when startMonth is below
                    // endMonth.
                    if(startYear > endYear || startMonth > endMonth || startDate >= endDate) {
                        Calendar tempCalendar = Calendar.getInstance();
                        tempCalendar.setTime(this.startDate);
                        tempCalendar.add(Calendar.DATE, 1);
                        this.endDate = tempCalendar.getTime();
                    }
                }
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            toDateText.setText(dateFormat.format(endDate));
            // Each call installs a new DateClickListener, which reads the fragment's fields at the
            // moment it is tapped.
            toDateParent.setOnClickListener(new DateClickListener(this));
            setupEndTime();
        }
    }

    /**
     * Shows the end time of a range and keeps it after the start. setupEndDate calls it, and
     * DateSetListener calls it again after a new end date. It does nothing without times or when
     * the to-time row is hidden.
     */
    public final void setupEndTime() {
        if(!cardData.time) {
            return;
        }

        if (toTimeParent.getVisibility() == View.VISIBLE) {
            if (endTimeMillis == 0) {
                // A value of 0 means there is no end time yet, so the end date's instant is used.
                endTimeMillis = endDate.getTime();
            }

            // now holds the start time, not the current clock; the minute check below applies only
            // when start and end share a calendar day.
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(startTimeMillis);
            Calendar selectedTime = Calendar.getInstance();
            selectedTime.setTimeInMillis(endTimeMillis);

            // on the same day the end time is kept at least one minute after the start time
            if (now.get(Calendar.YEAR) == selectedTime.get(Calendar.YEAR) && now.get(Calendar.MONTH) == selectedTime.get(Calendar.MONTH) && now.get(Calendar.DATE) == selectedTime.get(Calendar.DATE)) {
                int selectedHour = selectedTime.get(Calendar.HOUR_OF_DAY);
                int nowHour = now.get(Calendar.HOUR_OF_DAY);
                int selectedMinute = selectedTime.get(Calendar.MINUTE);
                int nowMinute = now.get(Calendar.MINUTE);

                // Example: a start of 14:30 and an end of 14:30 on the same day give equal
                // minutes, so the end becomes 14:31; an end at 09:00 after a 15:00 start becomes
                // 15:01. Seconds are not compared, and endDate is rewritten so it matches
                // endTimeMillis.
                if (nowHour > selectedHour) {
                    endTimeMillis = startTimeMillis + 60 * 1000;
                    endDate = new Date(endTimeMillis);
                } else if (nowHour == selectedHour) {
                    if (nowMinute >= selectedMinute) {
                        endTimeMillis = startTimeMillis + 60 * 1000;
                        endDate = new Date(endTimeMillis);
                    }
                }
            }

            Format formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            toTimeText.setText(formatter.format(endTimeMillis));
            toTimeParent.setOnClickListener(new TimeClickListener(this));
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from piling up when the menu is rebuilt. Item 0 of
        // siq_menu_calendar is taken to be the submit item.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.siq_menu_calendar, menu);

        Typeface font=UiUtils.typeface;
        SpannableString s;
        CustomTypefaceSpan robotoMedium=new CustomTypefaceSpan(font);
        // Without a context, the item keeps the title from the menu resource.
        if(getContext() != null) {
            String doneLabel;
            if(selectLabel!=null && selectLabel.length()>0){
                doneLabel=selectLabel;
            }
            else {
                doneLabel=getContext().getString(R.string.livechat_widgets_done);
            }
            s = new SpannableString(doneLabel);
            // The span covers the whole title so that all of it renders in the shared font.
            s.setSpan(robotoMedium, 0, s.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menu.getItem(0).setTitle(s);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.siq_submit) {
            Hashtable<String, Object> result = new Hashtable<>();
            result.put("type", cardData.type);
            Hashtable<String, Object> value = new Hashtable<>();

            // Zone fields are sent only when the card asks for a zone and one is known.
            if(cardData.timezone) {
                if(timezone != null) {
                    value.put("tz", ChatUtils.asString(timezone.get("gmt")));
                    value.put("time_zone_id", ChatUtils.asString(timezone.get("id")));
                }
            }

            String label = "";
            if(cardData.type.equalsIgnoreCase("calendar")) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                // A card "format" replaces the default "MMM dd, yyyy" pattern for the label.
                if(cardData.format != null) {
                    try {
                        dateFormat = new SimpleDateFormat(cardData.format, Locale.getDefault());
                    }
                    catch (Exception e) {
                        // invalid pattern: the default format is kept
                        ThreadPoolExecutor executor = ChatUtils.executor;
                        boolean logEnabled = LogConfig.enabled;
                    }
                }
                label = dateFormat.format(startDate);
                // The single pick sends startDate's millis as a decimal string under "time". The
                // clock text is appended to the label only when no card format was given.
                if(cardData.time) {
                    value.put("time", String.valueOf(startDate.getTime()));
                    if(cardData.format == null) {
                        Format time = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                        label += " " + time.format(startDate);
                    }
                }
            }
            else {
                // A range sends from_time and to_time as the millis of startDate and endDate,
                // written in decimal.
                value.put("from_time", String.valueOf(startDate.getTime()));
                value.put("to_time", String.valueOf(endDate.getTime()));

                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                if(cardData.format != null) {
                    try {
                        dateFormat = new SimpleDateFormat(cardData.format, Locale.getDefault());
                    }
                    catch (Exception e) {
                        // invalid pattern: the default format is kept
                        ThreadPoolExecutor executor = ChatUtils.executor;
                        boolean logEnabled = LogConfig.enabled;
                    }
                }

                // These strings shadow the Date fields, so this.startDate and this.endDate refer
                // to the dates.
                String startDate = dateFormat.format(this.startDate);
                String endDate = dateFormat.format(this.endDate);

                if(cardData.time) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    if(cardData.timeFormat != null) {
                        try {
                            timeFormat = new SimpleDateFormat(cardData.timeFormat, Locale.getDefault());
                        }
                        catch (Exception e) {
                            // invalid pattern: the default format is kept
                            ThreadPoolExecutor executor = ChatUtils.executor;
                            boolean logEnabled = LogConfig.enabled;
                        }
                    }

                    // Times join the label when a time format is given or when no date format is
                    // given, so a custom date format alone gives a date-only range. The start time
                    // comes from startDate and the end time from endTimeMillis.
                    if(cardData.timeFormat != null || cardData.format == null) {
                        String start = timeFormat.format(this.startDate);
                        String end = timeFormat.format(this.endTimeMillis);

                        // When both formatted dates match, ignoring case, the date is written
                        // once: "<date> <start> - <end>" instead of "<start date> <start> - <end
                        // date> <end>".
                        if (startDate.equalsIgnoreCase(endDate)) {
                            label = startDate + " " + start + " - " + end;
                        } else {
                            label = startDate + " " + start + " - " + endDate + " " + end;
                        }
                    }
                    else {
                        label = startDate + " - " + endDate;
                    }
                }
                else {
                    label = startDate + " - " + endDate;
                }
            }

            // The zone's "tz_name" is appended after a comma and a space.
            if(cardData.timezone && timezone != null) {
                label += ", " + ChatUtils.asString(timezone.get("tz_name"));
            }
            // The value map is serialized with JsonParser.toJson before it joins type and label in
            // the result.
            result.put("value", JsonParser.toJson(value));
            result.put("label", label);
            if (pickerListener != null) {
                pickerListener.onSubmitted((Hashtable) result);
            }
            // Closing goes through the activity's back handling after the listener has run.
            getActivity().onBackPressed();
            return true;
        }
        if (itemId == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
