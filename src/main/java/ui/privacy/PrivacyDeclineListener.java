/*
 * Handles the decline button: turns the anonymous switch off, revokes permission in
 * ZennonixTracker, saves false under the same per-zuid key the accept listener writes, then
 * dismisses the dialog.
 */
package ui.privacy;

import android.content.DialogInterface;

import com.zoho.finance.activities.PrivacySettingsActivity;

import app.ui3.ZennonixTracker;
import app.ui3.PreferencesKt;

import app.ui.binding.FormLayoutBinding;

public final class PrivacyDeclineListener implements DialogInterface.OnClickListener {
    public final PrivacySettingsActivity activity;

    public PrivacyDeclineListener(PrivacySettingsActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrivacySettingsActivity activity = this.activity;
        FormLayoutBinding binding = activity.binding;
        // Without a binding the switch is left alone, but the tracker and the stored preference
        // still change.
        if (binding != null) {
            binding.sendAnonymousSwitch.setChecked(false);
        }
        ZennonixTracker.setSendAnonymousPermission(activity, false);
        PreferencesKt.putPreference(activity.prefs, "user_send_anonymous_permission".concat(activity.zuid), Boolean.FALSE);
        dialogInterface.dismiss();
    }
}
