/*
 * Renders a chat card that asks for a phone number: the message text, an optional image and, only
 * on the last message whose meta carries an input card, a country-code selector, a phone field, a
 * send button and an error line. The typed number and the chosen code live in a map held by
 * MessagesAdapter under the keys "value" and "ccode", so a rebind can restore them. render reads
 * that map to prefill, while onTextChanged and the country picker write to it. The send click
 * reads the map, checks code plus number against one phone pattern, sends the result through
 * MessagesWidgetListener and clears the map. The holder is itself the phone field's TextWatcher,
 * attached and detached only through enableTextWatcher and disableTextWatcher.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.CountryPhoneCode;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.adapters.MessagesAdapter;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.CountryPhoneCodeUtil;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Pattern;

import r0.b.k.g;
import r0.j.n.t;

import x0.g.a.b.d;

public class MessagesWidgetInputPhoneViewHolder extends MessagesBaseViewHolder implements TextWatcher {


    public LinearLayout widgetParent;
    public ImageView messageImageView;
    public TextView messageTextView;
    public EditText inputEditText;
    public RelativeLayout sendButtonView;
    public TextView inputCCodeTextView;
    public LinearLayout inputPhoneParent;
    public LinearLayout inputCCodeParentView;
    /**
     * Receives the final number through doSendMessage when a valid send is clicked.
     */
    public MessagesWidgetListener messagesWidgetListener;
    /**
     * Owns the per-chat input map, so the typed value survives this holder being recycled and
     * rebound.
     */
    public MessagesAdapter messagesAdapter;
    public TextView errorView;

    /**
     * Looks up the card views once per holder and sets their fonts. widgetParent starts at the
     * full message container width; render resets that width for each message.
     */
    public MessagesWidgetInputPhoneViewHolder(View itemView, boolean isIncoming, MessagesWidgetListener messagesWidgetListener, MessagesAdapter messagesAdapter) {
        super(itemView, isIncoming);
        this.messagesWidgetListener = messagesWidgetListener;
        this.messagesAdapter = messagesAdapter;

        widgetParent = itemView.findViewById(R.id.siq_chat_card_type_input_phone);
        RelativeLayout.LayoutParams messageImageParams = new RelativeLayout.LayoutParams(getMessageContainerWidth()
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        widgetParent.setLayoutParams(messageImageParams);

        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);

        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());

        inputCCodeParentView = itemView.findViewById(R.id.siq_chat_card_input_ccode);
        inputCCodeTextView = itemView.findViewById(R.id.siq_chat_card_input_ccode_text);
        inputCCodeTextView.setTypeface(DeviceConfig.getRegularFont());

        inputEditText = itemView.findViewById(R.id.siq_chat_card_input_phone_edittext);
        // A temporary rounded background; render replaces it whenever the input card is shown.
        inputEditText.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(inputEditText.getContext(), R.attr.siq_chat_card_button_backgroundcolor), DeviceConfig.dpToPx(4f), 0, 0));

        inputEditText.setTypeface(DeviceConfig.getRegularFont());
        inputPhoneParent = itemView.findViewById(R.id.siq_chat_card_input_phone_parent);

        sendButtonView = itemView.findViewById(R.id.siq_chat_card_input_send_button);

        errorView = itemView.findViewById(R.id.siq_chat_card_input_errorview);

        errorView.setTypeface(DeviceConfig.getRegularFont());
    }

    @Override
    public void render(SalesIQChat chat, SalesIQMessage message, boolean isLastItem) {
        super.render(chat, message, isLastItem);
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        // Keeps the text 28dp narrower than the message container.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        SalesIQMessageMeta meta = message.getMetaInfo();
        // True means widgetParent will wrap its content. It is set only when no image is shown,
        // and it is forced back to false when the input row is shown.
        boolean hasNotImageDisplayCard = false;
        if (meta == null || meta.getDisplayCard() == null || meta.getDisplayCard().getImage() == null) {
            messageImageView.setVisibility(View.GONE);
            hasNotImageDisplayCard = true;
        } else {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(meta.getDisplayCard().getImage(), messageImageView);
        }


        // The input row appears only on the last item, so earlier phone prompts in the history
        // show just their text and image.
        if (isLastItem && meta != null && meta.getInputCard() != null) {
            // The input card always takes the full container width
            hasNotImageDisplayCard = false;
            inputPhoneParent.setVisibility(View.VISIBLE);
            inputEditText.setHint(meta.getInputCard().getPlaceholder());

            String prefilledVal = null;
            String pdfilledCCode = null;
            // The map may be null, for example right after a send cleared it, and then both
            // prefill values stay null.
            Hashtable<String, String> tempData = messagesAdapter.getInputWidgetData();
            if (tempData != null) {
                prefilledVal = tempData.get("value");
                pdfilledCCode = tempData.get("ccode");
            }

            ArrayList<CountryPhoneCode> countries = CountryPhoneCodeUtil.getCountries();
            // A non-empty saved value restores both the number and the saved code, and the cursor
            // is moved to the end of the restored text.
            if (prefilledVal != null && prefilledVal.length() > 0) {
                inputEditText.setText(prefilledVal);
                inputEditText.setSelection(inputEditText.getText().toString().length());
                inputCCodeTextView.setText(pdfilledCCode);
            } else {
                // With nothing saved, the field is cleared and the code is guessed from the
                // network country ISO, falling back to the locale country. Any exception is only
                // logged, and whatever value was found so far is still passed to getPhoneCode.
                inputEditText.setText(null);
                String countryCodeValue = null;
                try {
                    TelephonyManager tm = (TelephonyManager) inputEditText.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        countryCodeValue = tm.getNetworkCountryIso();
                    }
                    // Fall back to the device locale when the network country is unavailable
                    if (countryCodeValue == null || countryCodeValue.isEmpty())
                        countryCodeValue = inputEditText.getContext().getResources().getConfiguration().locale.getCountry();
                    LiveChatUtil.log("Current locale: " + countryCodeValue);
                } catch (Exception e) {
                    LiveChatUtil.log(e);
                }
                inputCCodeTextView.setText(CountryPhoneCodeUtil.getPhoneCode(countryCodeValue));
            }

            // Posting defers focus and the keyboard to the view's message queue, so they run after
            // this binding pass rather than in the middle of it.
            inputEditText.post(new Runnable() {
                @Override
                public void run() {
                    inputEditText.requestFocus();
                    LiveChatUtil.showKeyboard(inputEditText.getContext());
                }
            });

            // Only the field text is checked here, without the code. Empty text counts as no
            // error, so a fresh card shows no error line.
            String input = inputEditText.getText().toString().trim();

            // Accepts an optional prefix of up to three digits with an optional plus, then either
            // a 3-3-4/5 digit group with separators and an optional x extension, or 8 to 11 bare
            // digits. For example, "+919876543210" matches as prefix "+91" with 987, 654 and 3210.
            Pattern p = Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))");
            if (input.length() > 0 && !p.matcher(input).matches()) {
                handleErrorView(true, meta);
            } else {
                handleErrorView(false, meta);
            }

            // setCornerRadii takes x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. This rounds only the right side, so the button joins the input
            // box on its left.
            GradientDrawable sendButtonDrawable = new GradientDrawable();
            float cornerRadiusSendButton = DeviceConfig.dpToPx(3f);
            sendButtonDrawable.setCornerRadii(new float[]{0, 0, cornerRadiusSendButton, cornerRadiusSendButton, cornerRadiusSendButton, cornerRadiusSendButton, 0, 0});
            sendButtonDrawable.setColor(ResourceUtil.getColorAttribute(inputEditText.getContext(), R.attr.colorAccent));
            t.a(sendButtonView, sendButtonDrawable);

            GradientDrawable inputBoxBackgroundDrawable = new GradientDrawable();
            float cornerRadiusInputBox = DeviceConfig.dpToPx(4f);
            inputBoxBackgroundDrawable.setCornerRadii(new float[]{0, 0, cornerRadiusInputBox, cornerRadiusInputBox, cornerRadiusInputBox, cornerRadiusInputBox, 0, 0});
            inputBoxBackgroundDrawable.setColor(ResourceUtil.getColorAttribute(inputEditText.getContext(), R.attr.siq_chat_card_button_backgroundcolor));
            inputEditText.setBackground(inputBoxBackgroundDrawable);

            GradientDrawable inputCCodeBackgroundDrawable = new GradientDrawable();
            float c = DeviceConfig.dpToPx(4f);
            // The code selector is rounded only on its left, so that together with the input box
            // and the button the row reads as one pill.
            inputCCodeBackgroundDrawable.setCornerRadii(new float[]{c, c, 0, 0, 0, 0, c, c});
            inputCCodeBackgroundDrawable.setColor(ResourceUtil.getColorAttribute(inputEditText.getContext(), R.attr.siq_chat_card_button_backgroundcolor));
            inputCCodeParentView.setBackground(inputCCodeBackgroundDrawable);

            // The click reads the adapter map rather than the views, so a number counts only once
            // onTextChanged has stored it. An untouched field therefore shows the error.
            sendButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hashtable<String, String> tempData = messagesAdapter.getInputWidgetData();
                    String value = null;
                    String ccode = null;
                    if (tempData != null) {
                        value = tempData.get("value");
                        ccode = tempData.get("ccode");
                    }
                    if (value != null && value.trim().length() > 0) {
                        Pattern p = Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))");
                        // Code and number are joined before the match. For example, "+1" and
                        // "5551234567" become "+15551234567", which is also the text sent and the
                        // "value" of the tel action.
                        if (p.matcher(ccode.trim() + value.trim()).matches()) {
                            Hashtable<String, Object> triggerinputAction = new Hashtable<String, Object>();
                            triggerinputAction.put("type", "tel");
                            triggerinputAction.put("value", ccode.trim() + value.trim());
                            messagesWidgetListener.doSendMessage(ccode.trim() + value.trim(), triggerinputAction);
                            // Clearing the map means the next render of an input card starts with
                            // an empty field and a guessed code.
                            messagesAdapter.setInputWidgetData(null);
                        } else {
                            handleErrorView(true, meta);
                        }
                    } else {
                        handleErrorView(true, meta);
                    }
                }
            });

            // Opens a searchable list of country codes built from the layout
            // siq_dialog_phone_countries. It casts the context to AppCompatActivity, so it needs
            // to be hosted in one.
            inputCCodeParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    g.a dialogBuilder = new g.a(activity);
                    LayoutInflater layoutInflater = ((AppCompatActivity) view.getContext()).getLayoutInflater();
                    View dialogView = layoutInflater.inflate(R.layout.siq_dialog_phone_countries, null);
                    dialogBuilder.a(dialogView);
                    EditText searchEditText = dialogView.findViewById(R.id.siq_chat_card_input_phone_countries_search);
                    searchEditText.setTypeface(DeviceConfig.getRegularFont());
                    RecyclerView countryPhoneCodesRecyclerView = dialogView.findViewById(R.id.siq_chat_card_input_phone_countries);
                    final g dialog = dialogBuilder.a();


                    // The list starts from the countries captured at render time. Picking one
                    // updates the label and the map's "ccode" while keeping any stored "value",
                    // then dismisses the list.
                    final CountryPhoneCodesAdapter countryPhoneCodesAdapter = new CountryPhoneCodesAdapter(countries, new OnItemClickListener() {
                        @Override
                        public void onClick(CountryPhoneCode countryPhoneCode) {
                            inputCCodeTextView.setText(countryPhoneCode.getCode());
                            Hashtable<String, String> tempData = messagesAdapter.getInputWidgetData();
                            if (tempData == null) {
                                tempData = new Hashtable<String, String>();
                            }
                            tempData.put("ccode", countryPhoneCode.getCode());
                            messagesAdapter.setInputWidgetData(tempData);
                            dialog.dismiss();
                        }
                    });
                    countryPhoneCodesRecyclerView.setAdapter(countryPhoneCodesAdapter);
                    countryPhoneCodesRecyclerView.setHasFixedSize(true);

                    countryPhoneCodesRecyclerView.setLayoutManager((new LinearLayoutManager(view.getContext())));

                    searchEditText.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // A trimmed non-empty query replaces the list with
                            // getCountries(query). Clearing the search restores the full list.
                            if (s.toString().trim().length() > 0) {
                                countryPhoneCodesAdapter.updateData(CountryPhoneCodeUtil.getCountries(s.toString().trim()));
                            } else {
                                countryPhoneCodesAdapter.updateData(CountryPhoneCodeUtil.getCountries());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }

                    });
                    dialog.show();
                    InputMethodManager inputMethodManager = (InputMethodManager) inputCCodeTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Forces the soft keyboard up so the search field can be typed into as soon as
                    // the list opens.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            });
        } else {
            inputPhoneParent.setVisibility(View.GONE);
        }


        // Only a text-only card without the input row shrinks to its content. Cards with an image
        // or the input row use the full container width.
        if (hasNotImageDisplayCard) {
            RelativeLayout.LayoutParams messageImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                    , RelativeLayout.LayoutParams.WRAP_CONTENT);
            widgetParent.setLayoutParams(messageImageParams);
        } else {
            RelativeLayout.LayoutParams messageImageParams = new RelativeLayout.LayoutParams(getMessageContainerWidth()
                    , RelativeLayout.LayoutParams.WRAP_CONTENT);
            widgetParent.setLayoutParams(messageImageParams);
        }

    }

    /**
     * Applies markdown using link, quote and bullet colours from the theme, then passes the
     * ten-underscore marker to matchAndReplaceLine.
     */
    private SpannableStringBuilder formatText(Context context, String text) {
        int linkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteLogoColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb = MarkDownUtil.applyMarkDown(context, sb, linkColor, quoteLogoColor, bulletColor, false);
        sb = MarkDownUtil.matchAndReplaceLine(sb, "__________");
        return sb;
    }

    /**
     * Reads meta.getInputCard(), so it is called only where the input card is known to be
     * non-null. It shows the first server-supplied error message, or the built-in phone error
     * string when that list is empty.
     */
    private void handleErrorView(boolean isErrorHandlingRequired, SalesIQMessageMeta meta) {
        if (isErrorHandlingRequired) {
            errorView.setVisibility(View.VISIBLE);
            ArrayList<String> errorMessages = meta.getInputCard().getError();
            if (errorMessages.size() > 0) {
                errorView.setText(String.valueOf(errorMessages.get(0)));
            } else {
                errorView.setText(R.string.livechat_widgets_input_phone_error);
            }
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Each edit stores the whole text together with the code label currently shown, so the map
     * always pairs the number with the visible code. While attached, setText in render also fires
     * this.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Hashtable<String, String> tempData = messagesAdapter.getInputWidgetData();
        if (tempData == null) {
            tempData = new Hashtable<String, String>();
        }
        tempData.put("value", s.toString());
        tempData.put("ccode", inputCCodeTextView.getText().toString());
        messagesAdapter.setInputWidgetData(tempData);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit hides the error line until the next failed validation.
        errorView.setVisibility(View.GONE);
    }

    /**
     * Detaching stops programmatic setText calls from rewriting the adapter's stored input.
     */
    public void disableTextWatcher() {
        inputEditText.removeTextChangedListener(this);
    }

    public void enableTextWatcher() {
        inputEditText.addTextChangedListener(this);
    }

    public interface OnItemClickListener {
        void onClick(CountryPhoneCode countryPhoneCode);
    }

    /**
     * Lists the country codes for the picker. Taps are reported through OnItemClickListener, and
     * updateData replaces the backing list wholesale.
     */
    public class CountryPhoneCodesAdapter extends RecyclerView.e<CountryPhoneCodesAdapter.CountryPhoneCodesViewHolder> {
        public OnItemClickListener onItemClickListener;
        public ArrayList<CountryPhoneCode> countryPhoneCodes;

        public CountryPhoneCodesAdapter(ArrayList<CountryPhoneCode> countryPhoneCodes, OnItemClickListener onItemClickListener) {
            this.countryPhoneCodes = countryPhoneCodes;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list, which updateData may supply, shows as empty.
            if (countryPhoneCodes == null) {
                return 0;
            }
            return countryPhoneCodes.size();
        }

        public void updateData(ArrayList<CountryPhoneCode> countryPhoneCodes) {
            this.countryPhoneCodes = countryPhoneCodes;
            // Rebinds every row, because the filtered list can differ from the previous one
            // anywhere.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final CountryPhoneCodesViewHolder holder, int position) {

            final CountryPhoneCode countryPhoneCode = countryPhoneCodes.get(position);
            // A country with name N and code C is shown as N(C). The click listener captures this
            // row's country, so a rebound row reports its new one.
            holder.countryNameView.setText(countryPhoneCode.getName() + "(" + countryPhoneCode.getCode() + ")");
            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(countryPhoneCode);
                }
            });
        }

        @Override
        public CountryPhoneCodesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryPhoneCodesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_countries, parent, false));
        }

        public class CountryPhoneCodesViewHolder extends RecyclerView.z {

            public TextView countryNameView;
            public LinearLayout parentView;

            /**
             * Resolves the row views and applies the font and the themed list text colour once per
             * row holder.
             */
            public CountryPhoneCodesViewHolder(View itemView) {
                super(itemView);
                parentView = itemView.findViewById(R.id.siq_countries_parent);
                countryNameView = itemView.findViewById(R.id.siq_countries_name);
                countryNameView.setTypeface(DeviceConfig.getRegularFont());
                countryNameView.setTextColor(ResourceUtil.getColorAttribute(countryNameView.getContext(), R.attr.siq_forms_phone_code_list_text_color));
            }
        }
    }
}
