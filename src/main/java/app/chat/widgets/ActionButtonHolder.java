/*
 * Binds a chat message that can show a card image and, when it is the latest message, a single
 * action button. Tapping the button opens a detail fragment over the activity's content. bind uses
 * the record's metadata to show or hide the image and the button and to size the bubble, and it
 * keeps the record in message for onClick to read later. onClick waits 200 ms on a Handler, then
 * builds the fragment with the metadata's string form under "data" and this holder as its
 * parentCallback.
 */
package app.chat.widgets;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.chat.messages.MessageAdapter;
import app.chat3.UiUtils;
import app.image.ImageLoader;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.WidgetDetailFragment;

/**
 * View holder for a message with one action button that, on the latest message, opens a WidgetDetailFragment
 * fragment built from the message metadata.
 */
public final class ActionButtonHolder extends MessageViewHolder2 implements View.OnClickListener {

    public ChatFragment chatFragment;
    public LinearLayout rootLayout;
    public ImageView avatarView3;
    public TextView messageView;
    public LinearLayout actionButton;
    public TextView buttonLabel;
    public ChatFragment actionFragment;
    /**
     * Written by bind and read only inside the delayed runnable, so the fragment gets the record
     * that is bound when the runnable runs.
     */
    public ChatRecord message;

    public ActionButtonHolder(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }

    @Override
    public void bind(ChatSession chat, ChatRecord record, boolean latest) {
        super.bind(chat, record, latest);
        message = record;
        MessageAdapter.applyMessageText(messageView, record.text, isOperator);
        // The cap is 270dp minus 28dp, which is 242dp, keeping the text 28dp narrower than the
        // fixed 270dp bubble width set below.
        messageView.setMaxWidth(UiUtils.dpToPx(270) - UiUtils.dpToPx(28));

        RichMessage meta = record.msgMeta;
        // The bubble only wraps its content when neither the image nor the button is shown
        boolean wrapWidth = true;

        if (meta != null && meta.displayCard != null && meta.displayCard.image != null) {
            avatarView3.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(avatarView3, meta.displayCard.image);
            wrapWidth = false;
        } else {
            avatarView3.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so a recycled view always passes the record
        // bound now to actionFragment's T0.
        avatarView3.setOnClickListener(v -> actionFragment.T0(record));

        if (latest) {
            actionButton.setVisibility(View.VISIBLE);

            // With no label in the input card, the button falls back to the timeslot button
            // string.
            String label = meta.inputCard.label;
            if (label == null) {
                buttonLabel.setText(R.string.livechat_widgets_timeslot_button);
            } else {
                buttonLabel.setText(label);
            }

            // The holder handles the click itself, and onClick compares view ids so only this
            // button opens the fragment.
            actionButton.setOnClickListener(this);
            wrapWidth = false;
        } else {
            actionButton.setVisibility(View.GONE);
        }

        // Example: a message with no image that is not the latest keeps wrapWidth true and wraps
        // its content; either the image or the button forces the 270dp width.
        if (wrapWidth) {
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    UiUtils.dpToPx(270),
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == actionButton.getId()) {
            // new Handler() binds to the calling thread's Looper, so the runnable runs 200 ms
            // later on the same thread that delivered the click.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String str = message.msgMeta.toString();
                    // This cast requires the button's context to be an AppCompatActivity; any
                    // other context throws ClassCastException here.
                    AppCompatActivity activity = (AppCompatActivity) actionButton.getContext();
                    FragmentManager fm = activity.getSupportFragmentManager();
                    WidgetDetailFragment fragment = new WidgetDetailFragment();
                    fragment.parentCallback = ActionButtonHolder.this;
                    Bundle bundle = new Bundle();
                    bundle.putString("data", str);
                    fragment.setArguments(bundle);
                    // The fragment is added over android.R.id.content rather than replacing it,
                    // and the back-stack entry lets Back remove it. commitAllowingStateLoss lets
                    // the commit go through even if the activity saved its state during the delay.
                    fm.beginTransaction()
                            .add(android.R.id.content, fragment, null)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            }, 200);
        }
    }
}
