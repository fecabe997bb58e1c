/*
 * Renders a rating card with message text, an optional image, and like/dislike buttons shown only
 * on the latest message. The constructor looks up and styles every view once, tinting both icons
 * in the unselected colour. bind then sets the content and width for each record and remembers the
 * record in message. A tap on like or dislike stores a map with type "like" and value "true" or
 * "false" as the record's respondedValue. It saves that record through ChatProvider, then sends
 * :thumbsup: or :thumbsdown: through likeFragment.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.Hashtable;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat.messages.MessageAdapter;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.image.ImageLoader;
import app.listeners.ViewTypefaceUtils;

public final class RatingHolder extends MessageViewHolder2 implements View.OnClickListener {

	public final TextView text;
	public final ImageView image;
	public final LinearLayout cardRoot;
	public final LinearLayout likeParent;
	public final LinearLayout dislikeParent;
	public final LinearLayout ratingParent;
	/**
	 * Set from the constructor's dislikeFragment argument and used only for taps on the card
	 * image.
	 */
	public final ChatFragment chatFragment;
	/**
	 * Receives the rating message on each like or dislike tap.
	 */
	public final ChatFragment likeFragment;
	/**
	 * The record of the latest bind; onClick writes the response into it.
	 */
	public ChatRecord message;

	public RatingHolder(View view, boolean isOperator, ChatFragment likeFragment, ChatFragment dislikeFragment) {
		super(view, isOperator);
		this.callback = likeFragment;
		this.likeFragment = likeFragment;
		this.chatFragment = dislikeFragment;
		cardRoot = view.findViewById(R.id.siq_chat_card_type_rating_like);
		// Starts at the fixed 270dp width; bind may switch it to wrap_content.
		cardRoot.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270f), -2));
		image = view.findViewById(R.id.siq_chat_card_image);
		text = view.findViewById(R.id.siq_chat_card_text);
		ratingParent = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(text, UiUtils.typeface, text, view, R.id.siq_chat_card_like_rating_parent);
		likeParent = view.findViewById(R.id.siq_chat_card_like_parent);
		dislikeParent = view.findViewById(R.id.siq_chat_card_dislike_parent);
		ImageView likeIcon = view.findViewById(R.id.siq_chat_card_like_icon);
		ImageView dislikeIcon = view.findViewById(R.id.siq_chat_card_dislike_icon);
		// Both icons start in the unselected colour, each resolved from its own view's context.
		int color = ThemeUtils.resolveThemeColor(likeIcon.getContext(), R.attr.siq_chat_card_rating_like_unselected_icon_color);
		likeIcon.setImageDrawable(ChatUtils.getTintedDrawable(likeIcon.getContext(), R.drawable.salesiq_vector_like_flat, color));
		color = ThemeUtils.resolveThemeColor(dislikeIcon.getContext(), R.attr.siq_chat_card_rating_like_unselected_icon_color);
		dislikeIcon.setImageDrawable(ChatUtils.getTintedDrawable(dislikeIcon.getContext(), R.drawable.salesiq_vector_dislike_flat, color));
		((TextView) view.findViewById(R.id.siq_chat_card_like_text)).setTypeface(UiUtils.typeface);
		((TextView) view.findViewById(R.id.siq_chat_card_dislike_text)).setTypeface(UiUtils.typeface);
	}

	@Override
	public void bind(ChatSession session, final ChatRecord record, boolean isLastMessage) {
		super.bind(session, record, isLastMessage);
		this.message = record;
		boolean isCardPresent = false;
		boolean wrapContent = false;
		MessageAdapter.applyMessageText(text, record.text, isOperator);
		text.setMaxWidth(UiUtils.dpToPx(270.0F) - UiUtils.dpToPx(28.0F));
		if (record.msgMeta != null && record.msgMeta.displayCard != null && record.msgMeta.displayCard.image != null) {
			isCardPresent = true;
		}
		if (isCardPresent) {
			image.setVisibility(View.VISIBLE);
			ImageLoader.loadRounded(image, record.msgMeta.displayCard.image);
		} else {
			image.setVisibility(View.GONE);
		}
		// Listeners are attached only for the latest message; on older rows the whole rating row
		// is hidden, so earlier listeners cannot fire.
		if (isLastMessage) {
			likeParent.setOnClickListener(this);
			dislikeParent.setOnClickListener(this);
			ratingParent.setVisibility(View.VISIBLE);
		} else {
			ratingParent.setVisibility(View.GONE);
			// With no rating row and no image, the card shrinks to its content; otherwise it stays
			// 270dp wide.
			wrapContent = !isCardPresent;
		}
		if (wrapContent) {
			cardRoot.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
		} else {
			cardRoot.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0F), -2));
		}

		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramAnonymousView) {
				if (chatFragment != null) {
					chatFragment.onCardImageClick(record);
				}
			}
		});
	}

	@Override
	public void onClick(View paramView) {
		// Without likeFragment a tap does nothing, not even storing the response.
		if (likeFragment != null) {
			Hashtable<String, String> hashTable = new Hashtable<String, String>();
			hashTable.put("type", "like");
			String str = null;
			if (paramView.getId() == likeParent.getId()) {
				hashTable.put("value", "true");
				str = ":thumbsup:";
			} else if (paramView.getId() == dislikeParent.getId()) {
				hashTable.put("value", "false");
				str = ":thumbsdown:";
			}
			// The choice is saved on the record and persisted through ChatProvider before the
			// message is sent.
			if (message != null) {
				message.respondedValue = hashTable;
				ChatProvider.updateMessage(itemView.getContext().getContentResolver(), message);
			}
			likeFragment.sendMessage(str, hashTable);
		}
	}
}
