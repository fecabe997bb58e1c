/*
 * Keeps an accept button in step with a check box. Checking the box enables the button and gives
 * it the accepted text color and background tint. Unchecking disables it and applies the unchecked
 * text color and disabled tint. Colors are resolved through the context of the held view.
 */
package com.zoho.accounts.zohoaccounts;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Button button;
    public final View view;

    public AcceptCheckListener(Button button, View view) {
        this.button = button;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        // The state is read from the box itself, so the branch taken does not depend on the
        // boolean argument.
        if (compoundButton.isChecked()) {
            Button button = this.button;
            button.setEnabled(true);
            button.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.sso_privacy_accept_checked_state));
            button.getBackground().setTint(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.sso_privacy_policy_accept_background));
            return;
        }
        Button button2 = this.button;
        button2.setEnabled(false);
        button2.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.sso_privacy_accept_unchecked_state));
        button2.getBackground().setTint(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.sso_btn_disable_color));
    }
}
