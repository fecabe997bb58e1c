/*
 * Renders a chat message that carries a calendar widget: markdown-formatted text, an optional card
 * image and an optional schedule button. A click on that button opens a calendar dialog fragment,
 * and what the user picks there is sent back through the widget listener's doSendMessage. render
 * must run before onClick, because the click handler reads the message that render stores. The
 * dialog gets the message's meta info as a string argument under the key "data".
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
import com.zoho.livechat.android.ui.fragments.WidgetCalenderDialogFragement;
import com.zoho.livechat.android.ui.listener.CalendarWidgetPicker;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.Hashtable;

import r0.p.d.a;
import r0.p.d.n;

import x0.g.a.b.d;

/**
 * One holder serves one bound message at a time; the message field is replaced on each render, so
 * the button and image handlers always act on the latest bound message.
 */
public class MessagesWidgetCalendarViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {

    public MessagesWidgetListener widgetListener;
    public LinearLayout calendarParent;
    public ImageView messageImageView;
    public LinearLayout buttonView;
    public TextView messageTextView;
    public TextView buttontextView;
    public ImageView buttonIcon;
    public MessagesItemClickListener itemClickListener;
    public SalesIQMessage message;

    /**
     * Looks up every child view once and applies fonts and themed tints, so render only sets
     * content, visibility and listeners; the width argument is not used here.
     */
    public MessagesWidgetCalendarViewHolder(View itemView, boolean isMine, MessagesWidgetListener widgetListener,int width,MessagesItemClickListener itemClickListener) {
        super(itemView,isMine);
        super.setWidgetListener(widgetListener);
        this.widgetListener = widgetListener;
        this.itemClickListener = itemClickListener;

        calendarParent = itemView.findViewById(R.id.siq_chat_card_type_calendar);

        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);

        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());

        buttonView = itemView.findViewById(R.id.siq_chat_card_button);

        // SRC_ATOP paints the themed colour over the button's background drawable while keeping
        // that drawable's shape.
        buttonView.getBackground().setColorFilter(ResourceUtil.getColorAttribute(buttonView.getContext(),R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);

        buttontextView = itemView.findViewById(R.id.siq_chat_card_button_text);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());

        buttonIcon = itemView.findViewById(R.id.siq_chat_card_button_icon);
        buttonIcon.setColorFilter(ResourceUtil.getColorAttribute(itemView.getContext(), R.attr.siq_chat_card_button_iconcolor));
    }
    /**
     * Reads three theme colours, applies markdown with them, and then passes the result through
     * matchAndReplaceLine with a run of ten underscores.
     */
    private SpannableStringBuilder formatText(Context context,String message){
        int linkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder spannableString = MarkDownUtil.applyMarkDown(context, new SpannableStringBuilder(message), linkColor,quoteColor,bulletColor, false);
        spannableString = MarkDownUtil.matchAndReplaceLine(spannableString, "__________");
        return spannableString;
    }
    @Override
    public void render(SalesIQChat chat, final SalesIQMessage message, boolean showMenu) {
        // The base class renders first; getMessageContainerWidth is used right after it.
        super.render(chat,message,showMenu);

        this.message = message;


        // Leaves 28dp of padding inside the container, for example a 300px container with
        // dpToPx(28) returning 56 gives a max text width of 244px.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        messageTextView.setText(formatText(itemView.getContext(),LiveChatUtil.unescapeHtml(message.getText())));

        // True while the card has neither an image nor a button, so it can wrap its content
        boolean isEmpty = true;
        SalesIQMessageMeta metaInfo = message.getMetaInfo();
        if (metaInfo != null && metaInfo.getDisplayCard()!=null) {
            if (metaInfo.getDisplayCard().getImage() != null) {
                messageImageView.setVisibility(View.VISIBLE);
                d.a().a(metaInfo.getDisplayCard().getImage(), messageImageView);
                isEmpty = false;
            } else {
                messageImageView.setVisibility(View.GONE);
            }
        } else {
            messageImageView.setVisibility(View.GONE);
        }
        // Set on every render, even when the image is GONE, and a GONE view receives no clicks.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onBotCardImageClick(message);
            }
        });
        // The button shows only when the menu is allowed and meta info exists; a null label falls
        // back to the default schedule string.
        if(showMenu && metaInfo != null){
            // Only a card with meta info offers the button; its input card is dereferenced without
            // a check.
            String label = metaInfo.getInputCard().getLabel();
            if(label ==null){
                buttontextView.setText(R.string.livechat_widgets_calendar_schedule);
            }else{
                buttontextView.setText(label);
            }
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setOnClickListener(this);
            isEmpty = false;
        }else{
            buttonView.setVisibility(View.GONE);
        }
        // With no image and no button the card wraps its text; otherwise it spans the full message
        // container width.
        if(isEmpty) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            calendarParent.setLayoutParams(layoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
            calendarParent.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the button uses this holder as its listener; the image has its own anonymous
        // listener.
        if(v.getId()==buttonView.getId()){
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    // The meta info is read when the runnable runs, 200ms after the click, so if
                    // the holder is rebound in that time the dialog gets the newly bound message's
                    // data.
                    final String data = message.getMetaInfo().toString();
                    n fm = ((AppCompatActivity) buttonView.getContext()).getSupportFragmentManager();
                    WidgetCalenderDialogFragement widgetCalenderDialogFragement = new WidgetCalenderDialogFragement();
                    widgetCalenderDialogFragement.setCalendarWidgetPicker(new CalendarWidgetPicker() {
                        @Override
                        public void onCalendarInfoPicked(String question,Hashtable params) {
                            // Picks are dropped if the holder was built without a widget listener.
                            if (widgetListener != null) {
                                widgetListener.doSendMessage(question,params);
                            }
                        }
                    });
                    Bundle b =new Bundle();
                    // The dialog gets the meta info only through this argument bundle, as the
                    // string under "data".
                    b.putString("data", data);
                    widgetCalenderDialogFragement.setArguments(b);
                    a transaction = new a(fm);
                    transaction.a(android.R.id.content, widgetCalenderDialogFragement);
                    transaction.a((String) null);
                    transaction.a();
                }
            };
            // Posted on a Handler created on the thread that handles the click, so the dialog
            // opens 200ms later on that same thread.
            handler.postDelayed(r, 200);
        }
    }
}
