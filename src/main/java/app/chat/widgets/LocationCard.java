/*
 * Binds a chat message as a location card: title text capped in width, an optional rounded image
 * from the display card and, in bot chats, a select row whose tap opens LocationFragment over the
 * activity's content area with the message metadata as a string. bind stores the record in
 * message, so onClick acts on the latest bound record. The card container is 270dp wide when an
 * image is shown or the chat is a bot chat, and wraps its content otherwise.
 */
package app.chat.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.chat.messages.MessageAdapter;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.LocationFragment;

public final class LocationCard extends MessageViewHolder2 implements View.OnClickListener {

    public ChatFragment cardFragment;
    public ImageView locationImage;
    public ChatRecord message;
    public LinearLayout cardContainer;
    public TextView titleText;
    public LinearLayout selectContainer;
    public TextView selectLabel;
    /**
     * Read only when the image is clicked, so it must be non-null before any click.
     */
    public ChatFragment actionHandler;

    public LocationCard(View view, boolean isOperator) {
        super(view, isOperator);
    }

    @Override
    public void bind(ChatSession session, final ChatRecord record, boolean isBotChat) {
        super.bind(session, record, isBotChat);
        message = record;

        boolean isOperator = this.isOperator;
        TextView titleText = this.titleText;
        MessageAdapter.applyMessageText(titleText, record.text, isOperator);

        int spacing = UiUtils.dpToPx(28f);
        int width = UiUtils.dpToPx(270f);
        // The cap is 270dp minus 28dp, each converted to pixels separately, so the title stays
        // within about 242dp.
        titleText.setMaxWidth(width - spacing);
        RichMessage richMessage = record.msgMeta;
        ImageView imageView = locationImage;

        // noImage stays true unless a non-null image URL is found; a null msgMeta or displayCard
        // hides the image as well.
        boolean noImage = true;
        if (richMessage != null) {
            RichMessage.DisplayCard displayCard = richMessage.displayCard;
            if (displayCard != null) {
                if (displayCard.image != null) {
                    String imageUrl = displayCard.image;
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.loadRounded(imageView, imageUrl);
                    noImage = false;
                }
            }
        }

        if (noImage) {
            imageView.setVisibility(View.GONE);
        }

        // Set on every bind, even while the image is hidden, and captures this bind's record.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actionHandler.onCardImageClick(record);
            }
        });


        LinearLayout selectContainer = this.selectContainer;
        if (isBotChat) {
            selectContainer.setVisibility(View.VISIBLE);
            // The select row always needs the fixed card width
            noImage = false;

            // In bot chats msgMeta and its inputCard are read directly; a null selectLabel falls
            // back to the default string resource.
            String selectedLabel = richMessage.inputCard.selectLabel;
            TextView label = selectLabel;
            if (selectedLabel == null) {
                label.setText(R.string.livechat_widgets_location_select);
            } else {
                label.setText(selectedLabel);
            }

            // The row is hidden when there is no session or its status is 3 or 4; any other status
            // keeps it visible and clickable.
            boolean shouldHide = false;
            if (session != null) {
                int status = session.status;
                if (status == 4) {
                    shouldHide = true;
                } else {
                    if (status == 3) {
                        shouldHide = true;
                    }
                }
            } else {
                shouldHide = true;
            }

            if (shouldHide) {
                selectContainer.setVisibility(View.GONE);
            } else {
                // Taps go to this holder's onClick, which checks the view id against
                // selectContainer.
                selectContainer.setOnClickListener(this);
            }
        } else {
            selectContainer.setVisibility(View.GONE);
        }

        LinearLayout cardContainer = this.cardContainer;
        // A non-bot card without an image wraps its content; a bot chat card without an image
        // still gets the 270dp width, even when session status hid the select row.
        if (noImage) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardContainer.setLayoutParams(params);
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dpToPx(270f), ViewGroup.LayoutParams.WRAP_CONTENT);
        cardContainer.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == selectContainer.getId()) {
            // msgMeta travels to the fragment as its toString form under the key data.
            String data = message.msgMeta.toString();

            Context context = selectContainer.getContext();
            // The view's context must be an AppCompatActivity; any other context makes this cast
            // throw.
            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            a_2 fragmentTransaction = new a_2(fragmentManager);
            LocationFragment locationFragment = new LocationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            locationFragment.setArguments(bundle);
            fragmentTransaction.d(android.R.id.content, locationFragment, null, 1);
            fragmentTransaction.c(locationFragment.getClass().getName());
            fragmentTransaction.i(true, true);
            // The listener's onDestroy callback does nothing.
            locationFragment.listener = new ChatFragment.CardListener() {
                public void onDestroy() {
                }
            };
        }
    }

}
