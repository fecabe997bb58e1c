/*
 * Click handler that starts the resolution carried by a failed location-settings request. It
 * launches the exception's resolution intent with request code 3000 and then reports tracking
 * event 6 to the activity. A failed send is swallowed.
 */
package mileage;

import com.google.android.gms.common.api.ResolvableApiException;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;

import com.zoho.finance.gps.activity.ZFMileageGPS;

import kotlin.jvm.internal.Intrinsics;

public final class ResolutionRetryClickListener implements View.OnClickListener {
    public final Exception exception;
    public final ZFMileageGPS activity;

    public ResolutionRetryClickListener(Exception exc, ZFMileageGPS zFMileageGPS) {
        this.exception = exc;
        this.activity = zFMileageGPS;
    }

    @Override
    public final void onClick(View view) {
        int token = ZFMileageGPS.classToken;
        Exception exc = this.exception;
        ZFMileageGPS zFMileageGPS = this.activity;
        Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
        try {
            // Starts the resolution the API exception carries, if any
            PendingIntent pendingIntent = ((ResolvableApiException) exc).getResolution();
            if (pendingIntent != null) {
                // The outcome returns to the activity's result callback under request code 3000.
                zFMileageGPS.startIntentSenderForResult(pendingIntent.getIntentSender(), 3000, (Intent) null, 0, 0, 0);
            }
            // Reached even when there was no resolution to start; skipped if the send throws.
            zFMileageGPS.onTrackingEvent(6);
        } catch (IntentSender.SendIntentException e) {
            // The error message is read and discarded; the click then ends with no event reported.
            e.getMessage();
        }
    }
}
