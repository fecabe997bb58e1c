/*
 * Takes a location from the fallback read of the mileage GPS screen. It flags mocked fixes on the
 * activity and, when spoof checking is on, stops tracking and shows the spoof sheet for a mocked
 * fix. Otherwise only a recent fix goes to onLocationFetched. Unlike LocationAccuracyHandler, it
 * does not retry on a null location and does not check accuracy.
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

public final class LocationResultHandler implements Function1 {
    public final ZFMileageGPS activity;
    public final boolean checkSpoofing;
    public final boolean forwardedFlag;

    public LocationResultHandler(ZFMileageGPS zFMileageGPS, boolean checkSpoofing, boolean forwardedFlag) {
        this.activity = zFMileageGPS;
        this.checkSpoofing = checkSpoofing;
        this.forwardedFlag = forwardedFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isMock;
        Location location = (Location) obj;
        int token = ZFMileageGPS.classToken;
        ZFMileageGPS zFMileageGPS = this.activity;
        Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
        // A null location is dropped without a further request.
        if (location != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                isMock = location.isMock();
            } else {
                isMock = location.isFromMockProvider();
            }
            // Recorded for every fix that arrives, whether or not spoof checking is on.
            zFMileageGPS.isMockLocation = isMock;
            if (this.checkSpoofing && isMock) {
                ZennonixTracker.trackEvent("spoofing_detected_on_start", "MILEAGE_TRACKING_GPS");
                new MileageSpoofedSheet().z0(zFMileageGPS.getSupportFragmentManager(), "mileage_spoof_bottom_sheet");
                zFMileageGPS.stopTracking();
            } else if (System.currentTimeMillis() - location.getTime() < 120000) {
                // Only a fix from the last two minutes is used
                zFMileageGPS.onLocationFetched(location, this.forwardedFlag);
            }
        }
        return Unit.INSTANCE;
    }
}
