/*
 * Renders a bot message that can carry a picture card and, on the latest message only, a URL input
 * box with a submit button. bind fills the text and card image, restores the typed value from
 * inputState.extraData or the card's default, then focuses the field and shows the keyboard. It
 * also checks the current text against Android's web URL pattern. onTextChanged, as the
 * TextWatcher, keeps extraData in step with each keystroke. The submit click reads that map rather
 * than the EditText, and either sends a url-typed message or shows the error.
 */
package app.chat.widgets;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.Hashtable;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat.messages.MessageAdapter;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;

public final class InputFieldHolder extends MessageViewHolder2 implements TextWatcher {
	public MessageAdapter inputState;
	public TextView error;
	public ChatFragment fragment;
	public EditText input;
	public LinearLayout actions;
	public RelativeLayout submit;
	public LinearLayout root;
	public ImageView icon;
	public TextView message;
	public ChatFragment cardFragment;

	public InputFieldHolder(View paramView, boolean isOperator) {
		super(paramView, isOperator);
	}

	@Override
	public void bind(ChatSession session, final ChatRecord paramChatRecord, boolean isLastMessage) {
		super.bind(session, paramChatRecord, isLastMessage);
		boolean isCardPresent = false;
		boolean wrapContent = false;
		MessageAdapter.applyMessageText(message, paramChatRecord.text, isOperator);
		// Caps the text at the 270dp card width less 28dp, so it fits inside the fixed-width card
		// set at the end of bind.
		message.setMaxWidth(UiUtils.dpToPx(270.0F) - UiUtils.dpToPx(28.0F));
		if (paramChatRecord.msgMeta != null && paramChatRecord.msgMeta.displayCard != null && paramChatRecord.msgMeta.displayCard.image != null) {
			isCardPresent = true;
		}
		if (isCardPresent) {
			icon.setVisibility(View.VISIBLE);
			ImageLoader.loadRounded(icon, paramChatRecord.msgMeta.displayCard.image);
		} else {
			icon.setVisibility(View.GONE);
		}
		// The listener is set even when the image is hidden; a GONE view receives no taps, so it
		// only fires for cards that have an image.
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramAnonymousView) {
				cardFragment.onCardImageClick(paramChatRecord);
			}
		});
		if (isLastMessage && paramChatRecord.msgMeta != null && paramChatRecord.msgMeta.inputCard != null) {
			actions.setVisibility(View.VISIBLE);
			input.setHint(paramChatRecord.msgMeta.inputCard.placeholder);
			// Text already typed, kept in extraData across rebinds, wins over the card's default
			// value. The default is copied into extraData so that submit can send it without any
			// edit.
			String str1 = inputState.extraData != null ? inputState.extraData.get("value") : null;
			if (str1 != null && str1.length() > 0) {
				input.setText(str1);
				input.setSelection(input.getText().toString().length());
			} else if (paramChatRecord.msgMeta.inputCard.value != null) {
				Hashtable<String, String> hashTable = new Hashtable<String, String>();
				hashTable.put("value", paramChatRecord.msgMeta.inputCard.value);
				this.inputState.extraData = hashTable;
				input.setText(paramChatRecord.msgMeta.inputCard.value);
				input.setSelection(input.getText().toString().length());
			} else {
				// Clears text left over from a recycled row.
				input.setText(null);
			}
			// Posting defers focus and keyboard until the view's queued work runs, rather than
			// doing it in the middle of binding.
			this.input.post(new Runnable() {
				@Override
				public void run() {
					input.requestFocus();
					ChatUtils.showKeyboard(input.getContext());
				}
			});
			String string = input.getText().toString().trim();
			// An empty field shows no error; any non-empty text that does not fully match the URL
			// pattern shows the error straight away.
			showError(string.length() > 0 && !Patterns.WEB_URL.matcher(string).matches(), paramChatRecord.msgMeta);
			GradientDrawable drawable = new GradientDrawable();
			float f = (float) UiUtils.dpToPx(3);
			// Radii are x/y pairs clockwise from top-left, so only the top-right and bottom-right
			// corners get the 3dp rounding.
			drawable.setCornerRadii(new float[]{0.0F, 0.0F, f, f, f, f, 0.0F, 0.0F});
			drawable.setColor(ThemeUtils.resolveThemeColor(submit.getContext(), R.attr.colorAccent));
			submit.setBackground(drawable);
			submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramAnonymousView) {
					String str1 = inputState.extraData != null ? inputState.extraData.get("value") : null;
					// Valid text is sent trimmed, with type "url". Clearing extraData makes a
					// later rebind fall back to the card default instead of the sent text. Blank
					// or non-URL text only shows the error.
					if (str1 != null && str1.trim().length() > 0 && Patterns.WEB_URL.matcher(str1.trim()).matches()) {
						Hashtable<String, String> hashTable = new Hashtable<String, String>();
						hashTable.put("type", "url");
						hashTable.put("value", str1.trim());
						fragment.sendMessage(str1.trim(), hashTable);
						inputState.extraData = null;
					} else {
						showError(true, paramChatRecord.msgMeta);
					}
				}
			});
		} else {
			actions.setVisibility(View.GONE);
			// With neither an input row nor an image, the card shrinks to its content; otherwise
			// it keeps the fixed 270dp width.
			wrapContent = !isCardPresent;
		}
		if (wrapContent) {
			root.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
			return;
		}
		root.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0F), -2));
	}

	/**
	 * Uses the card's first error text when it supplies any, otherwise the built-in URL error.
	 * When z is true, richMessage and its inputCard must be non-null.
	 */
	public final void showError(boolean z, RichMessage richMessage) {
		if (z) {
			error.setVisibility(View.VISIBLE);
			if (richMessage.inputCard.error == null || richMessage.inputCard.error.size() <= 0) {
				error.setText(R.string.livechat_widgets_input_url_error);
			} else error.setText(String.valueOf(richMessage.inputCard.error.get(0)));
		} else error.setVisibility(View.GONE);
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
		// Any edit hides the error until the next check on bind or submit.
		error.setVisibility(View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
		// A fresh map replaces extraData on every change, so any other keys it held are dropped.
		Hashtable<String, String> hashTable = new Hashtable<String, String>();
		hashTable.put("value", paramCharSequence.toString());
		this.inputState.extraData = hashTable;
	}
}
