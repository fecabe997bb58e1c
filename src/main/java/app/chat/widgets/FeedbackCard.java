/*
 * Renders the chat's feedback card in one of three states chosen from the record's meta. A given
 * rating shows its face icon on a rounded background. A rating message with no rating shows text
 * built from the session. With neither, the card asks for a rating and a tap opens the feedback
 * dialog. That prompt text comes from the "thanking_message" entry of the config's "chat" section,
 * formatted with the session name, and falls back to a string resource.
 */
package app.chat.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;

import com.zoho.expense.R;

import java.util.Hashtable;

import formatting.MessageFormatter;

public final class FeedbackCard extends MessageViewHolder2 {

    @Override
    public void bind(final ChatSession session, ChatRecord record, boolean continuous) {
        super.bind(session, record, continuous);
        String rateMessage = null;
        // With no meta, rating 0 and a null message select the prompt state.
        int rating = 0;
        ItemMeta meta = record.meta;
        if(meta != null) {
            rating = meta.rating;
            rateMessage = meta.ratingMessage;
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatUtils.openFeedbackDialog(container.getContext(), session);
            }
        };
        container.setOnClickListener(onClickListener);
        Drawable drawable = null;
        // Ratings 1, 2 and 3 map to the sad, neutral and excited icons; any other non-zero rating
        // leaves drawable null, so the icon is cleared.
        switch (rating) {
            case 1:
                drawable = container.getContext().getResources().getDrawable(R.drawable.salesiq_vector_sad);
                break;
            case 2:
                drawable = container.getContext().getResources().getDrawable(R.drawable.salesiq_vector_neutral);
                break;
            case 3:
                drawable = container.getContext().getResources().getDrawable(R.drawable.salesiq_vector_excited);
                break;
        }
        if(rating != 0) {
            message.setText(ChatUtils.getRatingLabel(container.getContext(), rating));
            ratingLayout.setVisibility(View.VISIBLE);
            ratingIcon.setImageDrawable(drawable);

            Context ctx = ratingLayout.getContext();
            GradientDrawable background = new GradientDrawable();
            float radius = UiUtils.dp(20);
            // Every corner is rounded by 20 dp except bottom-right, the fifth and sixth entries,
            // which gets 3 dp.
            background.setCornerRadii(new float[]{radius, radius, radius, radius, UiUtils.dp(3), UiUtils.dp(3), radius, radius});
            background.setColor(ThemeUtils.resolveThemeColor(ctx, R.attr.siq_chat_card_rattedview_background_color));
            background.setStroke(UiUtils.dp(0.67F), ThemeUtils.resolveThemeColor(ctx, R.attr.siq_chat_message_backgroundcolor_operator));

            ratingLayout.setBackground(background);

            // Hiding the tap target once a rating exists stops the dialog from opening from this
            // card.
            container.setVisibility(View.GONE);
        } else if (rateMessage != null && rateMessage.length() > 0) {
            // A non-empty rating message also hides the tap target; the shown text comes from the
            // session, not from the message itself.
            message.setText(ChatUtils.getMessageText(message.getContext(), session));
            container.setVisibility(View.GONE);
        } else {
            String text = null;
            Context ctx = message.getContext();
            // Any exception while reading the config, such as a missing "chat" entry, falls back
            // to the default prompt.
            try {
                Hashtable<String, Object> config = ChatUtils.getConfig();
                if(config != null) {
                    Hashtable<String, Object> chat = (Hashtable<String, Object>)config.get("chat");
                    text = ChatUtils.unescapeText(ChatUtils.asText(chat.get("thanking_message")));
                    // The session name is put in only for non-blank text and only when a session
                    // exists.
                    if (text != null && text.trim().length() > 0 && session != null) {
                        text = MessageFormatter.format(session.sessionName, text);
                    }
                }

                // Covers both a null config and an empty or missing thanking message.
                if (text == null || text.length() == 0) {
                    text = ctx.getString(R.string.livechat_feedback_ask_rating);
                }
            } catch (Exception e) {
                text = ctx.getString(R.string.livechat_feedback_ask_rating);
            }
            message.setText(text);
            ratingLayout.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout container;

    public TextView message;
    public LinearLayout ratingLayout;
    public ImageView ratingIcon;

    public FeedbackCard(View itemView, boolean isOperator) {
        super(itemView, isOperator);
        ratingIcon = (ImageView) itemView.findViewById(R.id.siq_msg_feedback_icon);
    }
}
