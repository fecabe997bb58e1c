/*
 * Renders a chat card with markdown text, an optional image and a thumbs-up/thumbs-down pair that
 * is shown only on the latest message. render keeps the bound message in a field, so the click
 * handler shared by both choices can record the answer on it. A click first stores a "like" action
 * with value "true" or "false" as the message's responded value and syncs the message through the
 * content resolver, then sends ":thumbsup:" or ":thumbsdown:" through the widget listener. Clicks
 * on the image go to the item click listener instead. The card shrinks to wrap its content only
 * when both the image and the rating row are hidden.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.Hashtable;

import x0.g.a.b.d;

public class MessagesWidgetLikeRatingViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {

    public LinearLayout widgetRatingParent;
    public ImageView messageImageView;
    public TextView messageTextView;
    public MessagesWidgetListener widgetListener;
    public MessagesItemClickListener itemClickListener;
    public SalesIQMessage message;
    public LinearLayout ratingParentView;
    public LinearLayout likeParentView, dislikeParentView;
    public ImageView likeImageView, dislikeImageView;
    public TextView likeTextView, dislikeTextView;

    public MessagesWidgetLikeRatingViewHolder(View itemView, boolean isAgent, MessagesWidgetListener widgetListener, MessagesItemClickListener itemClickListener) {
        super(itemView, isAgent);
        // The listener goes to the base holder and is also kept in the field that onClick checks.
        setWidgetListener(widgetListener);
        this.widgetListener = widgetListener;
        this.itemClickListener = itemClickListener;
        widgetRatingParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_rating_like);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        widgetRatingParent.setLayoutParams(lp);
        messageImageView = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
        messageTextView = (TextView) itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());

        ratingParentView = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_like_rating_parent);
        likeParentView = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_like_parent);
        dislikeParentView = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_dislike_parent);

        likeImageView = (ImageView) itemView.findViewById(R.id.siq_chat_card_like_icon);
        dislikeImageView = (ImageView) itemView.findViewById(R.id.siq_chat_card_dislike_icon);

        // Both icons get the unselected colour once, here; render never changes them, so a chosen
        // answer is not shown on the icons.
        likeImageView.setImageDrawable(LiveChatUtil.changeDrawableColor(likeImageView.getContext(), R.drawable.salesiq_vector_like_flat, ResourceUtil.getColorAttribute(likeImageView.getContext(), R.attr.siq_chat_card_rating_like_unselected_icon_color)));
        dislikeImageView.setImageDrawable(LiveChatUtil.changeDrawableColor(dislikeImageView.getContext(), R.drawable.salesiq_vector_dislike_flat, ResourceUtil.getColorAttribute(dislikeImageView.getContext(), R.attr.siq_chat_card_rating_like_unselected_icon_color)));

        likeTextView = (TextView) itemView.findViewById(R.id.siq_chat_card_like_text);
        likeTextView.setTypeface(DeviceConfig.getRegularFont());

        dislikeTextView = (TextView) itemView.findViewById(R.id.siq_chat_card_dislike_text);
        dislikeTextView.setTypeface(DeviceConfig.getRegularFont());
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
        // Kept so onClick can record the answer on the message this holder currently shows.
        message = salesIQMessage;
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(salesIQMessage.getText())));
        // For example, if dpToPx(28) returns 56 and the container is 600px wide, the text may use
        // at most 544px.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));

        // The widget shrinks to wrap its content only when neither the image nor the rating is shown
        boolean resetLayout = false;
        boolean noImage = false;
        SalesIQMessageMeta messageMeta = salesIQMessage.getMetaInfo();
        // The image is shown only when the meta, its display card and the image are all non-null;
        // otherwise it is hidden so an earlier bind's image does not show.
        if (messageMeta != null && messageMeta.getDisplayCard() != null && messageMeta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(messageMeta.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
            noImage = true;
        }

        // Listeners are attached only here; on older cards the row is GONE, so any listeners left
        // from an earlier bind cannot receive clicks.
        if (isLatestMessage) {
            likeParentView.setOnClickListener(this);
            dislikeParentView.setOnClickListener(this);
            ratingParentView.setVisibility(View.VISIBLE);
        } else {
            ratingParentView.setVisibility(View.GONE);
            resetLayout = noImage;
        }


        // For example, an older card with no image wraps its text, while a card with an image or a
        // visible rating row keeps the full container width.
        if (resetLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetRatingParent.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetRatingParent.setLayoutParams(lp);
        }

        // A new listener is set on each bind so that it captures this bind's message; nothing
        // happens if no item click listener was given.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBotCardImageClick(salesIQMessage);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (widgetListener != null) {
            String msg = null;
            // The type is "like" for both choices; a view matching neither id would send a null
            // text and no value.
            Hashtable<String, String> actionData = new Hashtable<>();
            actionData.put("type", "like");
            if (view.getId() == likeParentView.getId()) {
                msg = ":thumbsup:";
                actionData.put("value", "true");
            } else if (view.getId() == dislikeParentView.getId()) {
                msg = ":thumbsdown:";
                actionData.put("value", "false");
            }
            // Before the first render the field is null, and the answer is sent without being
            // recorded.
            if (message != null) {
                message.setRespondedValue(actionData);
                // The responded value is stored and synced before the message is sent.
                CursorUtility.INSTANCE.syncMessage(itemView.getContext().getContentResolver(), message);
            }
            widgetListener.doSendMessage(msg, actionData);
        }
    }
}
