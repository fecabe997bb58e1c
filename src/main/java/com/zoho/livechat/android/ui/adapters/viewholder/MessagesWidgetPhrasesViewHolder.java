/*
 * Renders a bot message as a card with formatted text, an optional image, and a row of phrase
 * chips taken from the display card's phrase list. Tapping a chip sends that phrase back through
 * the widget listener, with meta that marks it as a drop-down value. Each render clears the chip
 * row and rebuilds it, so the chips always match the current message. If an image or chips are
 * shown, the card widens to the full container width and its text area gets the operator
 * background tint; otherwise it wraps its content.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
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

import x0.a.b.a.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessagesWidgetPhrasesViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {
    public LinearLayout phrasesParent,textViewParent;
    public ImageView messageImageView;
    public TextView messageTextView;
    public FlowLayout suggestionView;
    public MessagesWidgetListener listener;
    public MessagesItemClickListener itemClickListener;

    /**
     * The card background is built once here as a shape in the operator message colour with a 12
     * dp corner radius.
     */
    public MessagesWidgetPhrasesViewHolder(View itemView, boolean isSent, MessagesWidgetListener listener, MessagesItemClickListener itemClickListener) {
        super(itemView,isSent);
        super.setWidgetListener(listener);
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);
        phrasesParent = itemView.findViewById(R.id.siq_chat_card_type_phrases);
        Context context = phrasesParent.getContext();
        int color = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_backgroundcolor_operator);
        phrasesParent.setBackground(ResourceUtil.getBackgroundShape(0, color, DeviceConfig.dpToPx(12), 0, 0));
        textViewParent = itemView.findViewById(R.id.siq_chat_card_text_parent);
        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        suggestionView = itemView.findViewById(R.id.siq_phrases_flowlayout);
    }

    /**
     * The text is unescaped by the caller before this runs; the theme colours drive the markdown
     * spans, and the ten-underscore line match runs after the markdown.
     */
    private SpannableStringBuilder formatText(Context context, String text) {
        int link = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quote = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bullet = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        stringBuilder = MarkDownUtil.applyMarkDown(context, stringBuilder, link, quote, bullet,false);
        stringBuilder = MarkDownUtil.matchAndReplaceLine(stringBuilder, "__________");
        return stringBuilder;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Inflating with a null parent drops the root's layout attributes, so explicit wrap-content
     * params are set on the inner suggestion container.
     */
    private View getChipView(String phrase) {
        View bottomSheetView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.siq_item_bot_suggestions, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout suggestionParent = bottomSheetView.findViewById(R.id.siq_suggestion_parent);
        suggestionParent.setLayoutParams(layoutParams);
        Context context = suggestionParent.getContext();
        int color = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_card_suggestionview_backgroundcolor);
        // At density 2, this gives a 40 px corner radius and a 3 px stroke.
        float cornerRadius = DeviceConfig.dpToPx(20);
        int stroke = DeviceConfig.dpToPx(1.5f);
        StringUtils.applyStrokeBackground(context, R.attr.siq_chat_card_suggestionview_strokecolor, 0, color, cornerRadius, stroke, suggestionParent);
        RelativeLayout suggestionBackground = bottomSheetView.findViewById(R.id.siq_suggestion_view);
        TextView phraseTextView = bottomSheetView.findViewById(R.id.siq_suggestion_text);
        phraseTextView.setTypeface(DeviceConfig.getRegularFont());
        phraseTextView.setText(phrase);

        // The click target is the inner suggestion view, not the inflated root; the phrase must
        // not be null, because Hashtable.put rejects null values.
        suggestionBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hashtable<String, String> meta = new Hashtable<>();
                meta.put("type", "drop-down");
                meta.put("value", phrase);
                listener.doSendMessage(phrase, meta);
            }
        });
        return bottomSheetView;
    }

    @Override
    public void render(SalesIQChat chat, SalesIQMessage message,boolean isLastMsg) {
        super.render(chat, message,isLastMsg);
        // The text is capped at the container width less 28 dp, the same margin the location card
        // uses.
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        boolean wrapContent = true;
        SalesIQMessageMeta metaObject = message.getMetaInfo();
        if (metaObject != null && metaObject.getDisplayCard() != null && metaObject.getDisplayCard().getImage() != null) {
            wrapContent = false;
            messageImageView.setVisibility(View.VISIBLE);
            // This uses the loader's default display options, with no custom scaling or bitmap
            // config.
            ImageLoader.getInstance().displayImage(metaObject.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
        }
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onBotCardImageClick(message);
            }
        });

        //handle phrases
        // Old chips are cleared before a rebind so a recycled holder does not accumulate
        // phrases, with or without a display card.
        suggestionView.removeAllViews();
        if (metaObject != null && metaObject.getDisplayCard() != null) {
            // Phrases are read only when a display card exists; each entry is a map whose "text"
            // key must hold a String, or the cast throws.
            ArrayList<Hashtable<String, Object>> phrases = metaObject.getDisplayCard().getPhrases();
            if (phrases != null && phrases.size() > 0) {
                wrapContent = false;
                suggestionView.setVisibility(View.VISIBLE);
                int size = phrases.size();
                // Chips are added in list order; for example, three phrases give three chips, laid
                // out left to right by the FlowLayout.
                for (int index = 0; index < size; index++) {
                    String phrase = (String) phrases.get(index).get("text");
                    View chipView = getChipView(phrase);
                    suggestionView.addView(chipView);
                }
            }
        }
        // The card wraps only when there is no image and no phrase was added; an empty phrase list
        // counts as none.
        if (wrapContent) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            phrasesParent.setLayoutParams(relativeParams);
        } else {
            // The text area's background is tinted only in the widened layout, so the text stands
            // apart from the full-width image and chips.
            Drawable drawable = textViewParent.getBackground();
            drawable.setColorFilter(ResourceUtil.getColorAttribute(textViewParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            phrasesParent.setLayoutParams(relativeParams);
        }
    }
}
