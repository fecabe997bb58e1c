/*
 * Renders a chat card that, while the chat is continuous, shows a slider built from the input
 * card's list of values, either single-value or range depending on mode. bind themes the
 * RangeSeekBar, labels its ends with the first and last values, keeps a label in step with the
 * current selection as the user drags, and wires a submit button. Submitting sends the selection
 * to the fragment's B0: the bare value for a single slider, or the values joined with " - " plus a
 * JSON list for a range.
 */
package app.chat.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat.messages.MessageAdapter;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;
import app.timeout.JsonParser;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.customviews.slider.RangeSeekBar;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.ArrayList;
import java.util.Hashtable;

public final class SliderCard extends MessageViewHolder2 {

    @Override
    public void bind(final ChatSession session, final ChatRecord record, boolean continuous) {
        super.bind(session, record, continuous);
        MessageAdapter.applyMessageText(messageText, record.text, isOperator);
        // Leaves 28 dp of padding inside the 270 dp card.
        messageText.setMaxWidth(UiUtils.dp(270) - UiUtils.dp(28));
        boolean hideContainer;

        RichMessage rich = record.msgMeta;
        if (rich != null && rich.displayCard != null && rich.displayCard.image != null) {
            hideContainer = false;
            icon.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(icon, rich.displayCard.image);
        } else {
            hideContainer = true;
            icon.setVisibility(View.GONE);
        }
        // Set whether or not the icon is visible; a tap passes the record to actionListener's T0.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.T0(record);
            }
        });

        // Precondition: this branch reads msgMeta, its inputCard and the first and last entries of
        // values without checks, so a continuous record needs a non-empty list.
        if(continuous) {
            hideContainer = false;
            sliderContainer.setVisibility(View.VISIBLE);
            Context context = itemView.getContext();

            // Shades derived from the thumb colour, plus a white shade, feed the indicator and the
            // tick dots below.
            int indicatorColor = ThemeUtils.resolveThemeColor(context, R.attr.siq_chat_card_slider_thumbcolor);
            int indicatorLight = ThemeUtils.applyAlpha(indicatorColor, 14);
            int tickColor = ThemeUtils.applyAlpha(indicatorColor, 54);
            int tickColorLight = ThemeUtils.applyAlpha(Color.WHITE, 54);

            ArrayList<String> values = rich.inputCard.values;
            // mode 20 is the single-value slider, any other mode is a range slider
            if (mode == 20) {
                // Both modes take the whole values list as tick labels; only the range mode also
                // sets a range interval of 1.
                seekBar.setSeekBarMode(1);
                seekBar.setTickMarkTextArray(values.toArray(new String[values.size()]));
            } else {
                seekBar.setSeekBarMode(2);
                seekBar.setTickMarkTextArray(values.toArray(new String[values.size()]));
                seekBar.setRangeInterval(1);
            }
            seekBar.setIndicatorShowMode(1);
            seekBar.setIndicatorBackgroundColor(indicatorColor);
            seekBar.B = indicatorLight;
            seekBar.A = indicatorColor;
            seekBar.d();

            seekBar.setDotColor(tickColor);
            seekBar.setDotColorLight(tickColorLight);
            seekBar.setProgressHeight(UiUtils.dp(4));

            Drawable circle = ChatUtils.getTintedDrawable(seekBar.getContext(), R.drawable.salesiq_circle_bg, indicatorColor);
            seekBar.setThumbDrawable(circle);

            // Reads the selection from the seek bar at tap time, not from the label, and sends
            // nothing when it is empty or no fragment is set.
            View.OnClickListener onSubmit = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> values = seekBar.getValues();
                    if((values.size() > 0) && fragment != null) {
                        Hashtable<String, Object> data = new Hashtable<String, Object>();
                        String text = "";
                        // For a range from 10 to 40, text becomes "10 - 40" while "value" holds
                        // the list as produced by JsonParser.toJson.
                        if(mode == 20) {
                            data.put("type", "slider");
                            text = values.get(0);
                            data.put("value", text);
                        } else {
                            data.put("type", "range-slider");
                            text = TextUtils.join(" - ", values);
                            data.put("value", JsonParser.toJson(values));
                        }
                        fragment.B0(text, data);
                    }
                }
            };
            submitButton.setOnClickListener(onSubmit);

            // The end labels come from the input card's list, so a list of 1, 5 and 10 shows 1 and
            // 10.
            minLabel.setText(values.get(0));
            maxLabel.setText(values.get(values.size() - 1));

            // Fills the selection label from the bar's starting values so it is right before any
            // drag.
            ArrayList<String> currentValues = seekBar.getValues();
            if(mode == 20) {
                selectedValue.setText(currentValues.get(0));
            } else {
                selectedValue.setText(TextUtils.join(" - ", currentValues));
            }

            seekBar.setOnRangeChangeListener(new RangeSeekBar.a_2() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // Changes that do not come from the user are ignored; user drags refresh the
                    // label with the same formatting that submit uses.
                    if(isFromUser) {
                        ArrayList<String> values = seekBar.getValues();
                        if(mode == 20) {
                            selectedValue.setText(values.get(0));
                        } else {
                            selectedValue.setText(TextUtils.join(" - ", values));
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }
            });
        } else {
            sliderContainer.setVisibility(View.GONE);
        }

        // Without an image or slider the bubble wraps its content; otherwise it gets a fixed 270
        // dp width.
        if (hideContainer) {
            container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dp(270), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public LinearLayout container;
    public ImageView icon;
    public TextView messageText;
    public RangeSeekBar seekBar;
    public TextView minLabel;
    public TextView maxLabel;
    public TextView selectedValue;
    public LinearLayout sliderContainer;
    public LinearLayout submitButton;

    /**
     * Read in bind and again inside the submit and drag listeners, so changing it after bind
     * changes how those listeners format values.
     */
    public int mode;

    /**
     * Receives the submitted text and the type/value map through B0; it starts null.
     */
    public ChatFragment fragment = null;
    public ChatFragment actionListener;

    public SliderCard(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }
}
