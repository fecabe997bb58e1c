/*
 * Binds a pre-chat prompt message that can show a card image and, when it is the latest message
 * with an input card, a name field with a submit button. The field's text is kept in
 * formState.extraData under "value". bind restores the text from there or seeds it from the card's
 * default value, and onTextChanged replaces it with the full current text. Submit reads that
 * stored value rather than the EditText. If the value is blank, it shows the card's first error or
 * a default message. Otherwise it passes the trimmed name, with a map whose type is "name", to
 * formFragment's B0 and clears the stored value.
 */
package app.chat.widgets;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Hashtable;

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

public final class PreChatNameHolder extends MessageViewHolder2 implements TextWatcher {

    public LinearLayout rootLayout;
    public TextView messageView;
    public ImageView avatarView2;
    public LinearLayout nameContainer;
    public EditText nameInput;
    public TextView errorView;
    public RelativeLayout submitButton;
    public ChatFragment formFragment;
    public MessageAdapter formState;
    public ChatFragment actionFragment;

    public PreChatNameHolder(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }

    @Override
    public void bind(ChatSession chat, ChatRecord record, boolean latest) {
        super.bind(chat, record, latest);
        MessageAdapter.applyMessageText(messageView, record.text, isOperator);
        // The same 242dp cap as the bubble's 270dp width minus 28dp.
        messageView.setMaxWidth(UiUtils.dpToPx(270) - UiUtils.dpToPx(28));

        RichMessage meta = record.msgMeta;
        // The bubble only wraps its content when neither the image nor the input is shown
        boolean wrapWidth = true;

        if (meta != null && meta.displayCard != null && meta.displayCard.image != null) {
            avatarView2.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(avatarView2, meta.displayCard.image);
            wrapWidth = false;
        } else {
            avatarView2.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so a recycled view forwards the record bound
        // now.
        avatarView2.setOnClickListener(v -> actionFragment.T0(record));

        // Only the newest prompt that has an input card shows the field; older prompts collapse
        // it, so only one bubble takes a name.
        if (latest && meta != null && meta.inputCard != null) {
            nameContainer.setVisibility(View.VISIBLE);
            nameInput.setHint(meta.inputCard.placeholder);
            // A rebind hides any error left over from an earlier submit attempt.
            errorView.setVisibility(View.GONE);

            Hashtable<String, String> formData = formState.extraData;
            String existingValue = formData != null ? formData.get("value") : null;
            // A stored draft takes priority over the card's default, so text typed before the view
            // was recycled comes back on rebind. An empty draft counts as no draft and falls
            // through to the default.
            if (existingValue != null && existingValue.length() > 0) {
                nameInput.setText(existingValue);
                nameInput.setSelection(nameInput.getText().toString().length());
            } else if (meta.inputCard.value != null) {
                // Seeds the stored value with the default, because submit reads only
                // formState.extraData and would otherwise treat the pre-filled text as blank.
                Hashtable<String, String> ht = new Hashtable<>();
                ht.put("value", meta.inputCard.value);
                formState.extraData = ht;

                nameInput.setText(meta.inputCard.value);
                nameInput.setSelection(nameInput.getText().toString().length());
            } else {
                // Clears text left in the reused EditText by a previously bound record.
                nameInput.setText(null);
            }

            // Deferred with post so that focus and the keyboard are requested after the current
            // bind has finished.
            nameInput.post(() -> {
                nameInput.requestFocus();
                ChatUtils.showKeyboard(nameInput.getContext());
            });

            GradientDrawable shape = new GradientDrawable();
            float radius = UiUtils.dpToPx(3);
            // The radii come in pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the right-hand corners are rounded by 3dp.
            shape.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
            int accent = ThemeUtils.resolveThemeColor(submitButton.getContext(), R.attr.colorAccent);
            shape.setColor(accent);
            submitButton.setBackground(shape);

            submitButton.setOnClickListener(v -> {
                Hashtable<String, String> ht = formState.extraData;
                String value = ht != null ? ht.get("value") : null;

                // Example: a value of "  " trims to empty and shows the error, while " Ann " is
                // submitted as "Ann".
                if (value == null || value.trim().length() <= 0) {
                    errorView.setVisibility(View.VISIBLE);
                    // The card's first error string is preferred; a missing or empty list uses the
                    // default name error resource.
                    ArrayList<String> errorList = meta.inputCard.error;
                    if (errorList != null && errorList.size() > 0) {
                        errorView.setText(String.valueOf(errorList.get(0)));
                    } else {
                        errorView.setText(R.string.livechat_messages_prechatform_traditional_name_error);
                    }
                } else {
                    Hashtable<String, String> wmsMeta = new Hashtable<>();
                    wmsMeta.put("type", "name");
                    wmsMeta.put("value", value.trim());
                    formFragment.B0(value.trim(), wmsMeta);
                    // Clearing the draft after sending stops a later rebind from restoring the
                    // name that was already submitted.
                    formState.extraData = null;
                }
            });
            wrapWidth = false;
        } else {
            nameContainer.setVisibility(View.GONE);
        }

        if (wrapWidth) {
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    UiUtils.dpToPx(270),
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new table is built on each change, so any keys in extraData other than "value" are
        // dropped.
        Hashtable<String, String> ht = new Hashtable<>();
        ht.put("value", s.toString());
        formState.extraData = ht;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit hides the error, so the error stays visible only until the user types again.
        errorView.setVisibility(View.GONE);
    }
}
