/*
 * Invoked with the Void result of a geofence removal. It launches an AppendDebugLogLambda with the
 * text "Fence removed" for the manager's context and returns Unit.
 */
package app.geofence;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import concurrency.ApplicationScope;

import mileage.tracking.AppendDebugLogLambda;

import kotlin.jvm.internal.Intrinsics;

public final class FenceRemovedCallback implements Function1 {
    /**
     * Supplies only the Context for the log entry. GeofenceManager.removeGeofences passes itself
     * here.
     */
    public final GeofenceManager manager;

    public FenceRemovedCallback(GeofenceManager geofenceManager) {
        this.manager = geofenceManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Void voidResult = (Void) obj;
        GeofenceManager geofenceManager = this.manager;
        Intrinsics.checkNotNullParameter(geofenceManager, "this$0");
        Context context = geofenceManager.context;
        // The log write goes through ApplicationScope instead of running on the calling thread.
        Intrinsics.checkNotNullParameter(context, "context");

        ApplicationScope.launch(new AppendDebugLogLambda(context, null, "Fence removed"));
        return Unit.INSTANCE;
    }
}
