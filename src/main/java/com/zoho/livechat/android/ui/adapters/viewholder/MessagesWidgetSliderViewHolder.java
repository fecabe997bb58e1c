/*
 * Renders a chat card that shows formatted message text, an optional image and, when enabled, a
 * single-value or range slider whose choice is sent back as a chat message. The constructor looks
 * up the views and applies fixed fonts, colors and the indicator background once. Each call to
 * render then rebinds the text and image for the current message. It also configures the seek bar
 * from the input card's values and sets listeners that keep the indicator text in step with the
 * thumbs and send the selection from the Done button. The msgtype field, fixed at construction,
 * picks single or range behaviour in every one of these steps.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.customviews.slider.RangeSeekBar;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;

import r0.j.n.t;

import x0.g.a.b.d;

public class MessagesWidgetSliderViewHolder extends MessagesBaseViewHolder {
    public LinearLayout widgetSliderParent;
    public ImageView messageImageView;
    public TextView messageTextView, buttontextView;
    public LinearLayout sliderParentView, buttonView;
    public RangeSeekBar seekBar;
    public TextView seekbarIndicatorTextView;
    public TextView seekbarStartView;
    public TextView seekbarEndView;
    public RelativeLayout seekbarIndicatorLayout;
    public MessagesWidgetListener widgetListener;
    /**
     * Read by changeIndicatorText, by render and by the Done click handler, so one holder keeps
     * the same slider kind for every message it renders.
     */
    public int msgtype;
    public MessagesItemClickListener itemClickListener;

    /**
     * The listener is kept both in the base class and in widgetListener, because the Done handler
     * in render reads the local field.
     */
    public MessagesWidgetSliderViewHolder(View itemView, boolean isFromMe, MessagesWidgetListener messagesWidgetListener, int msgtype, MessagesItemClickListener messagesItemClickListener) {
        super(itemView, isFromMe);
        super.setWidgetListener(messagesWidgetListener);
        widgetListener = messagesWidgetListener;
        this.msgtype = msgtype;
        this.itemClickListener = messagesItemClickListener;
        widgetSliderParent = itemView.findViewById(R.id.siq_chat_card_type_slider);
        // Starts at the full message-container width; render may later switch the card to wrap its
        // content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        widgetSliderParent.setLayoutParams(params);
        // Passing null removes any click listener on the card container, so a tap on the card's
        // background triggers nothing.
        widgetSliderParent.setOnClickListener(null);
        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);
        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        sliderParentView = itemView.findViewById(R.id.siq_chat_card_slider_parent);
        buttonView = itemView.findViewById(R.id.siq_chat_card_button);
        buttontextView = itemView.findViewById(R.id.siq_chat_card_button_text);
        // SRC_ATOP tints only the drawable's existing pixels, so the button keeps its background
        // shape while taking the themed color.
        buttonView.getBackground().setColorFilter(ResourceUtil.getColorAttribute(buttonView.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());
        buttontextView.setText(R.string.livechat_widgets_done);
        buttontextView.setTextColor(ResourceUtil.fetchAccentColor(buttontextView.getContext()));
        seekBar = itemView.findViewById(R.id.siq_slider_seekbar);

        seekbarIndicatorLayout = itemView.findViewById(R.id.siq_chat_card_slider_indicator);
        // The indicator background is built once here, from the context's theme attribute, and is
        // not rebuilt on later renders.
        t.a(seekbarIndicatorLayout, getIndicatorBackground());

        seekbarIndicatorTextView = itemView.findViewById(R.id.siq_chat_card_slider_indicator_text);
        seekbarIndicatorTextView.setTypeface(DeviceConfig.getRegularFont());

        seekbarStartView = itemView.findViewById(R.id.siq_slider_seekbar_start);
        seekbarStartView.setTypeface(DeviceConfig.getRegularFont());
        seekbarEndView = itemView.findViewById(R.id.siq_slider_seekbar_end);
        seekbarEndView.setTypeface(DeviceConfig.getRegularFont());
    }

    /**
     * Builds the text shown above the thumbs; for example, a range selection of "10" and "50"
     * gives "10 - 50". In the single-value case only the first element is read, so an empty list
     * would throw.
     */
    private void changeIndicatorText(ArrayList<String> newValues) {
        // 20: single-value slider; otherwise a range slider
        if(msgtype == 20){
            seekbarIndicatorTextView.setText(newValues.get(0));
        }else{
            String indicatorText = TextUtils.join(" - ", newValues);
            seekbarIndicatorTextView.setText(indicatorText);
        }
    }

    /**
     * Wraps the description in a SpannableStringBuilder and applies markdown spans using themed
     * link, quote and bullet colors. It then passes a run of ten underscores to
     * MarkDownUtil.matchAndReplaceLine, and the result is what render puts in messageTextView.
     */
    private SpannableStringBuilder formatText(Context context, String description) {
        int linkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        // Passed as false, so applyMarkDown is called with its bullet-checking flag off.
        boolean checkingForBullets = false;

        SpannableStringBuilder stringBuilder;
        stringBuilder = new SpannableStringBuilder(description);
        stringBuilder = MarkDownUtil.applyMarkDown(context, stringBuilder, linkColor, quoteColor, bulletColor, checkingForBullets);
        stringBuilder = MarkDownUtil.matchAndReplaceLine(stringBuilder, "__________");
        return stringBuilder;

    }

    private GradientDrawable getIndicatorBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Corners are 4 dp, converted to pixels so the rounding looks the same on any screen
        // density.
        float radius = DeviceConfig.dpToPx(4);
        gradientDrawable.setCornerRadius(radius);
        int colorId = ResourceUtil.getColorAttribute(itemView.getContext(), R.attr.siq_chat_card_slider_indicator_backgroundcolor);
        gradientDrawable.setColor(colorId);

        return gradientDrawable;

    }

    @Override
    public void render(SalesIQChat chat, final SalesIQMessage message, boolean enableReadReceipt) {
        super.render(chat, message, enableReadReceipt);
        // HTML entities are unescaped before the markdown pass, so the markdown step works on the
        // plain characters.
        SpannableStringBuilder text = formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText()));
        messageTextView.setText(text);
        // The text is capped at the container width less 28 dp, so long lines wrap inside the
        // card.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        boolean isVisible = false;
        SalesIQMessageMeta salesIQMessageMeta = message.getMetaInfo();
        // Each level of the metadata is checked for null before the image is read; isVisible
        // records whether an image is shown for the layout choice at the end.
        if (salesIQMessageMeta != null && salesIQMessageMeta.getDisplayCard() != null && salesIQMessageMeta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(salesIQMessageMeta.getDisplayCard().getImage(), messageImageView);
            isVisible = true;
        } else {
            messageImageView.setVisibility(View.GONE);
        }
        // The click listener is set even when the image is hidden; a GONE view cannot be tapped,
        // so this has no effect in that case.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onBotCardImageClick(message);
            }
        });
        boolean isWidget = false;
        // The slider section is built only when enableReadReceipt is true; otherwise it is hidden
        // and isWidget stays false.
        if (enableReadReceipt) {
            sliderParentView.setVisibility(View.VISIBLE);

            int thumbcolor = ResourceUtil.getColorAttribute(itemView.getContext(), R.attr.siq_chat_card_slider_thumbcolor);
            // The track and dot colors are all derived from the themed thumb color, except the
            // empty-dot color, which is derived from white.
            int sliderbackgroundcolor = ResourceUtil.getOverlayColor(thumbcolor, 14);
            int defaultratingfilledcolor = ResourceUtil.getOverlayColor(thumbcolor, 54);
            int defaultratingemptycolor = ResourceUtil.getOverlayColor((Color.WHITE), 54);


            // The same values list gives the tick labels here and the start and end labels below,
            // so the slider and its end labels always show the same set.
            ArrayList<String> values = salesIQMessageMeta.getInputCard().getValues();
            if(msgtype == 20){
                seekBar.setSeekBarMode(1);
                seekBar.setTickMarkTextArray(values.toArray(new String[values.size()]));
            }else{
                seekBar.setSeekBarMode(2);
                seekBar.setTickMarkTextArray(values.toArray(new String[values.size()]));
                seekBar.setRangeInterval(1);
            }
            seekBar.setIndicatorShowMode(1);
            seekBar.setIndicatorBackgroundColor(thumbcolor);
            seekBar.setProgressColor(sliderbackgroundcolor, thumbcolor);
            seekBar.setDotColor(defaultratingfilledcolor);
            seekBar.setDotColorLight(defaultratingemptycolor);
            int progressHeight = DeviceConfig.dpToPx(4);
            seekBar.setProgressHeight(progressHeight);
            Drawable thumbDrawable = LiveChatUtil.changeDrawableColor(seekBar.getContext(), R.drawable.salesiq_circle_bg, thumbcolor);
            seekBar.setThumbDrawable(thumbDrawable);
            // The selection is read from the seek bar at the moment of the click, not at render
            // time. Nothing is sent if the selection is empty or no widget listener is set. For
            // example, a range selection of "2" and "5" sends the text "2 - 5" with a
            // "range-slider" type, and the value comes from HttpDataWraper.getString.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = "";
                    ArrayList<String> selected = seekBar.getValues();
                    if (selected.size() > 0) {
                        if (widgetListener != null) {
                            Hashtable<String, String> data = new Hashtable<>();
                            if(msgtype == 20){
                                data.put("type", "slider");
                                text = selected.get(0);
                                data.put("value",text);
                            }else{
                                data.put("type", "range-slider");
                                text = TextUtils.join(" - ", selected);
                                data.put("value", HttpDataWraper.getString(selected));
                            }
                            widgetListener.doSendMessage(text, data);
                        }
                    }
                }
            });
            // The first and last values become the end labels, so an empty values list would throw
            // here.
            seekbarStartView.setText(values.get(0));
            seekbarEndView.setText(values.get(values.size()-1));

            // The indicator is filled in from the bar's current values before the listener is
            // attached, so it shows a value before the user moves a thumb.
            changeIndicatorText(seekBar.getValues());
            // The listener is set on every render, so a reused holder updates only its current
            // message's indicator.
            seekBar.setOnRangeChangeListener(new RangeSeekBar.OnRangeChangeListener() {

                @Override
                public void onRangeChanged(ArrayList<String> newValues) {
                    changeIndicatorText(newValues);
                }
            });
            isWidget = true;
        } else {
            sliderParentView.setVisibility(View.GONE);
        }
        // Wrap the card only when it shows neither an image nor the slider
        if (!isVisible && !isWidget) {
            // With no image and no slider, the card shrinks to fit the text instead of keeping the
            // width set in the constructor.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetSliderParent.setLayoutParams(params);
        } else {
            // The layout parameters are set again on every render, so a reused holder does not
            // keep the wrapped width from an earlier text-only message.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
            widgetSliderParent.setLayoutParams(params);
        }
    }

}
