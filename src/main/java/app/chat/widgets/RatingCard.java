/*
 * Renders a chat card that shows a row of tappable stars when the chat is continuous, with the
 * number of stars taken from the input card's level. bind hides all ten star slots, reveals the
 * first level of them, tints them as unselected and shrinks them as the count grows so they fit
 * the 270 dp card. A tap on a visible slot recolours the stars up to it. After a 100 ms delay it
 * sends the chosen number to the fragment's B0 as a "star-rating" value.
 */
package app.chat.widgets;

import android.os.Handler;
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

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.Hashtable;

public final class RatingCard extends MessageViewHolder2 implements View.OnClickListener {

    @Override
    public void bind(final ChatSession session, final ChatRecord record, boolean continuous) {
        super.bind(session, record, continuous);
        MessageAdapter.applyMessageText(message, record.text, isOperator);
        // Leaves 28 dp of padding inside the 270 dp card.
        message.setMaxWidth(UiUtils.dp(270) - UiUtils.dp(28));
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
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.T0(record);
            }
        });

        if(continuous) {
            hideContainer = false;
            starsContainer.setVisibility(View.VISIBLE);
            // Precondition: a continuous record must carry msgMeta with an inputCard, since level
            // is read here without checks.
            int initialValue = rich.inputCard.level;
            // Tags each slot with its 1-based star number, which onClick reads back, and hides
            // every slot so a recycled view starts with none shown.
            for (int i=0; i < 10; i++) {
                starLayouts[i].setTag(i + 1);
                starLayouts[i].setVisibility(View.GONE);
            }
            // The cases fall through, so level n reveals slots n-1 down to 0; for level 5, case 5
            // shows slot 4 and the later cases show slots 3, 2, 1 and 0. Only levels 3 to 10 match
            // a case.
            switch (initialValue) {
                case 10:
                    starLayouts[9].setVisibility(View.VISIBLE);
                case 9:
                    starLayouts[8].setVisibility(View.VISIBLE);
                case 8:
                    starLayouts[7].setVisibility(View.VISIBLE);
                case 7:
                    starLayouts[6].setVisibility(View.VISIBLE);
                case 6:
                    starLayouts[5].setVisibility(View.VISIBLE);
                case 5:
                    starLayouts[4].setVisibility(View.VISIBLE);
                case 4:
                    starLayouts[3].setVisibility(View.VISIBLE);
                case 3:
                    starLayouts[2].setVisibility(View.VISIBLE);
                    starLayouts[1].setVisibility(View.VISIBLE);
                    starLayouts[0].setVisibility(View.VISIBLE);
            }
            // Resets the first level stars to the unselected tint, which drops any selection left
            // from an earlier bind.
            for (int h=0; h < initialValue; h++) {
                starImages[h].setImageDrawable(ChatUtils.getTintedDrawable(itemView.getContext(), R.drawable.salesiq_vector_star, ThemeUtils.resolveThemeColor(itemView.getContext(), R.attr.siq_chat_card_rating_star_unselected_color)));
            }
            // Size and margin shrink as the count rises: 27 dp with 9 dp margins for 3 to 5 stars,
            // 25/8 for 6, 23/6 for 7, 22/6 for 8 and 18/4 for 9 or more. For example, 6 stars take
            // 6 × (25 + 16) = 246 dp.
            if (initialValue >= 3 && initialValue <= 5) {
                for (int s=0; s < initialValue; s++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dp(27), UiUtils.dp(27));
                    params.setMargins(UiUtils.dp(9), UiUtils.dp(9), UiUtils.dp(9), UiUtils.dp(9));
                    starImages[s].setLayoutParams(params);
                }
            }else if (initialValue == 6) {
                for (int s=0; s < initialValue; s++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dp(25), UiUtils.dp(25));
                    params.setMargins(UiUtils.dp(8), UiUtils.dp(8), UiUtils.dp(8), UiUtils.dp(8));
                    starImages[s].setLayoutParams(params);
                }
            } else if (initialValue == 7) {
                for (int s=0; s < initialValue; s++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dp(23), UiUtils.dp(23));
                    params.setMargins(UiUtils.dp(6), UiUtils.dp(6), UiUtils.dp(6), UiUtils.dp(6));
                    starImages[s].setLayoutParams(params);
                }
            }  else if (initialValue == 8) {
                for (int s=0; s < initialValue; s++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dp(22), UiUtils.dp(22));
                    params.setMargins(UiUtils.dp(6), UiUtils.dp(6), UiUtils.dp(6), UiUtils.dp(6));
                    starImages[s].setLayoutParams(params);
                }
            } else if (initialValue >= 9) {
                for (int s=0; s < initialValue; s++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dp(18), UiUtils.dp(18));
                    params.setMargins(UiUtils.dp(4), UiUtils.dp(4), UiUtils.dp(4), UiUtils.dp(4));
                    starImages[s].setLayoutParams(params);
                }
            }
            // Only slots revealed above get this card as their click handler.
            for (RelativeLayout rl:starLayouts) {
                if (rl.getVisibility() == View.VISIBLE) {
                    rl.setOnClickListener(this);
                }
            }
        } else {
            starsContainer.setVisibility(View.GONE);
        }

        if (hideContainer) {
            container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dp(270), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored; bind tags every star slot.
        if (v.getTag() == null) return;

        // A tap on the fourth slot gives rating 4: stars 0 to 3 take the selected tint and stars 4
        // to 9 the unselected one.
        final int rating = ChatUtils.toInt(v.getTag());
        for (int i=0; i < rating; i++) {
            starImages[i].setImageDrawable(ChatUtils.getTintedDrawable(itemView.getContext(), R.drawable.salesiq_vector_star, ThemeUtils.resolveThemeColor(itemView.getContext(), R.attr.siq_chat_card_rating_star_selected_color)));
        }
        // At 10 every star is already selected, so no star needs resetting.
        if (rating != 10) {
            for(int i=rating; i < 10; i++) {
                starImages[i].setImageDrawable(ChatUtils.getTintedDrawable(itemView.getContext(), R.drawable.salesiq_vector_star, ThemeUtils.resolveThemeColor(itemView.getContext(), R.attr.siq_chat_card_rating_star_unselected_color)));
            }
        }

        if(fragment != null) {
            // The rating is sent 100 ms after the recolouring on the calling thread's looper;
            // nothing is sent when fragment is null.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Hashtable<String, Object> data = new Hashtable<String, Object>();
                    data.put("type", "star-rating");
                    data.put("value", String.valueOf(rating));
                    fragment.B0(String.valueOf(rating), data);
                }
            }, 100);
        }
    }

    public LinearLayout container;
    public ImageView icon;
    public TextView message;
    /**
     * Ten slots, indexed 0 to 9, with slot i tagged i + 1.
     */
    public RelativeLayout[] starLayouts;
    /**
     * Indexed like starLayouts: bind and onClick treat starImages[i] as the star inside slot i.
     */
    public ImageView[] starImages;
    public LinearLayout starsContainer;

    public ChatFragment fragment = null;
    public ChatFragment actionListener;

    public RatingCard(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }
}
