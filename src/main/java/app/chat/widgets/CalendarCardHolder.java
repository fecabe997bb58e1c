/*
 * Shows a chat card that can carry an image and a schedule button, and opens a CalendarFragment
 * over the activity when that button is pressed. The constructor finds and themes the views once.
 * bind fills them for each message and sizes the card. A button click waits 200 ms, then
 * launchCalendarFragment passes the message metadata as a string in the fragment's arguments. The
 * picked result comes back through the picker listener to chatFragment.onCalendarResult.
 */
package app.chat.widgets;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.chat.ThemeUtils;
import app.chat.messages.MessageAdapter;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.CalendarFragment;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.Hashtable;

public final class CalendarCardHolder extends MessageViewHolder2 implements View.OnClickListener {
    public final LinearLayout buttonView;
    /**
     * Also set as the inherited callback, and receives the calendar result.
     */
    public final ChatFragment chatFragment;
    public final TextView buttonText;
    public final ImageView imageView;
    public final TextView textView;
    public final LinearLayout calendarParent;
    /**
     * Handles taps on the card image.
     */
    public final ChatFragment replyFragment;
    /**
     * Kept from the last bind so the delayed click handler can read its metadata.
     */
    public ChatRecord message;

    public CalendarCardHolder(final View itemView, boolean isOperator, final ChatFragment chatFragment, final ChatFragment replyFragment) {
        super(itemView, isOperator);
        this.chatFragment = chatFragment;
        this.callback = chatFragment;
        final View view = this.itemView;
        this.replyFragment = replyFragment;
        calendarParent = view.findViewById(R.id.siq_chat_card_type_calendar);
        imageView = view.findViewById(R.id.siq_chat_card_image);
        textView = view.findViewById(R.id.siq_chat_card_text);
        textView.setTypeface(UiUtils.regularTypeface);
        buttonView = view.findViewById(R.id.siq_chat_card_button);
        // Tints the button background with the theme color, drawn over the existing drawable with
        // SRC_ATOP.
        buttonView.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(buttonView.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        buttonText = view.findViewById(R.id.siq_chat_card_button_text);
        buttonText.setTypeface(UiUtils.mediumTypeface);
        ((ImageView) view.findViewById(R.id.siq_chat_card_button_icon)).setColorFilter(ThemeUtils.resolveThemeColor(view.getContext(), R.attr.siq_chat_card_button_iconcolor));
        enableLinks(this.textView);
    }

    @Override
    public void bind(ChatSession session, ChatRecord message, boolean last) {
        super.bind(session, message, last);
        this.message = message;
        // Text may use the 270dp card width less 28dp.
        final int targetWidth = UiUtils.dpToPx(270.0f) - UiUtils.dpToPx(28.0f);
        this.textView.setMaxWidth(targetWidth);
        MessageAdapter.applyMessageText(this.textView, message.text, isOperator);
        final RichMessage meta = message.msgMeta;
        // Stays true only when the card has neither an image nor a button. The card then wraps its
        // content instead of taking the fixed width.
        boolean emptyCalendar = true;
        if(null != meta) {
            final RichMessage.DisplayCard displayCard = meta.displayCard;
            if(null != displayCard && null != displayCard.image) {
                this.imageView.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(this.imageView, displayCard.image);
                emptyCalendar = false;
            } else this.imageView.setVisibility(View.GONE);
        } else this.imageView.setVisibility(View.GONE);

        // A new listener is set on each bind so the tap reports the message bound now, not one
        // from an earlier use of this recycled holder.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ev) {
                replyFragment.onReplyClicked(message);
            }
        });

        // Only the last message with metadata offers the schedule button. This reads meta.inputCard
        // without a null check, so such metadata must carry it.
        if(last && null != meta) {
            final String buttonLabel = meta.inputCard.label;
            // A null label falls back to the localized schedule text.
            if(null == buttonLabel) this.buttonText.setText(R.string.livechat_widgets_calendar_schedule);
            else this.buttonText.setText(buttonLabel);
            this.buttonView.setVisibility(View.VISIBLE);
            this.buttonView.setOnClickListener(this);
            emptyCalendar = false;
        } else {
            this.buttonView.setVisibility(View.GONE);
        }

        if(emptyCalendar) {
            // -2 is WRAP_CONTENT in both directions.
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            this.calendarParent.setLayoutParams(layoutParams);
        } else {
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2);
            this.calendarParent.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == this.buttonView.getId()) {
            // The Runnable reads message when it runs, so it uses whatever message is bound 200 ms
            // after the tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CalendarCardHolder.this.launchCalendarFragment(message.msgMeta.toString());
                }
            }, 200);
        }
    }

    /**
     * Requires the button's context to be an AppCompatActivity. The fragment is added to
     * android.R.id.content so it covers the activity, and it is put on the back stack so Back
     * removes it. commitAllowingStateLoss lets the commit run even after the activity has saved
     * its state. The result's label value and the whole response map go to chatFragment.
     */
    private void launchCalendarFragment(String data) {
        final FragmentManager supportFragmentManager = ((AppCompatActivity) this.buttonView.getContext()).getSupportFragmentManager();
        CalendarFragment calendarFragment = new CalendarFragment();
        calendarFragment.pickerListener = new CalendarFragment.PickerListener() {
            public void onSubmitted(Hashtable<String, String> response) {
                CalendarCardHolder.this.chatFragment.onCalendarResult(response.get("label"), response);
            }
        };
        final Bundle bundle = new Bundle();
        bundle.putString("data", data);
        calendarFragment.setArguments(bundle);
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(android.R.id.content, calendarFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
}
