/*
 * Wraps an activity recognition client together with three broadcast pending intents to one
 * receiver and issues calls against them. requestUpdates removes updates registered with the
 * refresh intent, and removeUpdates registers updates with the speed intent; each hands its
 * success to a callback run directly on the completing thread.
 */
package app.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;

import com.zoho.mileage_tracker_library.receiver.ActivityTransactionReceiver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocationTracker {
    public final Context context;
    public final ActivityRecognitionClient client;
    public final PendingIntent activityPendingIntent;
    public final PendingIntent refreshPendingIntent;
    public final PendingIntent speedPendingIntent;
    public final Lazy clientHolder;

    public LocationTracker(Context context, Float speed) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.client = ActivityRecognition.getClient(context);
        // The distinct request codes 1000, 1001 and 1002 keep the three broadcasts separate
        // pending intents even though they target the same receiver; with equal codes and equal
        // intents the system would hand back the same pending intent.
        this.activityPendingIntent = PendingIntent.getBroadcast(context, 1000, new Intent(context, ActivityTransactionReceiver.class), 167772160);
        this.refreshPendingIntent = PendingIntent.getBroadcast(context, 1002, new Intent(context, ActivityTransactionReceiver.class), 167772160);
        Intent intent = new Intent(context, ActivityTransactionReceiver.class);
        intent.setAction("current_activity_update");
        // A null speed leaves the intent without a speed extra rather than storing a default.
        if (speed != null) {
            intent.putExtra("speed", speed.floatValue());
        }
        Unit unit = Unit.INSTANCE;
        this.speedPendingIntent = PendingIntent.getBroadcast(context, 1001, intent, 167772160);
        // The lazy holder builds nothing until it is first read.
        this.clientHolder = LazyKt.lazy(new ActivityTransitionsSupplier(0));
    }

    /**
     * Removes the activity updates of the refresh intent (the client's call 2402); success is
     * handled directly on the completing thread.
     */
    public final void requestUpdates() {
        ActivityUpdateCallback activityUpdateCallback = new ActivityUpdateCallback(0, this);
        this.client.removeActivityUpdates(this.refreshPendingIntent).addOnSuccessListener(Runnable::run, activityUpdateCallback::invoke);
    }

    public final void removeUpdates() {
        // Asks for activity updates every 4000 ms on the speed intent; success goes through
        // ListenerAdapter variant 0 to a one-time update callback bound to this tracker.
        this.client.requestActivityUpdates(4000L, this.speedPendingIntent).addOnSuccessListener(Runnable::run, new ListenerAdapter(0, new OneTimeUpdateRequestCallback(this)));
    }
}
