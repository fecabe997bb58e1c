/*
 * Handles a location fix for a GeofenceManager. It first unregisters the manager's lazily created
 * listener, so only this fix is used. It then launches a log entry that describes the fix and
 * passes the fix to addGeofence, which stores it and registers a fence around it.
 */
package app.geofence;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import kotlin.Lazy;

import concurrency.ApplicationScope;

import mileage.tracking.AppendDebugLogLambda;
import mileage.tracking.DateUtils;
import mileage.tracking.DeviceStateUtil;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceLocationListener implements LocationListener {

    public final GeofenceManager manager;

    public GeofenceLocationListener(GeofenceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(Location it) {
        GeofenceManager geofenceManager = this.manager;
        Intrinsics.checkNotNullParameter(geofenceManager, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Updates are removed before anything else, which turns the open-ended request from
        // startLocationUpdates into a one-shot. Without this step, every later fix would store and
        // add the fence again.
        Lazy lazy = geofenceManager.locationManagerLazy;
        ((LocationManager) lazy.getValue()).removeUpdates((LocationListener) geofenceManager.locationListenerLazy.getValue());
        String formattedTime = DateUtils.formatIsoDate(it.getTime());
        // Example shape: "Fence (loc req){<iso time>} [accuracy, speed, mock flag, provider,
        // device state]".
        String locationDetails = "Fence (loc req){" + formattedTime + "} [" + it.getAccuracy() + ", " + it.getSpeed() + ", " + it.isFromMockProvider() + ", " + it.getProvider() + ", " + DeviceStateUtil.getDeviceStateSummary(geofenceManager.context) + "]";
        Intrinsics.checkNotNullParameter(locationDetails, "data");
        AppendDebugLogLambda appendDebugLogLambda = new AppendDebugLogLambda(geofenceManager.context, null, locationDetails);
        ApplicationScope.launch(appendDebugLogLambda);
        geofenceManager.addGeofence(it, geofenceManager.context);
    }
}
