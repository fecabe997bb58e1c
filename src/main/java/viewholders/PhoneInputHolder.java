package viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.ChatUtils;
import app.chat.messages.MessageAdapter;
import app.chat.widgets.MessageViewHolder2;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.Hashtable;

/**
 * The phone number card of a chat (message type 29): the bot's question and, on the newest
 * message, a country code and a number field whose answer goes back as "code number". What the
 * visitor typed is kept in the adapter's extraData while the list redraws.
 */
public final class PhoneInputHolder extends MessageViewHolder2 implements TextWatcher {
    public ChatFragment formFragment;
    public MessageAdapter formState;
    public ChatFragment actionFragment;
    public LinearLayout rootLayout;
    public ImageView avatarView;
    public TextView cardText;
    public LinearLayout ccodeLayout;
    public TextView ccodeText;
    public ImageView ccodeDropdown;
    public EditText phoneInput;
    public LinearLayout phoneParent;
    public RelativeLayout submitButton;
    public TextView errorView;

    public PhoneInputHolder(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }

    @Override
    public void bind(ChatSession session, final ChatRecord record, boolean isLatest) {
        super.bind(session, record, isLatest);
        MessageAdapter.applyMessageText(cardText, record.text, isOperator);
        final RichMessage meta = record.msgMeta;
        boolean hasImage = meta != null && meta.displayCard != null && meta.displayCard.image != null;
        if (hasImage) {
            avatarView.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(avatarView, meta.displayCard.image);
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionFragment.onCardImageClick(record);
                }
            });
        } else {
            avatarView.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.GONE);
        if (!isLatest || meta == null || meta.inputCard == null) {
            phoneParent.setVisibility(View.GONE);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(hasImage ? UiUtils.dpToPx(270.0f) : -2, -2));
            return;
        }
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
        phoneParent.setVisibility(View.VISIBLE);
        phoneInput.setHint(meta.inputCard.placeholder);
        Hashtable<String, String> typed = formState.extraData;
        String code = typed != null ? typed.get("ccode") : null;
        ccodeText.setText(code != null ? code : "+1");
        String number = typed != null ? typed.get("value") : null;
        phoneInput.setText(number != null ? number : meta.inputCard.value);
        phoneInput.setSelection(phoneInput.getText().length());
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString().trim();
                if (phone.length() == 0 || !Patterns.PHONE.matcher(phone).matches()) {
                    showError(meta);
                    return;
                }
                String full = ccodeText.getText() + " " + phone;
                Hashtable<String, String> answer = new Hashtable<>();
                answer.put("type", "phone");
                answer.put("value", full);
                formFragment.sendMessage(full, answer);
                formState.extraData = null;
            }
        });
    }

    private void showError(RichMessage meta) {
        errorView.setVisibility(View.VISIBLE);
        if (meta.inputCard.error != null && meta.inputCard.error.size() > 0) {
            errorView.setText(ChatUtils.asString(meta.inputCard.error.get(0)));
        } else {
            errorView.setText(R.string.livechat_widgets_input_phone_error);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Hashtable<String, String> typed = formState.extraData != null ? formState.extraData : new Hashtable<String, String>();
        typed.put("value", s.toString());
        typed.put("ccode", ccodeText.getText().toString());
        formState.extraData = typed;
    }

    @Override
    public void afterTextChanged(Editable s) {
        errorView.setVisibility(View.GONE);
    }
}
