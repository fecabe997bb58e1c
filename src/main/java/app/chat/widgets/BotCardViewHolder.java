/*
 * Binds a bot card message: its text, an optional preview image and a row of suggestion chips
 * built from the card's phrases. bind reads the card from record.msgMeta, and whether the card has
 * an image or any phrases decides if the outer layout wraps its content or takes a fixed 270dp
 * width with a tinted bubble. Tapping the image passes the record to imageFragment for preview,
 * and tapping a chip goes through SuggestionClickListener to chatFragment. bind dereferences every
 * view and fragment field, so all of them must be assigned before it runs.
 */
package app.chat.widgets;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.ThemeUtils;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import app.chat3.UiUtils;
import app.image.ImageLoader;
import app.chat.messages.MessageAdapter;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import styling.ViewStyler;

import java.util.Hashtable;

public final class BotCardViewHolder extends MessageViewHolder2
        implements View.OnClickListener {
    public LinearLayout outerLayout;
    public LinearLayout bubbleLayout;
    public ImageView previewImage;
    public TextView messageText;
    /**
     * Receives suggestion chip taps through SuggestionClickListener; imageFragment below receives
     * preview image taps.
     */
    public ChatFragment chatFragment;
    public ChatFragment imageFragment;
    public FlowLayout suggestionsLayout;

    /**
     * Does nothing; taps are handled by the listeners that bind attaches to the image and to each
     * chip.
     */
    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void bind(ChatSession message, ChatRecord record, boolean isContinued) {
        super.bind(message, record, isContinued);
        boolean operator = this.isOperator;
        MessageAdapter.applyMessageText(this.messageText, record.text, operator);
        // Caps the text at the bubble's 270dp minus 28dp, so text wraps at about 242dp inside a
        // full-width card.
        int maxWidth = UiUtils.dpToPx(270.0F) - UiUtils.dpToPx(28.0F);
        this.messageText.setMaxWidth(maxWidth);
        RichMessage richMessage = record.msgMeta;
        boolean shouldShrink = false;
        if (richMessage != null && richMessage.displayCard != null && richMessage.displayCard.image != null) {
            // Visibility 0 and 8 are View.VISIBLE and View.GONE; a card with no image leaves no
            // gap and marks the bubble for shrinking.
            previewImage.setVisibility(0);
            ImageLoader.loadRounded(previewImage, richMessage.displayCard.image);
        } else {
            previewImage.setVisibility(8);
            shouldShrink = true;
        }

        // Set whether or not the image is visible; the anonymous listener captures this bind's
        // record, so rebinding a reused holder replaces it.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                imageFragment.openImagePreview(record);
            }
        });
        // Chips from an earlier bind of this reused holder are removed before new ones are added.
        suggestionsLayout.removeAllViews();
        if (richMessage != null && richMessage.displayCard != null) {
            final RichMessage.DisplayCard displayCard = richMessage.displayCard;
            FlowLayout container = suggestionsLayout;
            container.removeAllViews();

            if (displayCard.phrases != null && displayCard.phrases.size() > 0) {
                container.setVisibility(View.VISIBLE);
                // With suggestions shown the bubble keeps its full width even without an image
                shouldShrink = false;

                for(int i = 0; i < displayCard.phrases.size(); ++i) {
                    // Each phrase is a Hashtable whose "text" entry is both the chip label and the
                    // value sent on tap.
                    Hashtable phrase = (Hashtable)displayCard.phrases.get(i);
                    String title = (String)phrase.get("text");

                    View suggestionView = LayoutInflater.from(itemView.getContext())
                            .inflate(R.layout.siq_item_bot_suggestions, null);

                    // -2 by -2 is wrap content in both directions, so each chip sizes to its own
                    // text.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);

                    LinearLayout parent = suggestionView.findViewById(R.id.siq_suggestion_parent);
                    parent.setLayoutParams(params);

                    ViewStyler.applyStyle(
                            parent,
                            R.attr.siq_chat_card_suggestionview_strokecolor,
                            ThemeUtils.resolveThemeColor(parent.getContext(),
                                    R.attr.siq_chat_card_suggestionview_backgroundcolor),
                            UiUtils.dpToPx(20.0F),
                            UiUtils.dpToPx(1.5F)
                    );

                    RelativeLayout root = suggestionView.findViewById(R.id.siq_suggestion_view);

                    TextView text = suggestionView.findViewById(R.id.siq_suggestion_text);
                    text.setTypeface(UiUtils.typeface);
                    text.setText(title);

                    // The listener goes on the inner siq_suggestion_view, not the inflated root,
                    // and keeps this chip's title.
                    root.setOnClickListener(new SuggestionClickListener(this, title));
                    container.addView(suggestionView);
                }
            }
        }

        View outer = outerLayout;
        // Shrink only when there is no image and no phrases; for example, an image-only card or a
        // text card with two phrases both get the 270dp tinted bubble.
        if(shouldShrink){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            outer.setLayoutParams(params);
        } else {
            View bubble = bubbleLayout;
            bubble.getBackground().setColorFilter(
                    ThemeUtils.resolveThemeColor(bubble.getContext(),
                            R.attr.siq_chat_message_backgroundcolor_operator),
                    PorterDuff.Mode.SRC_ATOP);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0F), -2);
            outer.setLayoutParams(params);
        }
    }

    public BotCardViewHolder(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }
}
