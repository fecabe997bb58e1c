/*
 * Renders a chat card that asks the user for a name. It shows the message text with markdown and
 * an optional card image. Only the last message carrying an input card also gets an edit field and
 * a send button. Typed text is mirrored into the adapter's shared input-widget table under "value"
 * by the TextWatcher callbacks, and render restores the field from that table before falling back
 * to the card's preset value. The send click accepts any draft that is non-blank after trimming,
 * passes it to the listener tagged "name" and clears the table. A blank draft shows the card's
 * error text instead. enableTextWatcher and disableTextWatcher decide when field changes reach the
 * table.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.adapters.MessagesAdapter;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;

import r0.j.n.t;

import x0.g.a.b.d;

public class MessagesWidgetInputNameViewHolder extends MessagesBaseViewHolder implements TextWatcher {

    public LinearLayout widgetParent;
    public ImageView messageImageView;
    public TextView messageTextView;
    public EditText inputEditText;
    public LinearLayout inputNameParent;
    public RelativeLayout sendButtonView;
    public ImageView sendButtonIcon;
    public TextView errorView;

    public MessagesWidgetListener messagesWidgetListener;
    /**
     * Holds the shared draft table, which the watcher writes and render and the send click read.
     */
    public MessagesAdapter messagesAdapter;

    public MessagesWidgetInputNameViewHolder(View itemView, boolean isSent, MessagesWidgetListener messagesWidgetListener, MessagesAdapter adapter) {
        super(itemView, isSent);
        this.messagesWidgetListener = messagesWidgetListener;
        this.messagesAdapter = adapter;
        widgetParent = itemView.findViewById(R.id.siq_chat_card_type_input_name);
        // Starts at full container width; render sets the width again on every bind.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        widgetParent.setLayoutParams(layoutParams);
        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);
        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        inputEditText = itemView.findViewById(R.id.siq_chat_card_input_name_edittext);
        inputEditText.setBackground(ResourceUtil.getBackgroundShape(Color.TRANSPARENT, ResourceUtil.getColorAttribute(inputEditText.getContext(), R.attr.siq_chat_card_button_backgroundcolor), DeviceConfig.dpToPx(4), 0, 0));
        inputEditText.setTypeface(DeviceConfig.getRegularFont());
        inputNameParent = itemView.findViewById(R.id.siq_chat_card_input_name_parent);
        sendButtonView = itemView.findViewById(R.id.siq_chat_card_input_send_button);
        sendButtonIcon = itemView.findViewById(R.id.siq_chat_card_input_send_button_icon);
        // Tints the send icon with the theme's input-card icon colour once, at creation.
        sendButtonIcon.setColorFilter(ResourceUtil.getColorAttribute(sendButtonIcon.getContext(), R.attr.siq_chat_message_inputcard_sendbutton_iconcolor));
        errorView = itemView.findViewById(R.id.siq_chat_card_input_errorview);
        errorView.setTypeface(DeviceConfig.getRegularFont());
    }

    @Override
    public void render(SalesIQChat salesIQChat, SalesIQMessage salesIQMessage, boolean isLastSent) {
        super.render(salesIQChat, salesIQMessage, isLastSent);

        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(salesIQMessage.getText())));
        // Keeps the text narrower than the card by dpToPx(28) of the container width.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));

        // When still true at the end of render, the card wraps its content. It is set when there
        // is no image and cleared when the input row appears.
        boolean isLayoutRerenderedRequired = false;
        SalesIQMessageMeta meta = salesIQMessage.getMetaInfo();
        if (meta == null || meta.getDisplayCard() == null || meta.getDisplayCard().getImage() == null) {
            isLayoutRerenderedRequired = true;
            messageImageView.setVisibility(View.GONE);
        } else {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(meta.getDisplayCard().getImage(), messageImageView);
        }
        // Only the last message with an input card is editable; older cards show just text and
        // image.
        if (isLastSent && meta != null && meta.getInputCard() != null) {
            inputNameParent.setVisibility(View.VISIBLE);
            // The input row always needs the full container width, even without an image.
            isLayoutRerenderedRequired = false;

            inputEditText.setHint(meta.getInputCard().getPlaceholder());
            // Every bind starts with the error hidden. The name is not checked here, so the error
            // only appears after a failed send.
            errorView.setVisibility(View.GONE);

            String inputVal = null;
            // A non-empty adapter draft takes priority over the preset value, so typing survives
            // scrolling and rebinding.
            Hashtable<String, String> inputWidgetData = messagesAdapter.getInputWidgetData();
            if (inputWidgetData != null) {
                inputVal = inputWidgetData.get("value");
            }

            if (inputVal != null && inputVal.length() > 0) {
                inputEditText.setText(inputVal);
                inputEditText.setSelection(inputEditText.getText().toString().length());
            } else {
                // The preset is copied into the adapter because the send click reads only the
                // adapter; otherwise an untouched preset name would count as blank.
                if (meta.getInputCard().getValue() != null) {
                    Hashtable<String, String> temp = new Hashtable<>();
                    temp.put("value", meta.getInputCard().getValue());
                    messagesAdapter.setInputWidgetData(temp);
                    inputEditText.setText(meta.getInputCard().getValue());
                    inputEditText.setSelection(inputEditText.getText().toString().length());
                } else {
                    // Clears any text left in a recycled holder from an earlier bind.
                    inputEditText.setText(null);
                }
            }

            // Posted so focus and the keyboard request run after this bind completes.
            inputEditText.post(new Runnable() {
                @Override
                public void run() {
                    inputEditText.requestFocus();
                    LiveChatUtil.showKeyboard(inputEditText.getContext());
                }
            });

            GradientDrawable gradientDrawable = new GradientDrawable();
            float radius = DeviceConfig.dpToPx(3);
            // Pairs run clockwise from top-left, giving square left corners and 3dp rounded right
            // corners.
            gradientDrawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
            gradientDrawable.setColor(ResourceUtil.getColorAttribute(sendButtonView.getContext(), R.attr.colorAccent));
            t.a(sendButtonView, gradientDrawable);
            // Set again on each render, so the click uses the meta of the latest bind.
            sendButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String inputVal = null;
                    Hashtable<String, String> inputWidgetData = messagesAdapter.getInputWidgetData();
                    if (inputWidgetData != null) {
                        inputVal = inputWidgetData.get("value");
                    }
                    // Any non-blank draft is accepted: "  Ann " sends "Ann", while "   " or a
                    // missing draft shows the error.
                    if (inputVal != null && inputVal.trim().length() > 0) {
                        Hashtable<String, String> input = new Hashtable<>();
                        input.put("type", "name");
                        input.put("value", inputVal.trim());
                        messagesWidgetListener.doSendMessage(inputVal.trim(), input);
                        // Clearing the draft lets the next input card start from its own preset or
                        // from an empty field.
                        messagesAdapter.setInputWidgetData(null);
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        // Uses the first entry of the card's error list, or the built-in name
                        // error when the list is empty.
                        ArrayList<String> errorList = meta.getInputCard().getError();
                        if (errorList.size() > 0) {
                            errorView.setText(String.valueOf(errorList.get(0)));
                        } else {
                            errorView.setText(R.string.livechat_widgets_input_name_error);
                        }
                    }
                }
            });
        } else {
            inputNameParent.setVisibility(View.GONE);
        }

        // Wrap content only when there is neither an image nor an input row; otherwise use the
        // fixed container width.
        if (isLayoutRerenderedRequired) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetParent.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetParent.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies markdown using the theme's link, quote and bullet colours, then passes the result
     * with a ten-underscore marker to matchAndReplaceLine.
     */
    private SpannableStringBuilder formatText(Context context, String text) {
        int linkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder messageText = MarkDownUtil.applyMarkDown(context, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
        return MarkDownUtil.matchAndReplaceLine(messageText, "__________");
    }

    /**
     * While attached, every change writes the draft table, including the setText calls render
     * makes.
     */
    public void enableTextWatcher() {
        inputEditText.addTextChangedListener(this);
    }

    public void disableTextWatcher() {
        inputEditText.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each change stores a fresh table holding only the whole current text, so "value" always
     * equals the field's content.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Hashtable<String, String> temp = new Hashtable<>();
        temp.put("value", s.toString());
        messagesAdapter.setInputWidgetData(temp);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit hides the error until the next failed send.
        errorView.setVisibility(View.GONE);
    }
}
