/*
 * Forwards changes of the "enable_auto_mileage_tracking" preference to tracker.i and ignores every
 * other key.
 */
package mileage.tracking;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final fu.u_2 tracker;
    public final SharedPreferences preferences;

    public SettingsChangeListener(fu.u_2 tracker, SharedPreferences preferences) {
        this.tracker = tracker;
        this.preferences = preferences;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Intrinsics.areEqual(key, "enable_auto_mileage_tracking")) {
            // Reads the field preferences, not the callback argument, and uses false when the key
            // has no value. areEqual also tolerates a null key.
            Boolean enable = preferences.getBoolean("enable_auto_mileage_tracking", false);
            tracker.i(enable);
        }
    }
}
