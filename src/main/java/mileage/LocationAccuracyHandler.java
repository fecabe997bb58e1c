/*
 * Takes the result of a location request for the mileage GPS screen and decides what happens to
 * it. It records on the activity whether the fix is mocked. If spoof checking is on and the fix is
 * mocked, it reports the event, shows the spoof sheet and stops tracking. Otherwise only a fix
 * that is accurate enough goes to onLocationFetched. A null result starts a new current-location
 * request with the same two flags.
 */
package mileage;

import android.location.Location;
import android.os.Build;

import app.mileage.sheet.MileageSpoofedSheet;
import app.ui3.ZennonixTracker;

import com.zoho.finance.gps.activity.ZFMileageGPS;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationAccuracyHandler implements Function1 {
    public final ZFMileageGPS activity;
    public final boolean checkSpoofing;
    public final boolean forwardedFlag;

    public LocationAccuracyHandler(ZFMileageGPS zFMileageGPS, boolean checkSpoofing, boolean forwardedFlag) {
        this.activity = zFMileageGPS;
        this.checkSpoofing = checkSpoofing;
        this.forwardedFlag = forwardedFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isMock;
        // A non-Location argument fails this cast with ClassCastException.
        Location location = (Location) obj;
        int token = ZFMileageGPS.classToken;
        ZFMileageGPS zFMileageGPS = this.activity;
        Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
        boolean checkSpoofing = this.checkSpoofing;
        boolean forwardedFlag = this.forwardedFlag;
        if (location != null) {
            // Location.isMock exists only from API 31; older releases use isFromMockProvider.
            if (Build.VERSION.SDK_INT >= 31) {
                isMock = location.isMock();
            } else {
                isMock = location.isFromMockProvider();
            }
            // Stored whenever a fix arrives, even when spoof checking is off.
            zFMileageGPS.isMockLocation = isMock;
            // With checkSpoofing false, a mocked fix is not rejected and still goes through the
            // accuracy check.
            if (checkSpoofing && isMock) {
                ZennonixTracker.trackEvent("spoofing_detected_on_start", "MILEAGE_TRACKING_GPS");
                new MileageSpoofedSheet().z0(zFMileageGPS.getSupportFragmentManager(), "mileage_spoof_bottom_sheet");
                zFMileageGPS.stopTracking();
            } else if (location.getAccuracy() <= 50.0f) {
                // Only a fix accurate to 50 metres is used
                zFMileageGPS.onLocationFetched(location, forwardedFlag);
            }
        } else {
            // A null fix triggers a fresh request instead of being treated as a failure.
            zFMileageGPS.requestCurrentLocation(checkSpoofing, forwardedFlag);
        }
        return Unit.INSTANCE;
    }
}
