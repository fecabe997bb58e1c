/*
 * Consent dialog that a caller creates through Companion.newInstance, which stores the listener
 * and login source directly on the instance. onViewCreated binds the checkbox and the
 * acknowledgement text and wires the accept and reject buttons. Reject goes to
 * ActionClickListener4 with action 0, which reports user_cancelled and closes through
 * completeSheet. onPause also closes the dialog through completeSheet, and onResume clears the
 * window background.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zoho.expense.R;

import java.util.Map;

public final class PrivacyPolicySheet extends androidx.fragment.app.DialogFragment {

    /**
     * Set by newInstance rather than through the arguments bundle, so it exists only on the
     * instance created there.
     */
    public BaseMenuHelper listener;
    public String message;
    public String title;
    public Map<String, String> params;
    public CheckBox checkBox;
    public TextView agreeTerms;
    /**
     * newInstance always sets this to the same fixed source value.
     */
    public String loginSource;

    public static final class Companion {
        public static PrivacyPolicySheet newInstance(BaseMenuHelper baseMenuHelper) {
            Bundle bundle = new Bundle();
            PrivacyPolicySheet privacyPolicySheet = new PrivacyPolicySheet();
            // The bundle stays empty; listener and loginSource live only in fields.
            privacyPolicySheet.listener = baseMenuHelper;
            privacyPolicySheet.setArguments(bundle);
            privacyPolicySheet.loginSource = "wechat_login_screen";
            return privacyPolicySheet;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.privacy_policy_bottom_sheet_dialog, viewGroup, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closing on pause keeps the dialog from staying behind when the host leaves the
        // foreground; this path reports nothing to listener.
        completeSheet(false, false);
    }

    /** Closes the sheet, allowing state loss when asked (DialogFragment's dismiss). */
    public final void completeSheet(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both buttons are cast without null checks, so the layout must contain both ids.
        Button button = (Button) view.findViewById(R.id.accept);
        Button button2 = (Button) view.findViewById(R.id.reject);
        View findViewById = view.findViewById(R.id.checkbox);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.checkbox)");
        this.checkBox = (CheckBox) findViewById;
        View findViewById2 = view.findViewById(R.id.acknowledgment_note);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.acknowledgment_note)");
        this.agreeTerms = (TextView) findViewById2;
        CheckBox checkBox2 = this.checkBox;
        if (checkBox2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("checkBox");
            throw null;
        }
        // AcceptCheckListener receives the accept button and the root view to act on when the
        // checkbox changes.
        checkBox2.setOnCheckedChangeListener(new AcceptCheckListener(button, view));
        button.setOnClickListener(new ActionClickListener3(0, this));
        button2.setOnClickListener(new ActionClickListener4(0, this));
        TextView textView = this.agreeTerms;
        if (textView != null) {
            // LinkMovementMethod makes links in the acknowledgement text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("agreeTerms");
            throw null;
        }
    }
}
