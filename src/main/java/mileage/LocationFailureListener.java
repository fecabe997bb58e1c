/*
 * Handles a failed location task for the mileage screen by falling back to a second read through
 * the activity's location client. The results of that read go to a LocationResultHandler built
 * with the same spoof-check and forwarded flags. The failed task's exception is not inspected.
 */
package mileage;

import com.google.android.gms.tasks.OnFailureListener;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import app.location.listener.j0_2;

import kotlin.jvm.internal.Intrinsics;

import tasks.SuccessListenerAdapter;

public final class LocationFailureListener implements OnFailureListener {
    public final ZFMileageGPS activity;
    public final boolean checkSpoofing;
    public final boolean forwardedFlag;

    public LocationFailureListener(ZFMileageGPS zFMileageGPS, boolean checkSpoofing, boolean forwardedFlag) {
        this.activity = zFMileageGPS;
        this.checkSpoofing = checkSpoofing;
        this.forwardedFlag = forwardedFlag;
    }

    @Override
    public final void onFailure(Exception exc) {
        int token = ZFMileageGPS.classToken;
        ZFMileageGPS zFMileageGPS = this.activity;
        Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
        wd.d_2 locationClient = zFMileageGPS.locationClient;
        // Without a client nothing happens, and the failure ends here.
        if (locationClient != null) {
            // Falls back to a one-off read of the location through the client
            xd.r_2.a_2 builder = xd.r_2.a();
            builder.a = we.l_2.r;
            builder.d = 2414;
            j0_2 task = locationClient.h(0, builder.a());
            // With no task returned, no handler is attached and no result is delivered.
            if (task != null) {
                // Results pass through LocationResultHandler, which filters by the age of the fix
                // rather than by its accuracy.
                task.f(new SuccessListenerAdapter(new LocationResultHandler(zFMileageGPS, this.checkSpoofing, this.forwardedFlag)));
            }
        }
    }
}
