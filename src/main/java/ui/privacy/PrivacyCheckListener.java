/*
 * Reacts to a switch on PrivacySettingsActivity. Turning it on while the app's notifications are
 * blocked on API 33 or later sends the user to the system settings through the activity's
 * launcher. Every other change is stored directly by the activity.
 */
package ui.privacy;

import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import com.zoho.finance.activities.PrivacySettingsActivity;

import androidx.core.app.NotificationManagerCompat;

public final class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacySettingsActivity activity;

    public PrivacyCheckListener(PrivacySettingsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrivacySettingsActivity activity = this.activity;
        // Turning the option on while notifications are blocked opens the app's notification settings on Android 13+
        if (isChecked && !NotificationManagerCompat.from(activity).areNotificationsEnabled() && Build.VERSION.SDK_INT >= 33) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.notificationSettingsLauncher.launch(intent);
        } else {
            // Reached when switching off, when notifications are already enabled, or below API 33,
            // so updateNotificationPreference receives the new checked state as is.
            activity.updateNotificationPreference(isChecked);
        }
    }
}
