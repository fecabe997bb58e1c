/*
 * Dialog that lets the user choose a time slot from an input card sent to the chat, with an
 * optional timezone row, and sends the choice back. onCreateView binds the toolbar, list and
 * timezone views. onActivityCreated, which the framework calls after it, parses the "data"
 * argument as JSON into an InputCard, groups its slots into labelled sections for TimeSlotAdapter
 * and seeds timezoneInfo. The done item reads the adapter's selection, builds the reply map and
 * passes it to parentCallback's chatFragment, so parentCallback must be set before the user
 * submits.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat.TimeZoneHelper;
import app.chat.messages.TimeSlotAdapter;
import app.chat.widgets.ActionButtonHolder;
import app.chat3.UiUtils;
import app.chat4.LabeledOptions;
import app.chat4.RichMessage.InputCard;
import app.timeout.JsonParser;
import strings.StringUtils;

import com.zoho.expense.R;
import common.CustomTypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class WidgetDetailFragment extends DialogFragment {
    public Toolbar toolbar;
    public TimeSlotAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout timezoneLayout;
    public TextView timezoneTitle;
    public TextView timezoneText;
    /**
     * Read here through "gmt", "name" and "tz_name". It is seeded with the device zone when the
     * card asks for a timezone, and the picker replaces it.
     */
    public Map<String, Object> timezoneInfo;
    public InputCard inputCard;
    /**
     * For "timeslots" cards this holds today's date, set while the sections are built; for other
     * types it comes from the adapter selection at submit.
     */
    public String selectedDate;
    /**
     * Null until submit, where it is taken from the adapter selection.
     */
    public String selectedTime;
    /**
     * Only its chatFragment is read, at submit, so it must be non-null by then.
     */
    public ActionButtonHolder parentCallback;


    public WidgetDetailFragment() {

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // no title bar
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments nothing is parsed and the list stays empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String dataStr = arguments.getString("data");
            // The argument must be a JSON object string. The casts below require each key that is
            // present to hold the matching JSON type, for example an Integer under "level".
            Hashtable data = (Hashtable) JsonParser.parse(dataStr);
            InputCard input_card;
            if(data.containsKey("input_card")) {
                Hashtable inputCard = (Hashtable) data.get("input_card");
                input_card = new InputCard();
                // Defaults to single selection; only an explicit "multiple" key below changes it.
                input_card.multiple = false;
                input_card.type = (String) inputCard.get("type");
                input_card.options = (ArrayList<String>) inputCard.get("options");
                if (inputCard.containsKey("level")) {
                    // level, max_selection and min_selection are read only when present, so
                    // InputCard's own defaults stay in place otherwise.
                    input_card.level = (Integer) inputCard.get("level");
                }
                if (inputCard.containsKey("max_selection")) {
                    input_card.maxSelection = (Integer) inputCard.get("max_selection");
                }
                if (inputCard.containsKey("min_selection")) {
                    input_card.minSelection = (Integer) inputCard.get("min_selection");
                }
                if (inputCard.containsKey("time")) {
                    input_card.time = (Boolean) inputCard.get("time");
                }
                if (inputCard.containsKey("tz")) {
                    input_card.timezone = ChatUtils.toBoolean(inputCard.get("tz"));
                }
                input_card.to = (String) inputCard.get("to");
                input_card.from = (String) inputCard.get("from");
                input_card.format = (String) inputCard.get("format");
                input_card.timeFormat = (String) inputCard.get("timeformat");

                // Slots arrive in one of two shapes: a plain list, kept in slots and used by
                // "timeslots" cards, or a label-to-list map, kept in slotsMap and used by every
                // other type. Any other shape leaves both unset.
                Object slotsObject = inputCard.get("slots");
                if(slotsObject instanceof ArrayList) {
                    input_card.slots = (ArrayList<String>) slotsObject;
                } else if(slotsObject instanceof Hashtable) {
                    input_card.slotsMap = (Hashtable) slotsObject;
                }

                input_card.values = (ArrayList<Hashtable<String, String>>) inputCard.get("values");
                input_card.label = (String) inputCard.get("label");
                input_card.radius = (String) inputCard.get("radius");
                input_card.lat = (String) inputCard.get("lat");
                input_card.lng = (String) inputCard.get("lng");
                input_card.placeholder = (String) inputCard.get("placeholder");
                input_card.error = (ArrayList<String>) inputCard.get("error");
                input_card.value = (String) inputCard.get("value");
                if (inputCard.containsKey("multiple")) {
                    input_card.multiple = (Boolean) inputCard.get("multiple");
                }
                if (inputCard.containsKey("select_label")) {
                    input_card.selectLabel = (String) inputCard.get("select_label");
                }
            } else {
                input_card = null;
            }
            if(data.containsKey("display_card")) {
                Hashtable displayCard = (Hashtable) data.get("display_card");
                String displayCardImage = (String) displayCard.get("image");
                String displayCardImagePosition = (String) displayCard.get("image_position");
                String displayCardType = (String) displayCard.get("type");
                ArrayList<String> displayCardOptions = (ArrayList<String>) displayCard.get("links");
                String displayCardResult = (String) displayCard.get("description");
                ArrayList<Hashtable<String, String>> displayCardValues = ((ArrayList<Hashtable<String, String>>) displayCard.get("articles"));
                if(displayCard.containsKey("validate")) {
                    Hashtable displayCardValidate = (Hashtable) displayCard.get("validate");
                    String displayCardDisplayCardFormat = (String) displayCardValidate.get("format");
                    String displayCardDisplayCardError = (String) displayCardValidate.get("error");
                }
                Boolean displayCardHideLabel = ChatUtils.toBoolean(displayCard.get("hide_label"));
                if(displayCardType != null && displayCardType.equalsIgnoreCase("single-product")) {
                    String displayCardTitle = (String) displayCard.get("title");
                    String displayCardSubtitle = (String) displayCard.get("subtitle");
                    ArrayList<Hashtable<String, String>> displayCardSingleProductElements = ((ArrayList<Hashtable<String, String>>) displayCard.get("elements"));
                    ArrayList<Hashtable<String, String>> displayCardSingleProductActions = ((ArrayList<Hashtable<String, String>>) displayCard.get("actions"));
                }
                if(displayCardType != null && displayCardType.equalsIgnoreCase("multiple-product")) {
                    ArrayList<ArrayList<Hashtable<String, String>>> displayCardMultipleProductElements = (ArrayList<ArrayList<Hashtable<String, String>>>) displayCard.get("elements");
                }
                ArrayList<Hashtable<String, String>> displayCardActions = ((ArrayList<Hashtable<String, String>>) displayCard.get("actions"));
                if(displayCard.containsKey("phrases")) {
                    ArrayList<String> displayCardPhrases = ((ArrayList<String>) displayCard.get("phrases"));
                }
                if(displayCard.containsKey("url")) {
                    String displayCardUrl = ChatUtils.toStringValue(displayCard.get("url"));
                }
                if(displayCard.containsKey("link_info")) {
                    Hashtable displayCardLinkInfo = (Hashtable) displayCard.get("link_info");
                }
            }
            ArrayList<String> suggestions = (ArrayList<String>) data.get("suggestions");

            if(data.containsKey("hand_off")) {
                boolean hasHandOff = ((Boolean) data.get("hand_off"));
            }
            if(data.containsKey("handoff_config")) {
                Hashtable handoffConfig = (Hashtable) data.get("handoff_config");
                String handoffConfigAck = ChatUtils.toStringValue(handoffConfig.get("text"));
                String handoffConfigAckText = ChatUtils.toStringValue(handoffConfig.get("ack"));
            }
            if(data.get("card_data") instanceof Hashtable) {
                Hashtable cardData = (Hashtable) data.get("card_data");
                String cardId = ChatUtils.toStringValue(cardData.get("type"));
                Object cardValueMap = cardData.get("value");
            }
            double typingDelay = ChatUtils.parseTypingDelay(data.get("typing_delay"));
            // skippable defaults to false when the key is absent; when present it must be a
            // Boolean.
            boolean hasSkippable = false;
            if(data.containsKey("skippable")) {
                hasSkippable = ((Boolean) data.get("skippable"));
            }
            boolean isFormMsg = ChatUtils.toBoolean(data.get("form_msg"));
            String action = null;
            if(data.containsKey("action")) {
                action = ((String) data.get("action"));
            }
            ArrayList<Hashtable<String, String>> campaign_suggestions = ((ArrayList<Hashtable<String, String>>) data.get("campaign_suggestions"));
            boolean hideInput = ChatUtils.toBoolean(data.get("hide_input"));
            if(data.containsKey("resource_type")) {
                String resource_type = ChatUtils.toStringValue(data.get("resource_type"));
            }
            if(data.containsKey("creator")) {
                Hashtable creator = (Hashtable) data.get("creator");
            }
            if(data.containsKey("last_modifier")) {
                Hashtable last_modifier = (Hashtable) data.get("last_modifier");
            }
            if(data.containsKey("title")) {
                String title = ChatUtils.toStringValue(data.get("title"));
            }
            if(data.containsKey("id")) {
                String id = ChatUtils.toStringValue(data.get("id"));
            }
            if(data.containsKey("behaviour")) {
                String behaviour = ChatUtils.toStringValue(data.get("behaviour"));
            }
            if(data.containsKey("operation_user")) {
                Hashtable operation_user = (Hashtable) data.get("operation_user");
            }
            if(data.containsKey("last_modified_time")) {
                long last_modified_time = ChatUtils.parseTimestamp(data.get("last_modified_time"));
            }
            if(data.containsKey("created_time")) {
                long created_time = ChatUtils.parseTimestamp(data.get("created_time"));
            }
            if(data.containsKey("allow_typing")) {
                boolean allow_typing = ChatUtils.toBoolean(data.get("allow_typing"));
            }


            // From here the code requires an input card, because its label, type and slots are all
            // read below.
            inputCard = input_card;

           // A missing label falls back to the timeslot button string.
           String labelText = inputCard.label;
           if (labelText == null) {
               toolbar.setTitle(R.string.livechat_widgets_timeslot_button);
           } else {
               toolbar.setTitle(labelText);
           }

            // The toolbar's first child is taken as the title; the cast requires that child to be
            // a TextView.
            TextView title  = (TextView) toolbar.getChildAt(0);
            title.setTypeface(UiUtils.regularTypeface);


            // Each LabeledOptions is one labelled section of slot strings for TimeSlotAdapter.
            ArrayList<LabeledOptions> sections = new ArrayList<>();
            if(inputCard.type.equalsIgnoreCase("timeslots")) {
                // A "timeslots" card gets one section titled with today's date as
                // day/month/four-digit year in the default locale. That value also becomes
                // selectedDate, so submit only needs a time.
                selectedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                ArrayList<String> options = inputCard.slots;
                sections.add(new LabeledOptions(selectedDate, options));
            } else {
                Hashtable slots = inputCard.slotsMap;
                // One section per slotsMap key, labelled with the key's string form; the order
                // follows Hashtable iteration, which is not insertion order.
                for(Object key : slots.keySet()) {
                    String label = String.valueOf(key);
                    ArrayList<String> options = ((ArrayList<String>) slots.get(key));
                    sections.add(new LabeledOptions(label, options));
                }
            }

            adapter = new TimeSlotAdapter();
            // Starts empty rather than null, because submit tests selectedSlot.length() to see
            // whether a row was picked.
            adapter.selectedSlot = "";
            adapter.slots = sections;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);

            if(inputCard.timezone) {
                timezoneLayout.setVisibility(View.VISIBLE);
                timezoneTitle.setText(R.string.livechat_widgets_calendar_timezone);
                // Seeded with the device zone so submit can read "gmt" and "tz_name" even if the
                // user never opens the picker.
                timezoneInfo = TimeZoneHelper.currentZoneInfo();
                String timezoneValue = ChatUtils.toStringValue(timezoneInfo.get("gmt")) + " " + ChatUtils.toStringValue(timezoneInfo.get("name"));
                timezoneText.setText(timezoneValue);
                timezoneLayout.setOnClickListener(new TimezoneClickListener(this));
            } else {
                // Without the tz flag the row is hidden and timezoneInfo stays unset; submit does
                // not read it in that case.
                timezoneLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops items added by the host activity or an earlier pass, so only this
        // dialog's calendar menu remains.
        menu.clear();

        /* Inflate the menu; this adds items to the action bar if it is present. */
        this.getActivity().getMenuInflater().inflate(R.menu.siq_menu_calendar, menu);

        Typeface typeface = UiUtils.regularTypeface;
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);

        if (this.getContext() != null) {
            SpannableString spanString = new SpannableString(this.getContext().getString(R.string.livechat_widgets_done));
            spanString.setSpan(typefaceSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Item 0 is taken to be the done action. Its title is rebuilt as a span so the app's
            // regular typeface covers the whole text, and this step is skipped when the fragment
            // has no context.
            MenuItem nextItem = menu.getItem(0);

            nextItem.setTitle(spanString);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_dialog_fragment_timeslot, container, false);
        toolbar = view.findViewById(R.id.siq_dialog_toolbar);
        // 7dp converted to pixels for the toolbar elevation.
        toolbar.setElevation(UiUtils.dpToPx(7));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The close icon is chosen by theme name: the light variant only for a "LIGHT" theme
            // (any case), the dark one otherwise.
            if ("LIGHT".equalsIgnoreCase(ThemeUtils.getThemeName(toolbar.getContext())))
                actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_cancel_light);
            else
                actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_cancel_dark);
        }
        // Kept in fields because onActivityCreated fills them after this method returns.
        timezoneLayout = view.findViewById(R.id.siq_timeslot_tz_parent);
        timezoneTitle = view.findViewById(R.id.siq_tz_title);
        timezoneTitle.setTypeface(UiUtils.boldTypeface);
        timezoneText = view.findViewById(R.id.siq_tz);
        timezoneText.setTypeface(UiUtils.regularTypeface);
        recyclerView = view.findViewById(R.id.siq_timeslot_list);

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Because && binds tighter than ||, submit proceeds when both selectedDate and
        // selectedTime are set, or when the adapter holds a non-empty selection. For a "timeslots"
        // card selectedDate is already set but selectedTime is still null before the first submit,
        // so the adapter selection decides.
        if (id == R.id.siq_submit && (selectedDate != null && selectedTime != null || (adapter != null && adapter.selectedSlot.length() > 0))) {

            Hashtable outerMap = new Hashtable<>();
            // The reply carries the card type, plus the inner map encoded as JSON under "value".
            outerMap.put("type", inputCard.type);

            Hashtable innerMap = new Hashtable<String, String>();
            if(inputCard.timezone) {
                // The zone is sent as its "gmt" string, while the text shown in the chat uses
                // "tz_name" below.
                innerMap.put("tz", ChatUtils.toStringValue(timezoneInfo.get("gmt")));
            }
            // the adapter's selection holds "date time"
            if (adapter != null && adapter.selectedSlot.length() > 0) {
                String selectedString = adapter.selectedSlot;
                // The selection must contain a space, otherwise split[1] throws. For "Monday
                // 10:30am", a timeslots card takes only "10:30am" as the time and keeps today's
                // date, while other types take "Monday" as the date and "10:30am" as the time.
                String[] split = selectedString.split(" ");
                if (inputCard.type.equalsIgnoreCase("timeslots")) {
                    selectedTime = split[1];
                } else {
                    selectedDate = split[0];
                    selectedTime = split[1];
                }
            }
            String slotValue;
            // Continuing the example, a timeslots card sends the slot "10:30am" and shows
            // "10:30AM". Other types send "Monday 10:30am" and show "Monday 10:30AM", since only
            // the time is upper-cased.
            if(inputCard.type.equalsIgnoreCase("timeslots")) {
                innerMap.put("slot", selectedTime);
                slotValue = selectedTime.toUpperCase();
            } else {
                innerMap.put("slot", selectedDate + ' ' + selectedTime);
                slotValue = selectedDate + ' ' + selectedTime.toUpperCase();
            }
            outerMap.put("value", JsonParser.toJson(innerMap));
            if(inputCard.timezone) {
                // With a timezone, the slot text, ", " and the zone's tz_name are passed to
                // StringUtils.concatThree to form the shown text.
                slotValue = StringUtils.concatThree(slotValue, ", ", ChatUtils.toStringValue(timezoneInfo.get("tz_name")));
            }

            ChatFragment fragment = parentCallback.chatFragment;
            // The reply is dropped if the chat fragment is gone, but the dialog still closes.
            if(fragment != null) {
                fragment.sendSlotValue(slotValue, outerMap);
            }
            getActivity().onBackPressed();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
