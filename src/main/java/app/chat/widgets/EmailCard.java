/*
 * Renders a chat card with an optional image and, when the chat is continuous and the message
 * carries an input card, an email field with a submit button. bind fills the views from the
 * record's rich metadata. It restores typed text from emailState.extraData under the key "value"
 * before falling back to the card's preset value. Edits reach that same map through the
 * TextWatcher methods, and the submit listener reads the map back, checks it against the platform
 * email pattern and hands it to the fragment's B0. The card takes a fixed 270 dp width only when
 * it shows an image or the input field.
 */
package app.chat.widgets;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.Hashtable;

public final class EmailCard extends MessageViewHolder2 implements TextWatcher {

    @Override
    public void bind(final ChatSession session, final ChatRecord record, boolean continuous) {
        super.bind(session, record, continuous);
        MessageAdapter.applyMessageText(messageText, record.text, isOperator);
        // Leaves 28 dp for padding inside the 270 dp card, so the text gets roughly 242 dp.
        messageText.setMaxWidth(UiUtils.dp(270) - UiUtils.dp(28));
        // Stays true only when neither the image nor the input field is shown, which lets the
        // container wrap its content.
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
        // Set whether or not the icon is visible; a tap hands the whole record to actionListener's
        // T0.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.T0(record);
            }
        });

        if(continuous && rich != null && rich.inputCard != null) {
            hideContainer = false;
            submitContainer.setVisibility(View.VISIBLE);
            emailInput.setHint(rich.inputCard.placeholder);

            String emailInputValueFromCache = null;
            if (emailState.extraData != null) {
                emailInputValueFromCache = emailState.extraData.get("value");
            }

            // Cached text wins over the preset, so a recycled row that is bound again keeps what
            // the user typed; an empty cached string counts as absent.
            if(emailInputValueFromCache != null && emailInputValueFromCache.length() > 0) {
                emailInput.setText(emailInputValueFromCache);
                emailInput.setSelection(emailInput.getText().toString().length());
            } else if (rich.inputCard.value != null) {
                // Seeding the cache with the preset lets submit work without any edit, because
                // submit reads only the cache and never the EditText.
                emailState.extraData = new Hashtable<String, String>();
                emailState.extraData.put("value", rich.inputCard.value);
                emailInput.setText(rich.inputCard.value);
                emailInput.setSelection(emailInput.getText().toString().length());
            } else {
                emailInput.setText(null);
            }

            // Posted to the view's queue, so the focus and keyboard requests run after bind has
            // returned.
            emailInput.post(new Runnable() {
                @Override
                public void run() {
                    emailInput.requestFocus();
                    ChatUtils.showKeyboard(emailInput.getContext());
                }
            });

            // Shows the error at once only for non-empty text that fails the pattern; an empty
            // field shows no error until submit.
            String email = emailInput.getText().toString().trim();
            showError(email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches(), rich);

            GradientDrawable background = new GradientDrawable();
            float radius = UiUtils.dp(3);
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two right-hand corners are rounded by 3 dp.
            background.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
            background.setColor(ThemeUtils.resolveThemeColor(submitButton.getContext(), R.attr.colorAccent));
            submitButton.setBackground(background);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value is trimmed before it is checked and before it is sent; null, blank
                    // or non-matching text shows the error and sends nothing.
                    String email = emailState.extraData == null ? null : emailState.extraData.get("value");
                    if(email == null || email.trim().length() <= 0 || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
                        showError(true, rich);
                    } else {
                        Hashtable<String, Object> data = new Hashtable<String, Object>();
                        data.put("type", "email");
                        data.put("value", email.trim());
                        fragment.B0(email.trim(), data);
                        // Clearing the cache after sending means the next bind falls back to the
                        // preset value or an empty field.
                        emailState.extraData = null;
                    }
                }
            });
        } else {
            submitContainer.setVisibility(View.GONE);
        }

        if (hideContainer) {
            container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dp(270), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Shows the first message from inputCard.error when the list has one, and otherwise the
     * built-in email error string; rich must carry an inputCard whenever show is true.
     */
    public void showError(boolean show, RichMessage rich) {
        if (show) {
            errorText.setVisibility(View.VISIBLE);
            ArrayList<String> messages = rich.inputCard.error;
            if(messages != null && messages.size() > 0) {
                errorText.setText(String.valueOf(messages.get(0)));
            } else {
                errorText.setText(R.string.livechat_messages_prechatform_traditional_email_error);
            }
        } else {
            errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change replaces the whole map, so "value" holds the full current text rather than
        // the changed part.
        emailState.extraData = new Hashtable<String, String>();
        emailState.extraData.put("value", s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit hides the error until the next check.
        errorText.setVisibility(View.GONE);
    }

    public LinearLayout container;
    public ImageView icon;
    public TextView messageText;
    public EditText emailInput;
    public RelativeLayout submitButton;
    public LinearLayout submitContainer;
    public TextView errorText;
    /**
     * Its extraData map holds the typed email between binds and is shared by the text watcher,
     * bind and the submit listener.
     */
    public MessageAdapter emailState;

    /**
     * Receives the trimmed email and a type/value map through B0 on submit.
     */
    public ChatFragment fragment = null;
    public ChatFragment actionListener;

    public EmailCard(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }
}
