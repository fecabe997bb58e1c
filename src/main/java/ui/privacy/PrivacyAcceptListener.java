/*
 * Handles the accept button of the anonymous-data dialog: turns the switch on, grants permission
 * to ZennonixTracker, saves true under a per-zuid key, then dismisses the dialog.
 */
package ui.privacy;

import android.content.DialogInterface;

import com.zoho.finance.activities.PrivacySettingsActivity;

import app.ui3.ZennonixTracker;
import app.ui3.PreferencesKt;

import app.ui.binding.FormLayoutBinding;

public final class PrivacyAcceptListener implements DialogInterface.OnClickListener {
    public final PrivacySettingsActivity activity1;

    public PrivacyAcceptListener(PrivacySettingsActivity activity) {
        this.activity1 = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrivacySettingsActivity activity = this.activity1;
        FormLayoutBinding binding = activity.binding;
        // A null binding skips only the switch; the tracker and the stored preference are still
        // updated.
        if (binding != null) {
            binding.sendAnonymousSwitch.setChecked(true);
        }
        ZennonixTracker.setSendAnonymousPermission(activity, true);
        // The key is the fixed prefix followed by activity.zuid, so each zuid keeps its own value.
        PreferencesKt.putPreference(activity.prefs, "user_send_anonymous_permission".concat(activity.zuid), Boolean.TRUE);
        dialogInterface.dismiss();
    }
}
