/*
 * Renders a chat card that asks the user for a web address: markdown text, an optional image, and,
 * only on the latest message that carries an input card, an edit field with a send button. The
 * typed text is kept in the adapter's shared input-widget data under the key "value" rather than
 * in this holder. onTextChanged writes it on each keystroke, render restores it when the card is
 * bound again, and the send click reads it back. The text watcher is attached and detached through
 * enableTextWatcher and disableTextWatcher, so the caller decides when typing updates that shared
 * data. Send passes the trimmed value to the widget listener only if it matches the platform
 * WEB_URL pattern, then clears the shared data; otherwise the error line is shown.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Patterns;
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

public class MessagesWidgetInputUrlViewHolder extends MessagesBaseViewHolder implements TextWatcher {

    public LinearLayout widgetParent;
    public ImageView messageImageView;
    public TextView messageTextView;
    public MessagesWidgetListener messagesWidgetListener;
    public MessagesAdapter messagesAdapter;
    public EditText inputEditText;
    public LinearLayout inputNameParent;
    public RelativeLayout sendButtonView;
    public TextView errorView;

    public MessagesWidgetInputUrlViewHolder(View itemView, boolean isAgent, MessagesWidgetListener widgetListener, MessagesAdapter adapter) {
        super(itemView, isAgent);
        this.messagesWidgetListener = widgetListener;
        this.messagesAdapter = adapter;
        widgetParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_input_url);
        // Starts at the full container width; render sets the layout params again on every bind,
        // because the right width depends on what that message shows.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        widgetParent.setLayoutParams(lp);
        messageImageView = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
        messageTextView = (TextView) itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());

        inputEditText = (EditText) itemView.findViewById(R.id.siq_chat_card_input_url_edittext);
        GradientDrawable border = ResourceUtil.getBackgroundShape(Color.TRANSPARENT, ResourceUtil.getColorAttribute(inputEditText.getContext(), R.attr.siq_chat_card_button_backgroundcolor), DeviceConfig.dpToPx(4), 0, 0);
        inputEditText.setBackground(border);
        inputEditText.setTypeface(DeviceConfig.getRegularFont());
        inputNameParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_input_url_parent);
        sendButtonView = (RelativeLayout) itemView.findViewById(R.id.siq_chat_card_input_send_button);
        errorView = (TextView) itemView.findViewById(R.id.siq_chat_card_input_errorview);
        errorView.setTypeface(DeviceConfig.getRegularFont());
    }

    /**
     * Applies markdown using the theme's link, quote and bullet colours, then passes the result
     * and a ten-underscore marker to matchAndReplaceLine.
     */
    private SpannableStringBuilder formatText(Context context, String text) {
        int linkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder sb = MarkDownUtil.applyMarkDown(context, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
        sb = MarkDownUtil.matchAndReplaceLine(sb, "__________");
        return sb;
    }

    @Override
    public void render(final SalesIQChat salesIQChat, final SalesIQMessage salesIQMessage, boolean isLatestMessage) {

        super.render(salesIQChat, salesIQMessage, isLatestMessage);
        // HTML entities are unescaped before markdown runs, so the markdown rules see the plain
        // characters.
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(salesIQMessage.getText())));
        // For example, if dpToPx(28) returns 56 and the container is 600px wide, the text may use
        // at most 544px.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));

        // The widget shrinks to wrap its content only when neither the image nor the input is shown
        boolean resetLayout = false;
        // Set only when the image is hidden; it affects the width only in the branch where the
        // input is also hidden.
        boolean noImage = false;
        SalesIQMessageMeta messageMeta = salesIQMessage.getMetaInfo();
        if (messageMeta != null && messageMeta.getDisplayCard() != null && messageMeta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(messageMeta.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
            noImage = true;
        }

        // Older cards never show the input, so only the newest card accepts an address.
        if (isLatestMessage && messageMeta != null && messageMeta.getInputCard() != null) {
            inputNameParent.setVisibility(View.VISIBLE);
            inputEditText.setHint(messageMeta.getInputCard().getPlaceholder());
            // Restore order: a non-empty value already in shared data wins, then the card's preset
            // value, else the field is cleared.
            Hashtable<String, String> data = messagesAdapter.getInputWidgetData();
            String dataValue = data != null ? data.get("value") : null;
            if (dataValue != null && dataValue.length() > 0) {
                inputEditText.setText(dataValue);
                // Moves the cursor to the end of the restored text.
                inputEditText.setSelection(inputEditText.getText().toString().length());
            } else if (messageMeta.getInputCard().getValue() != null) {
                Hashtable<String, String> h = new Hashtable<>();
                h.put("value", messageMeta.getInputCard().getValue());
                messagesAdapter.setInputWidgetData(h);
                inputEditText.setText(messageMeta.getInputCard().getValue());
                inputEditText.setSelection(inputEditText.getText().toString().length());
            } else {
                // Clears any text left from an earlier bind of this holder.
                inputEditText.setText(null);
            }
            // Posted to the view's queue, so focus and the keyboard request run after render
            // returns rather than in the middle of binding.
            inputEditText.post(new Runnable() {
                @Override
                public void run() {
                    inputEditText.requestFocus();
                    LiveChatUtil.showKeyboard(inputEditText.getContext());
                }
            });

            // Validates what was restored: an empty value shows no error, while a value such as
            // "abc def" fails the whole-string match and shows the error at once.
            String value = inputEditText.getText().toString().trim();
            handleErrorView(value.length() > 0 && !Patterns.WEB_URL.matcher(value).matches(), messageMeta);

            int r = DeviceConfig.dpToPx(3);
            // GradientDrawable reads these as x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the two right-hand corners get the 3dp radius.
            float[] radii = {0, 0, r, r, r, r, 0, 0};
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadii(radii);
            gd.setColor(ResourceUtil.getColorAttribute(sendButtonView.getContext(), R.attr.colorAccent));
            t.a(sendButtonView, gd);

            sendButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the shared data, not the field, so the result depends on the watcher
                    // having been enabled or on the preset copied during render.
                    Hashtable<String, String> data = messagesAdapter.getInputWidgetData();
                    String value = data != null ? data.get("value") : null;
                    // The pattern is matched against the trimmed value, which is what gets sent.
                    if (value != null && value.trim().length() > 0 && Patterns.WEB_URL.matcher(value.trim()).matches()) {
                        Hashtable<String, String> actionData = new Hashtable<>();
                        actionData.put("type", "url");
                        actionData.put("value", value.trim());
                        messagesWidgetListener.doSendMessage(value.trim(), actionData);
                        // Cleared after sending so a later bind does not restore the address that
                        // was already sent.
                        messagesAdapter.setInputWidgetData(null);
                    } else {
                        // Also reached when nothing was entered; the error stays until the next
                        // edit hides it.
                        handleErrorView(true, messageMeta);
                    }
                }
            });
        } else {
            inputNameParent.setVisibility(View.GONE);
            resetLayout = noImage;
        }

        if (resetLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetParent.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetParent.setLayoutParams(lp);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A new table replaces the adapter's data on every change; the raw, untrimmed text is
        // stored and trimming happens only when it is validated.
        Hashtable<String, String> data = new Hashtable<>();
        data.put("value", charSequence.toString());
        messagesAdapter.setInputWidgetData(data);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit hides the error, including the setText calls inside render; it reappears only
        // from render's check or a failed send.
        errorView.setVisibility(View.GONE);
    }

    /**
     * Shows the first error text from the input card if the list has one, otherwise the default
     * string; callers pass a meta whose input card is non-null.
     */
    private void handleErrorView(boolean isError, SalesIQMessageMeta messageMeta) {
        if (isError) {
            errorView.setVisibility(View.VISIBLE);
            ArrayList<String> errors = messageMeta.getInputCard().getError();
            if (errors.size() > 0) {
                errorView.setText(String.valueOf(errors.get(0)));
            } else {
                errorView.setText(R.string.livechat_widgets_input_url_error);
            }
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call adds this holder to the field's listeners again, so calls should be paired with
     * disableTextWatcher.
     */
    public void enableTextWatcher() {
        inputEditText.addTextChangedListener(this);
    }

    public void disableTextWatcher() {
        inputEditText.removeTextChangedListener(this);
    }
}
