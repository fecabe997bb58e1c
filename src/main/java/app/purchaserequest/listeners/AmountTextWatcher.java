/*
 * Watches a text field and, after every change, reads the bound description field rather than the
 * edited text passed in. It sets the accept label fully opaque when that text still has content
 * after trimming, and half transparent when it does not. The other two watcher callbacks only
 * check their argument for null.
 */
package app.purchaserequest.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.EngagementStatsDaoImpl;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils2;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Dims the action label while the input text is blank.
 */
public final class AmountTextWatcher implements TextWatcher {

    /**
     * Holds both the field that is read and the label whose alpha changes.
     */
    public final EngagementStatsDaoImpl binding;

    public AmountTextWatcher(EngagementStatsDaoImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        EngagementStatsDaoImpl binding = this.binding;
        Editable text = ((EditText) binding.forwardDescEditText).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Because the text is trimmed first, the label stays at 0.5 when the field holds only what
        // trimming removes.
        if (!TextUtils.isEmpty(StringUtils2.trim(text))) {
            ((RobotoRegularTextView) binding.acceptButton).setAlpha(1.0f);
        } else {
            ((RobotoRegularTextView) binding.acceptButton).setAlpha(0.5f);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
