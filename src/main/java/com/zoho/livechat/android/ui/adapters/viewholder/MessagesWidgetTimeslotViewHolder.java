/*
 * Renders a chat message that carries a time-slot widget: the markdown-styled text, an optional
 * card image and, when the widget is active, a button that opens a time-slot picker. render fills
 * the views from the message and its meta info, then sizes the card container. The button's click
 * goes to this holder's onClick, which reads the message saved by the most recent render. After
 * 200 ms it shows a WidgetTimeSlotDialogFragement, and a slot picked there goes to the widget
 * listener as a message to send. render must therefore have run before the button can be handled.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.fragments.WidgetTimeSlotDialogFragement;
import com.zoho.livechat.android.ui.listener.CalendarWidgetPicker;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.Hashtable;

import r0.p.d.a;
import r0.p.d.n;
import r0.p.d.v;

import x0.g.a.b.d;

public class MessagesWidgetTimeslotViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {

    public LinearLayout timeslotsParent;
    public TextView messageTextView;
    public ImageView messageImageView;
    public LinearLayout buttonView;
    public TextView buttontextView;
    public SalesIQMessage message;
    public int msgtype;
    public MessagesWidgetListener widgetListener;
    public MessagesItemClickListener itemClickListener;

    public MessagesWidgetTimeslotViewHolder(View itemView, boolean isFromTeam, MessagesWidgetListener widgetListener, int msgtype, MessagesItemClickListener itemClickListener) {
        super(itemView, isFromTeam);
        setWidgetListener(widgetListener);
        this.widgetListener = widgetListener;
        this.msgtype = msgtype;
        this.itemClickListener = itemClickListener;
        timeslotsParent = itemView.findViewById(R.id.siq_chat_card_type_timeslots);
        // The container starts at the full message width; render may later switch it to wrap
        // content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        timeslotsParent.setLayoutParams(params);
        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);
        messageTextView =  itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        buttonView = itemView.findViewById(R.id.siq_chat_card_button);
        // SRC_ATOP tints only the drawn pixels of the button background with the theme colour, so
        // the background keeps its shape.
        buttonView.getBackground().setColorFilter(ResourceUtil.getColorAttribute(buttonView.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        buttontextView = itemView.findViewById(R.id.siq_chat_card_button_text);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());
    }

    /**
     * Applies markdown using the theme's link, quote and bullet colours, then passes the result
     * through matchAndReplaceLine with a run of ten underscores.
     */
    private SpannableStringBuilder formatText(Context context, String message) {
        int linkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder actionMessage = MarkDownUtil.applyMarkDown(context, new SpannableStringBuilder(message), linkColor, quoteColor, bulletColor, false);
        actionMessage = MarkDownUtil.matchAndReplaceLine(actionMessage, "__________");
        return actionMessage;
    }

    @Override
    public void render(SalesIQChat chat, final SalesIQMessage message, boolean showWidget) {
        super.render(chat, message, showWidget);
        // Saved so the delayed click handler can read this message's meta info.
        this.message = message;
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        // Keeps the text 28 dp narrower than the card container.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        // True means the card may shrink to wrap its content. It is set when there is no image and
        // cleared again if the button is shown.
        boolean layoutSet = false;
        SalesIQMessageMeta salesIQMessageMeta = message.getMetaInfo();
        // Each link of the chain is checked because the meta info, the display card or its image
        // can be absent; any gap hides the image.
        if (salesIQMessageMeta != null && salesIQMessageMeta.getDisplayCard() != null && salesIQMessageMeta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(salesIQMessageMeta.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
            layoutSet = true;
        }
        // Attached even when the image is hidden, but a GONE view receives no taps.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onBotCardImageClick(message);
            }
        });
        if (showWidget) {
            buttonView.setVisibility(View.VISIBLE);
            String label = salesIQMessageMeta.getInputCard().getLabel();
            // With no label from the input card, the default time-slot button string is shown
            // instead.
            if (label == null) {
                buttontextView.setText(R.string.livechat_widgets_timeslot_button);
            } else {
                buttontextView.setText(label);
            }
            // Routed to this holder's onClick, which accepts only clicks whose view id matches the
            // button's.
            buttonView.setOnClickListener(this);
            // A visible button keeps the card at full width even when there is no image.
            layoutSet = false;

        } else {
            buttonView.setVisibility(View.GONE);
        }

        // Wrap content only when neither the image nor the button is shown
        if (layoutSet) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            timeslotsParent.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
            timeslotsParent.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == buttonView.getId()) {
            Handler handler = new Handler();
            // The Handler is bound to the looper of the current thread. The body runs 200 ms later
            // and reads this.message at that time, not at the time of the click.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The whole meta info goes to the dialog as a string under the "data" key.
                    String metadata = message.getMetaInfo().toString();
                    // The button's context must be an AppCompatActivity for this cast to succeed.
                    n fragmentManager = ((AppCompatActivity) buttonView.getContext()).getSupportFragmentManager();
                    WidgetTimeSlotDialogFragement widgetTimeSlotDialogFragement = new WidgetTimeSlotDialogFragement();
                    widgetTimeSlotDialogFragement.setCalendarWidgetPicker(new CalendarWidgetPicker() {
                        @Override
                        public void onCalendarInfoPicked(String message, Hashtable ticket) {
                            // When no widget listener is set, the picked slot is dropped.
                            if (widgetListener != null) {
                                widgetListener.doSendMessage(message, ticket);
                            }
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putString("data", metadata);
                    widgetTimeSlotDialogFragement.setArguments(bundle);
                    v fragmentTransaction = new a(fragmentManager);
                    fragmentTransaction.a(android.R.id.content, widgetTimeSlotDialogFragement);
                    fragmentTransaction.a((String) null);
                    fragmentTransaction.a();
                }
            }, 200);

        }
    }
}
