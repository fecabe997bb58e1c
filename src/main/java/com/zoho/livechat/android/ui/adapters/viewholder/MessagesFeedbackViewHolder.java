/*
 * Shows the feedback bubble at the end of a chat: one line of text and, when needed, a button that
 * opens the feedback dialog. The constructor styles the views once. `render` reads the rating and
 * the written rating message from the message's attachment and picks one of three texts. A rating
 * of 1 to 3 also picks an emoji drawable, and the button is shown only when neither a rating nor
 * written feedback exists.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

public class MessagesFeedbackViewHolder extends MessagesBaseViewHolder {

	public LinearLayout feedback_layout_parent;
	public LinearLayout feedback_button_parent;
	public TextView msgView;
	public TextView button_text;
	
	public MessagesFeedbackViewHolder(final View itemView, boolean isOperator) {
		super(itemView, isOperator);
		feedback_layout_parent = (LinearLayout) itemView.findViewById(R.id.siq_msg_feedback_layout_parent);
		// Wrap-content params replace the layout's own, so the bubble is sized by its text rather
		// than stretched.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		feedback_layout_parent.setLayoutParams(params);
		feedback_button_parent = (LinearLayout) itemView.findViewById(R.id.siq_feedback_button_parent);
		Drawable d = feedback_button_parent.getBackground();
		// SRC_ATOP tints only the drawn pixels of the background, so its shape and rounded corners
		// stay and take the theme colour.
		d.setColorFilter(ResourceUtil.getColorAttribute(feedback_button_parent.getContext(), R.attr.siq_chat_feedback_buttonlayout_background_color), PorterDuff.Mode.SRC_ATOP);
		msgView = (TextView) itemView.findViewById(R.id.siq_msg_feedback);
		msgView.setTypeface(DeviceConfig.getRegularFont());
		// The text wraps 28dp short of the message container width. For example, if the container
		// is 600px and `dpToPx(28)` gives 56px, lines wrap at 544px.
		msgView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
		button_text = (TextView) itemView.findViewById(R.id.siq_feedback_button_text);
		button_text.setTypeface(DeviceConfig.getMediumFont());
	}

	@Override
	public void render(final SalesIQChat chat, SalesIQMessage message, boolean is_last_message) {
		super.render(chat, message, is_last_message);
		// These defaults cover a message with no attachment: rating 0 and null feedback fall
		// through to the thank-you text with the button visible.
		int ratingValue = 0;
		Drawable emojiIcon = null;
		String feedback = null;
		if(message.getAttachmentInfo() !=null){
			ratingValue = message.getAttachmentInfo().getRating();
			feedback = message.getAttachmentInfo().getRatingmessage();
		}
		// The listener is set again on every render, so a recycled holder opens the dialog for the
		// chat that is bound now.
		feedback_button_parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LiveChatUtil.showFeedbackDialog(feedback_button_parent.getContext(), chat);
			}
		});
		// Ratings outside 1 to 3 leave `emojiIcon` null, yet any nonzero value still takes the
		// rating branch below.
		switch (ratingValue){
			case 1:
				emojiIcon = feedback_button_parent.getContext().getResources().getDrawable(R.drawable.salesiq_vector_sad);
				break;
			case 2:
				emojiIcon = feedback_button_parent.getContext().getResources().getDrawable(R.drawable.salesiq_vector_neutral);
				break;
			case 3:
				emojiIcon = feedback_button_parent.getContext().getResources().getDrawable(R.drawable.salesiq_vector_happy);
				break;
		}

		// The checks run in order: a rating wins, then non-empty written feedback, and only when
		// both are absent is the button offered.
		if(ratingValue != 0){
			msgView.setText(LiveChatUtil.getRatingResponse(feedback_button_parent.getContext(), ratingValue));
			setEmojiIcon(emojiIcon);
			feedback_button_parent.setVisibility(View.GONE);
		}
		else {
			if(feedback != null && feedback.length() > 0){
				msgView.setText(LiveChatUtil.getFeedbackResponse(chat, msgView.getContext()));
				feedback_button_parent.setVisibility(View.GONE);
			}
			else {
				msgView.setText(LiveChatUtil.getThankingResponse(chat, msgView.getContext()));
				feedback_button_parent.setVisibility(View.VISIBLE);
			}
		}
	}
}
