/*
 * Binds a labelled message that, when it is the latest record and carries an input card, shows a
 * text field with a toggle between masked and plain text and a submit button. The TextWatcher
 * methods copy typed text into the adapter's extraData so a later bind can put it back. Submitting
 * sends a fixed mask as the visible text with the real value in a side table, then clears
 * extraData. The public fields are not set by the constructor and must be assigned before bind
 * runs.
 */
package app.chat.widgets;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.Hashtable;

import app.image.ImageLoader;
import app.chat.messages.MessageAdapter;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.chat3.UiUtils;
import app.chat.ThemeUtils;

public final class PasswordInputHolder extends MessageViewHolder2 implements TextWatcher {
    /**
     * Receives taps on the card image; sending uses chatFragment instead.
     */
    public ChatFragment fragment;
    public ImageView infoIcon;
    public LinearLayout submitLayout;
    public TextView labelText;
    public RelativeLayout toggleButton;
    public LinearLayout hintLayout;
    public ImageView visibilityIcon;
    public TextView errorText;
    public EditText editText;
    /**
     * Its extraData table holds the unsent text under the key "value", so the text outlives
     * recycling of this holder.
     */
    public MessageAdapter widgetController;
    public ChatFragment chatFragment;
    public LinearLayout container;

    @Override // widgets.AddDelegateViewModel
    public final void bind(ChatSession session, ChatRecord record, boolean isLatest) {
        super.bind(session, record, isLatest);
        MessageAdapter.applyMessageText(this.labelText, record.text, this.isOperator);
        // The label width is capped at 270dp minus 28dp; at a density of 2 that is 540 - 56 = 484
        // px.
        this.labelText.setMaxWidth(UiUtils.dpToPx(270.0f) - UiUtils.dpToPx(28.0f));
        RichMessage richMessage = record.msgMeta;
        boolean wrapContent = false;
        boolean noImage;
        RichMessage.DisplayCard displayCard;
        // The image shows only when msgMeta, its displayCard and the card's image are all present;
        // noImage records this for the width choice at the end.
        if (richMessage == null || (displayCard = richMessage.displayCard) == null || displayCard.image == null) {
            this.infoIcon.setVisibility(View.GONE);
            noImage = true;
        } else {
            this.infoIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadPlain(this.infoIcon, displayCard.image);
            noImage = false;
        }
        this.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view5) {
                PasswordInputHolder.this.fragment.onCardImageClick(record);
            }
        });
        RichMessage.InputCard inputCard;
        // The input part appears only on the latest record that has an input card; older prompts
        // show just the label.
        if (!isLatest || richMessage == null || (inputCard = richMessage.inputCard) == null) {
            this.hintLayout.setVisibility(View.GONE);
            this.submitLayout.setVisibility(View.GONE);
            // Without an input field the bubble only needs to fit its content when there is no image
            wrapContent = noImage;
        } else {
            this.hintLayout.setVisibility(View.VISIBLE);
            this.editText.setHint(inputCard.placeholder);
            this.submitLayout.setVisibility(View.VISIBLE);
            this.errorText.setVisibility(View.GONE);
            Hashtable<String, String> hashtable = this.widgetController.extraData;
            // The draft is restored from extraData with the cursor at the end. With no draft the
            // field is cleared, so a recycled holder does not show an earlier record's text.
            String str = hashtable != null ? hashtable.get("value") : null;
            if (str != null && str.length() > 0) {
                this.editText.setText(str);
                EditText editText = this.editText;
                editText.setSelection(editText.getText().toString().length());
            } else {
                this.editText.setText((CharSequence) null);
            }
            // A null transformation method means the text is currently plain, so a tap masks it;
            // otherwise the mask is removed. The cursor moves to the end after each switch, and
            // both icons get the same theme tint.
            this.toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PasswordInputHolder.this.editText.getTransformationMethod() == null) {
                        PasswordInputHolder.this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditText editText2 = PasswordInputHolder.this.editText;
                        editText2.setSelection(editText2.getText().length());
                        PasswordInputHolder.this.visibilityIcon.setImageDrawable(PasswordInputHolder.this.visibilityIcon.getContext().getResources().getDrawable(R.drawable.salesiq_visibility));
                        PasswordInputHolder.this.visibilityIcon.setColorFilter(ThemeUtils.resolveThemeColor(PasswordInputHolder.this.visibilityIcon.getContext(), R.attr.siq_chat_password_visibility_iconcolor), PorterDuff.Mode.SRC_ATOP);
                        return;
                    }
                    PasswordInputHolder.this.editText.setTransformationMethod(null);
                    EditText editText3 = PasswordInputHolder.this.editText;
                    editText3.setSelection(editText3.getText().length());
                    PasswordInputHolder.this.visibilityIcon.setImageDrawable(PasswordInputHolder.this.visibilityIcon.getContext().getResources().getDrawable(R.drawable.salesiq_visibility_off));
                    PasswordInputHolder.this.visibilityIcon.setColorFilter(ThemeUtils.resolveThemeColor(PasswordInputHolder.this.visibilityIcon.getContext(), R.attr.siq_chat_password_visibility_iconcolor), PorterDuff.Mode.SRC_ATOP);
                }
            });
            this.submitLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    EditText editText2 = PasswordInputHolder.this.editText;
                    // An empty field shows the error text and sends nothing.
                    if (editText2 == null || editText2.getText() == null || PasswordInputHolder.this.editText.getText().length() <= 0) {
                        PasswordInputHolder.this.errorText.setVisibility(View.VISIBLE);
                        PasswordInputHolder.this.errorText.setText(R.string.livechat_widgets_input_password_error);
                        return;
                    }
                    // The visible chat text is the fixed "********"; the typed text travels only
                    // in the table under "value", with "type" set to "name". Clearing extraData
                    // afterwards means a later bind shows an empty field.
                    Hashtable hashtable2 = new Hashtable();
                    hashtable2.put("type", "name");
                    hashtable2.put("value", PasswordInputHolder.this.editText.getText());
                    PasswordInputHolder.this.chatFragment.sendMessage("********", hashtable2);
                    PasswordInputHolder.this.widgetController.extraData = null;
                }
            });
        }
        // With no input part and no image, the bubble wraps its content (-2 is WRAP_CONTENT);
        // otherwise it is 270dp wide.
        if (wrapContent) {
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        } else {
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Any edit hides the empty-field error shown by submit.
        this.errorText.setVisibility(View.GONE);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each change replaces extraData with a new one-entry table holding the full current text,
        // so only the latest draft is kept.
        Hashtable<String, String> hashtable = new Hashtable<>();
        hashtable.put("value", charSequence.toString());
        this.widgetController.extraData = hashtable;
    }

    /**
     * isOperator is kept by the base holder, and bind reads it when styling the label.
     */
    public PasswordInputHolder(View view, boolean isOperator) {
        super(view, isOperator);
    }
}
