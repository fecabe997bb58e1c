/*
 * On a dialog button click, stores false under "can_show_update_os_dialog" in the mileage
 * activity's "UserPrefs" preferences, switching off the OS-update prompt.
 */
package mileage;

import android.content.DialogInterface;

import app.ui3.PreferencesKt;

import com.zoho.finance.gps.activity.ZFMileageGPS;

import kotlin.jvm.internal.Intrinsics;

public final class DontShowOsUpdateListener implements DialogInterface.OnClickListener {
    public final ZFMileageGPS activity;

    public DontShowOsUpdateListener(ZFMileageGPS zFMileageGPS) {
        this.activity = zFMileageGPS;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int token = ZFMileageGPS.classToken;
        ZFMileageGPS zFMileageGPS = this.activity;
        // The activity is required, because it supplies the preferences file.
        Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
        // Which button was pressed is not checked; any click writes the value.
        PreferencesKt.putPreference(PreferencesKt.getPreferences(zFMileageGPS, "UserPrefs"), "can_show_update_os_dialog", Boolean.FALSE);
    }
}
