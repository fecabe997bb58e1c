/*
 * Shows a message with an inline button that opens the pre-chat form. The button is visible only
 * on the latest message. Tapping it creates a FormFragment whose arguments carry the chat id under
 * "chid", and places it in the siq_articles_framelayout container through the activity's fragment
 * manager.
 */
package app.chat.widgets;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.FormFragment;

import app.chat4.ChatRecord;
import app.chat4.ChatSession;

public final class PrechatButtonHolder extends MessageViewHolder2 {

	public TextView text;
	public TextView buttonText;
	public LinearLayout button;
	public ChatFragment chatFragment;

	public PrechatButtonHolder(View view, boolean isOperator) {
		super(view, isOperator);
	}

	@Override
	public void bind(ChatSession session, final ChatRecord record, boolean isLastMessage) {
		super.bind(session, record, isLastMessage);
		text.setText(record.text);
		buttonText.setText(R.string.livechat_messages_prechatform_inline_button);
		if (isLastMessage) {
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap does nothing while chatFragment is unset or not attached to an
					// activity.
					if (chatFragment != null) {
						Fragment fragment = new FormFragment();
						Bundle bundle = new Bundle();
						bundle.putString("chid", chatFragment.session.chatId);
						fragment.setArguments(bundle);
						if (chatFragment.getActivity() != null) {
							FragmentManager manager = chatFragment.getActivity().getSupportFragmentManager();
							androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
							transaction.e(R.id.siq_articles_framelayout, fragment, fragment.getClass().getName());
							transaction.i(true, true);
						}
					}
				}
			});
		} else {
			// Older messages hide the button, so the form can only be opened from the latest
			// prompt.
			button.setVisibility(View.GONE);
		}
	}
}
