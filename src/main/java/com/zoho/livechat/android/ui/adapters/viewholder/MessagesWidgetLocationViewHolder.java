/*
 * Renders a bot message that asks the visitor for a location: markdown-formatted text, an optional
 * card image, and, on the latest message only, a button that opens a location-picking dialog.
 * render stores the bound message in a field that onClick reads later, so a render must come
 * before any tap on the button. The message's meta info is turned into a string and passed to the
 * dialog. A location picked in the dialog goes back out through the widget listener. The card's
 * width is either wrap content or the full container width, depending on whether an image or the
 * button is shown.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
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
import com.zoho.livechat.android.ui.fragments.WidgetLocationDialogFragment;
import com.zoho.livechat.android.ui.listener.LocationWidgetPicker;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.Hashtable;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * The holder is also the click listener for the picker button, but render registers it only when
 * the button is visible.
 */
public class MessagesWidgetLocationViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {

    public LinearLayout widgetLocationLayout,buttonView;
    public TextView messageTextView,buttontextView;
    public ImageView messageImageView,buttonIcon;
    /**
     * Set on each render and read by onClick, so a tap always uses the message most recently bound
     * to this holder.
     */
    public SalesIQMessage message;
    /**
     * The same listener is handed to the base class; this copy is kept for the picker callback
     * built in onClick.
     */
    public MessagesWidgetListener widgetListener;
    public MessagesItemClickListener itemClickListener;

    /**
     * Views are looked up once here and reused across rebinds; the theme argument is not read in
     * this constructor.
     */
    public MessagesWidgetLocationViewHolder(View itemView, boolean isSent, MessagesWidgetListener listener, int theme, MessagesItemClickListener itemClickListener) {
        super(itemView,isSent);
        super.setWidgetListener(listener);
        widgetListener = listener;
        this.itemClickListener = itemClickListener;
        widgetLocationLayout = itemView.findViewById(R.id.siq_chat_card_type_location);
        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);
        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        buttonView = itemView.findViewById(R.id.siq_chat_card_button);
        Drawable drawable = buttonView.getBackground();
        // SRC_ATOP keeps the background's shape and alpha and replaces its colour with the themed
        // button colour.
        drawable.setColorFilter(ResourceUtil.getColorAttribute(buttonView.getContext(), R.attr.siq_chat_card_button_backgroundcolor),PorterDuff.Mode.SRC_ATOP);
        buttontextView = itemView.findViewById(R.id.siq_chat_card_button_text);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());
        buttonIcon = itemView.findViewById(R.id.siq_chat_card_button_icon);
        buttonIcon.setColorFilter(ResourceUtil.fetchAccentColor(itemView.getContext()));
    }

    /**
     * Three theme colours are read on every call, so the link, quote and bullet colours follow the
     * current context's theme; markdown is applied before the ten-underscore line match.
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
        // Only the picker button is routed here, because render registers this holder on no other
        // view.
        if (v.getId() == buttonView.getId()) {
            // getMetaInfo is non-null on this path, because render shows the button and attaches
            // this listener only when the meta is present.
            String metaInfo = message.getMetaInfo().toString();
            // The button's context must be an AppCompatActivity, otherwise this cast throws
            // ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) buttonView.getContext();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            WidgetLocationDialogFragment locationDialogFragment = new WidgetLocationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", metaInfo);
            locationDialogFragment.setArguments(bundle);
            // The dialog fragment is placed against the activity's root content view, and a
            // back-stack entry named after the dialog class is recorded.
            FragmentTransaction ft = new BackStackRecord(fragmentManager);
            ft.a(android.R.id.content, locationDialogFragment);
            ft.addToBackStack(WidgetLocationDialogFragment.class.getName());
            ft.a();
            // A picked location is forwarded only when the listener, the text and the data are all
            // non-null; otherwise the pick is dropped without notice.
            locationDialogFragment.setLocationWidgetPicker(new LocationWidgetPicker() {
                @Override
                public void onLocationPicked(String message, Hashtable data) {
                    if(widgetListener != null && message != null && data != null) {
                        widgetListener.doSendMessage(message, data);
                    }
                }
            });
        }
    }

    @Override
    public void render(SalesIQChat chat, SalesIQMessage message,boolean isLastMsg) {
        // The base render runs first and the message is stored before any view is filled.
        super.render(chat, message,isLastMsg);
        this.message = message;
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        // The text is capped at the container width less 28 dp; for example, a 600 px container at
        // density 2 leaves 600 − 56 = 544 px.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        // This stays true only when neither the image nor the button is shown below.
        boolean wrapContent = true;
        SalesIQMessageMeta attachments = message.getMetaInfo();
        if (attachments != null && attachments.getDisplayCard() != null && attachments.getDisplayCard().getImage() != null) {
            wrapContent = false;
            messageImageView.setVisibility(View.VISIBLE);
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.h = true;
            builder.i = true;
            builder.m = true;
            // RGB_565 stores two bytes per pixel and has no alpha channel, which halves the memory
            // of ARGB_8888 for opaque card images.
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            builder.imageScaleType(ImageScaleType.EXACTLY);
            DisplayImageOptions displayOptions = builder.build();
            ImageLoader.getInstance().displayImage(attachments.getDisplayCard().getImage(), messageImageView, displayOptions);
        } else {
            messageImageView.setVisibility(View.GONE);
        }
        // The listener is attached even while the image is hidden; it reports the message passed
        // to this render.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onBotCardImageClick(message);
            }
        });
        // Only the last message offers the picker, so older location requests cannot be answered
        // again. The button is shown only when meta is present, since the picker receives it.
        if (isLastMsg && attachments != null) {
            wrapContent = false;
            buttonView.setVisibility(View.VISIBLE);
            // A label from the input card takes precedence; with no input card or no label, the
            // default location-select string is used.
            String text = attachments.getInputCard() != null ? attachments.getInputCard().getLabel() : null;
            if(text == null) {
                buttontextView.setText(R.string.livechat_widgets_location_select);
            } else {
                buttontextView.setText(text);
            }
            buttonView.setOnClickListener(this);
        } else {
            buttonView.setVisibility(View.GONE);
        }
        if (wrapContent) {
            // New params carry no margins or rules from the layout XML, so only width and height
            // apply after a rebind.
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetLocationLayout.setLayoutParams(relativeParams);
        } else {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetLocationLayout.setLayoutParams(relativeParams);
        }
    }
}
