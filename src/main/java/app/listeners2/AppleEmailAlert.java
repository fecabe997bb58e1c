/*
 * Shows a non-cancellable warning dialog when the stored login id contains the private-relay
 * domain, at most six times as counted in the ServicePrefs preferences. Its three buttons are
 * wired to listeners in this package and to ActionMenuClickListener. The proceed button hands the
 * caller's listener back through alertClickHandler, so that field must be set before the user can
 * confirm.
 */
package app.listeners2;

import activities.base.RootActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.listeners.ActionMenuClickListener;

import com.zoho.expense.R;

import app.kotlin.l_2;

public final class AppleEmailAlert {

    public final Activity activity;

    /**
     * Receives the caller's listener when the user proceeds. It is cast to AlertClickHandler at
     * that point, so the activity stored here must implement that interface.
     */
    public RootActivity alertClickHandler;

    public interface AlertClickHandler {
        void onAlertClick(View.OnClickListener onClickListener);
    }

    public AppleEmailAlert(RootActivity rootActivity) {
        this.activity = rootActivity;
    }

    // Returns true when no warning dialog was shown.
    public final boolean showApplePrivateEmailWarning(String oldEmail, String newEmail, View.OnClickListener listener) {
        l_2.g(listener, "listener");
        Activity activity = this.activity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ServicePrefs", 0);
        String string = sharedPreferences.getString("login_id", "");
        int alertCount = sharedPreferences.getInt("primary_email_alert_count", 0);
        // Counts 0 to 5 show the dialog. After the sixth showing the stored count is 6, so later
        // calls return true at once.
        if (TextUtils.isEmpty(string) || string == null || !kotlin.text.StringsKt.contains(string, "@privaterelay.appleid.com", false) || alertCount > 5) {
            return true;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.apple_login_email_alert_layout);
        // Making the dialog non-cancellable means it closes only through one of its three buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog as tall as
            // its content.
            window2.setLayout(-1, -2);
        }
        ((TextView) dialog.findViewById(R.id.alert_warning_message)).setText(activity.getResources().getString(R.string.ze_change_primary_email_address_message, oldEmail, newEmail, string));
        dialog.show();
        ((TextView) dialog.findViewById(R.id.alert_warning_message_2)).setOnClickListener(new DialogClickHandler(dialog, this, 0));
        ((TextView) dialog.findViewById(R.id.user_current_email_button)).setOnClickListener(new ProceedOrShareClickListener(dialog, this, listener, 0));
        ((TextView) dialog.findViewById(R.id.cancel_button)).setOnClickListener(new ActionMenuClickListener(dialog, 2));
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        // The count is raised only after the dialog is shown, and apply writes it asynchronously.
        editorEdit.putInt("primary_email_alert_count", alertCount + 1);
        editorEdit.apply();
        return false;
    }
}
