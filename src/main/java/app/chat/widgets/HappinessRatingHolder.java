package app.chat.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.Hashtable;

import app.chat.ChatUtils;
import app.chat.messages.MessageAdapter;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.image.ImageLoader;

/**
 * Happiness rating card (sad, neutral, happy); the holder itself is the click listener for the
 * three choices, like the like/dislike card.
 */
public final class HappinessRatingHolder extends MessageViewHolder2 implements View.OnClickListener {

    public final TextView text;
    public final ImageView image;
    public final View ratingParent;
    public final TextView sadView;
    public final TextView neutralView;
    public final TextView happyView;
    public final ChatFragment chatFragment;
    public final ChatFragment ratingFragment;
    public ChatRecord message;

    public HappinessRatingHolder(View view, boolean isOperator, ChatFragment ratingFragment, ChatFragment imageFragment) {
        super(view, isOperator);
        this.callback = ratingFragment;
        this.ratingFragment = ratingFragment;
        this.chatFragment = imageFragment;
        image = view.findViewById(R.id.siq_chat_card_image);
        text = view.findViewById(R.id.siq_chat_card_text);
        text.setTypeface(UiUtils.typeface);
        ratingParent = view.findViewById(R.id.siq_chat_card_type_selection);
        sadView = view.findViewById(R.id.siq_chat_card_happiness_sad);
        neutralView = view.findViewById(R.id.siq_chat_card_happiness_neutral);
        happyView = view.findViewById(R.id.siq_chat_card_happiness_happy);
        sadView.setText(ChatUtils.getRatingLabel(view.getContext(), 1));
        neutralView.setText(ChatUtils.getRatingLabel(view.getContext(), 2));
        happyView.setText(ChatUtils.getRatingLabel(view.getContext(), 3));
    }

    @Override
    public void bind(ChatSession session, final ChatRecord record, boolean isLastMessage) {
        super.bind(session, record, isLastMessage);
        this.message = record;
        MessageAdapter.applyMessageText(text, record.text, isOperator);
        text.setMaxWidth(UiUtils.dpToPx(270.0F) - UiUtils.dpToPx(28.0F));
        if (record.msgMeta != null && record.msgMeta.displayCard != null && record.msgMeta.displayCard.image != null) {
            image.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(image, record.msgMeta.displayCard.image);
        } else {
            image.setVisibility(View.GONE);
        }
        // Only the last message can still be answered.
        if (isLastMessage) {
            sadView.setOnClickListener(this);
            neutralView.setOnClickListener(this);
            happyView.setOnClickListener(this);
            ratingParent.setVisibility(View.VISIBLE);
        } else {
            ratingParent.setVisibility(View.GONE);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatFragment != null) {
                    chatFragment.onCardImageClick(record);
                }
            }
        });
    }

    /** Sends the choice the visitor tapped and keeps it on the record. */
    @Override
    public void onClick(View view) {
        if (ratingFragment == null) {
            return;
        }
        String value = view == sadView ? "sad" : view == neutralView ? "neutral" : "happy";
        Hashtable<String, String> response = new Hashtable<String, String>();
        response.put("type", "happiness-rating");
        response.put("value", value);
        if (message != null) {
            message.respondedValue = response;
            ChatProvider.updateMessage(itemView.getContext().getContentResolver(), message);
        }
        ratingFragment.sendMessage(((TextView) view).getText().toString(), response);
    }
}
