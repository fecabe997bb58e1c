/*
 * Dims or restores the accept button as the forward description changes, so the button looks
 * active only while the description field holds something other than whitespace. Only
 * afterTextChanged acts; the other two callbacks just check their argument.
 */
package app.report.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.EngagementStatsDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import views.textViewUtils.RobotoRegularTextView;

public final class BindingTextWatcher implements TextWatcher {
    public final EngagementStatsDaoImpl binding;

    public BindingTextWatcher(EngagementStatsDaoImpl engagementStatsDaoImpl) {
        this.binding = engagementStatsDaoImpl;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        EngagementStatsDaoImpl engagementStatsDaoImpl = this.binding;
        // Reads the binding's description field rather than the Editable passed in, so the check
        // always follows that field's current text.
        Editable text = ((EditText)engagementStatsDaoImpl.forwardDescEditText).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Trimming first means text of only spaces, such as "   ", counts as empty and gives alpha
        // 0.5, while any other character gives 1.0; alpha alone does not stop clicks.
        if (!TextUtils.isEmpty(StringsKt.trim(text))) {
            ((RobotoRegularTextView)engagementStatsDaoImpl.acceptButton).setAlpha(1.0f);
        } else {
            ((RobotoRegularTextView)engagementStatsDaoImpl.acceptButton).setAlpha(0.5f);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
