/*
 * Handles the response of a location-settings check for the mileage screen. When either of two
 * states in the response is set, it hides the location prompt, asks the activity for location
 * updates and marks the settings as satisfied. Otherwise nothing changes.
 */
package mileage;

import com.google.android.gms.location.LocationSettingsStates;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MileageSettingsResolver implements Function1 {
    public final ZFMileageGPS activity;

    public MileageSettingsResolver(ZFMileageGPS zFMileageGPS) {
        this.activity = zFMileageGPS;
    }

    @Override
    public final Object invoke(Object obj) {
        LocationSettingsStates states;
        bf.h_2 response = (bf.h_2) obj;
        int token = ZFMileageGPS.classToken;
        ZFMileageGPS zFMileageGPS = this.activity;
        Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
        // A missing response or missing states leaves the prompt and flags as they are.
        if (response == null || (states = response.a.s) == null) {
            return Unit.INSTANCE;
        }
        // Either state is enough; both false leaves the prompt visible.
        if (states.u || states.v) {
            zFMileageGPS.setLocationPromptVisible(false);
            ZFMileageGPS.requestLocationUpdates(zFMileageGPS, false, false, 3);
            // Set after the update request, so the flag reads true only once updates have been
            // requested.
            zFMileageGPS.isLocationSettingsSatisfied = true;
        }
        return Unit.INSTANCE;
    }
}
