/*
 * Renders a chat message card with optional text, an image and a row of tappable option chips, and
 * sends the user's choice through a MessagesWidgetListener. render fills the views from the
 * message and its meta info, and calls getChipView once per option to build each chip. When
 * msgtype is 9, tapping a chip sends that option at once. Otherwise chip taps toggle entries in
 * the shared selections list and enable or dim the button. The button's onClick then sends every
 * selected option together. Chips are only built when the message is the latest one and carries an
 * input card with at least one option.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;

import x0.g.a.b.d;

public class MessagesWidgetSelectionViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {

    public TextView messageTextView;
    public ImageView messageImageView;
    public FlowLayout optionsView;
    public int msgtype;
    public MessagesWidgetListener listener;
    public LinearLayout buttonView;
    public TextView buttontextView;
    /**
     * Holds the options picked so far, in tap order; chip click handlers add and remove entries,
     * onClick reads it, and render clears it so that a recycled holder never carries picks over
     * from another message.
     */
    public ArrayList<String> selections = new ArrayList<>();
    public LinearLayout selectionParent;
    public MessagesItemClickListener itemClickListener;

    public MessagesWidgetSelectionViewHolder(View itemView, boolean isUser, MessagesWidgetListener listener, int type, MessagesItemClickListener itemClickListener) {
        super(itemView, isUser);
        setWidgetListener(listener);
        this.listener = listener;
        msgtype = type;
        this.itemClickListener = itemClickListener;


        selectionParent = itemView.findViewById(R.id.siq_chat_card_type_selection);
        selectionParent.setOnClickListener(null);

        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);

        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());

        optionsView = itemView.findViewById(R.id.siq_chat_card_options);

        buttonView = itemView.findViewById(R.id.siq_chat_card_button);
        // Tints the button's background drawable with the themed colour, drawn over the drawable's
        // own pixels (SRC_ATOP), so the button shape is kept but recoloured.
        buttonView.getBackground().setColorFilter(ResourceUtil.getColorAttribute(buttonView.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);

        buttontextView = itemView.findViewById(R.id.siq_chat_card_button_text);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());
    }

    /**
     * Applies markdown styling with the themed link, quote and bullet colours, then passes the
     * result through a line match-and-replace step on the underscore marker before it reaches
     * messageTextView.
     */
    private SpannableStringBuilder formatText(Context context, String text){
        int linkcolor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quotecolor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bullet = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder formattedtext = MarkDownUtil.applyMarkDown(context, new SpannableStringBuilder(text), linkcolor, quotecolor, bullet, false);
        formattedtext = MarkDownUtil.matchAndReplaceLine(formattedtext, "__________");
        return formattedtext;
    }

    /**
     * Builds one chip as RelativeLayout > CardView > LinearLayout > TextView. The card gives 16dp
     * rounded corners with no shadow, and the inner layout carries the colour and the click
     * handler. maxSelection caps how many chips may be selected, and 0 means no cap.
     */
    private View getChipView(final String key, final int maxSelection) {
        RelativeLayout parent = new RelativeLayout(optionsView.getContext());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        parent.setLayoutParams(layoutParams2);

        final CardView cardView = new CardView(optionsView.getContext());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(DeviceConfig.dpToPx(16));
        cardView.setCardElevation(0);
        cardView.setCardBackgroundColor(Color.TRANSPARENT);

        final LinearLayout keyView = new LinearLayout(optionsView.getContext());
        int horizontalPadding = DeviceConfig.dpToPx(12);
        int verticalPadding = DeviceConfig.dpToPx(8);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        keyView.setLayoutParams(layoutParams1);
        LiveChatUtil.applySelectableItemBackground(keyView);
        keyView.setMinimumWidth(DeviceConfig.dpToPx(42));
        keyView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The starting colours depend on msgtype: 9 uses the single-selection attributes, and any
        // other type starts in the unselected multiple-selection colours.
        if (msgtype == 9) {
            keyView.setBackgroundColor(ResourceUtil.getColorAttribute(keyView.getContext(), R.attr.siq_chat_card_singleselection_backgroundcolor));
        } else {
            keyView.setBackgroundColor(ResourceUtil.getColorAttribute(keyView.getContext(), R.attr.siq_chat_card_multipleselection_unselected_backgroundcolor));
        }
        keyView.setClickable(true);

        final TextView textView = new TextView(optionsView.getContext());
        textView.setTypeface(DeviceConfig.getRegularFont());
        // Long option labels are cut to one line with a trailing ellipsis. The 12dp and 8dp
        // margins pad the text inside the coloured area.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLayoutParams(layoutParams3);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (msgtype == 9) {
            textView.setTextColor(ResourceUtil.getColorAttribute(textView.getContext(), R.attr.siq_chat_card_single_selection_chip_textcolor));
        } else {
            textView.setTextColor(ResourceUtil.getColorAttribute(textView.getContext(), R.attr.siq_chat_card_multipleselection_unselected_textcolor));
        }
        textView.setText(key);
        textView.setTypeface(DeviceConfig.getRegularFont());
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With msgtype 9, a tap sends the option straight away, with the option text as
                // both the visible message and the "value" entry. Nothing is added to selections.
                if (msgtype == 9) {
                    if (listener != null) {
                        Hashtable<String, String> inputData = new Hashtable<>();
                        inputData.put("type", "select");
                        inputData.put("value", key);
                        listener.doSendMessage(key, inputData);

                    }
                } else {
                    // A tap on an already selected chip removes it and restores the unselected
                    // colours. Removal is always allowed, even when the limit has been reached.
                    if (selections.contains(key)) {
                        selections.remove(key);
                        keyView.setBackgroundColor(ResourceUtil.getColorAttribute(keyView.getContext(), R.attr.siq_chat_card_multipleselection_unselected_backgroundcolor));
                        textView.setTextColor(ResourceUtil.getColorAttribute(textView.getContext(), R.attr.siq_chat_card_multipleselection_unselected_textcolor));
                    } else {
                        // With maxSelection 2 and selections [A, B], tapping C shows the limit
                        // toast and leaves C unselected. If maxSelection is 0, the check is
                        // skipped and any number of chips can be added.
                        if (maxSelection != 0 && selections.size() == maxSelection) {
                            Toast.makeText(cardView.getContext(), R.string.livechat_widgets_select_limit_exceed, Toast.LENGTH_SHORT).show();
                        } else {
                            selections.add(key);
                            keyView.setBackgroundColor(ResourceUtil.getColorAttribute(keyView.getContext(), R.attr.siq_chat_card_multipleselection_selected_backgroundcolor));
                            textView.setTextColor(ResourceUtil.getColorAttribute(textView.getContext(), R.attr.siq_chat_card_multipleselection_selected_textcolor));
                        }
                    }

                    // Keeps the button in step with selections after every toggle. If the list is
                    // empty, the text is dimmed to 0.38 alpha and the click listener is dropped,
                    // so an empty choice cannot be sent. Otherwise the holder itself becomes the
                    // listener.
                    if (selections.isEmpty()) {
                        buttontextView.setAlpha(0.38f);
                        buttonView.setOnClickListener(null);
                    } else {
                        buttontextView.setAlpha(1);
                        buttonView.setOnClickListener(MessagesWidgetSelectionViewHolder.this);
                    }
                }
            }
        });

        keyView.addView(textView);
        cardView.addView(keyView);
        parent.addView(cardView);

        return parent;
    }

    /**
     * Handles only the submit button, matched by view id, because the holder registers itself as a
     * click listener on no other view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == buttonView.getId()) {
            if (!selections.isEmpty()) {
                if (listener != null) {
                    Hashtable<String, String> inputData = new Hashtable<>();
                    inputData.put("type", "multiple-select");
                    // The visible message joins the picks with ", ", so [A, B] becomes "A, B". The
                    // "value" entry carries the same list converted by HttpDataWraper.getString.
                    inputData.put("value", HttpDataWraper.getString(selections));
                    listener.doSendMessage(TextUtils.join(", ", selections), inputData);

                }
            }
        }
    }

    @Override
    public void render(SalesIQChat chat, final SalesIQMessage message, boolean isLatest) {
        super.render(chat, message, isLatest);
        // Clearing here means the button always starts out dimmed and without a listener in the
        // check further down.
        selections.clear();

        String text = LiveChatUtil.unescapeHtml(message.getText());
        messageTextView.setText(formatText(itemView.getContext(), text));
        // Limits the text to the container width minus 28dp.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));

        final SalesIQMessageMeta metaInfo = message.getMetaInfo();
        boolean dropFromBottom = true;

        if (metaInfo != null && metaInfo.getDisplayCard() != null && metaInfo.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(metaInfo.getDisplayCard().getImage(), messageImageView);
            // A card image means the card should span the full container width, so wrapping to
            // content is turned off.
            dropFromBottom = false;
        } else {
            messageImageView.setVisibility(View.GONE);
        }


        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onBotCardImageClick(message);
            }
        });


        // Options and button are hidden by default and shown again only for the latest message
        // with a non-empty option list. Older messages therefore show no chips.
        optionsView.setVisibility(View.GONE);
        buttonView.setVisibility(View.GONE);
        if (metaInfo != null && isLatest && metaInfo.getInputCard() != null) {
            // Old chips are removed before new ones are added. Otherwise a recycled holder would
            // pile chips from earlier messages onto this one.
            optionsView.removeAllViews();
            ArrayList<String> options = metaInfo.getInputCard().getOptions();
            if (options != null && options.size() > 0) {
                optionsView.setVisibility(View.VISIBLE);
                // Only msgtype 13 shows the submit button. For other non-9 types, chips still
                // toggle selections, but no button is shown to send them.
                if (msgtype == 13) {
                    buttonView.setVisibility(View.VISIBLE);
                    if (selections.isEmpty()) {
                        buttontextView.setAlpha(0.38f);
                        buttonView.setOnClickListener(null);
                    } else {
                        buttontextView.setAlpha(1);
                        buttonView.setOnClickListener(this);
                    }
                }
                for (int i = 0; i < options.size(); i++) {
                    // Each chip reads the same maxSelection from the input card, so the limit is
                    // checked against the one shared selections list.
                    optionsView.addView(getChipView(options.get(i), metaInfo.getInputCard().getMaxSelection()));
                }
                dropFromBottom = false;
            }
        }


        // With no image and no options, the card wraps its content. Otherwise it is stretched to
        // getMessageContainerWidth(), so the image and the chips get the full width.
        if (dropFromBottom) {
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            selectionParent.setLayoutParams(params2);
        } else {
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
            selectionParent.setLayoutParams(params2);
        }

    }
}
