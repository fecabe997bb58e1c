/*
 * Keeps one exit geofence with the fixed id "geofence_id", whose broadcast PendingIntent targets
 * GeoFenceReceiver. updateGeofence removes that fence, then either re-adds it around a given
 * location or, when given null, asks the fused provider for the last location and passes the
 * result to UiEventHandler. startLocationUpdates instead registers a lazily created listener, and
 * GeofenceLocationListener calls addGeofence on the first fix. Each new centre and its fix time
 * are written to the "MileagePrefs" preferences.
 */
package app.geofence;

import kotlin.LazyKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.zoho.mileage_tracker_library.receiver.GeoFenceReceiver;

import java.util.ArrayList;
import java.util.Collections;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.session.actions.IndexedSupplier;
import app.session.actions.DeferredAction;

import app.datefilter.FenceAddedOrSelectHandler;

import app.forms.ResultCallbackAdapter;

import concurrency.ApplicationScope;

import mileage.tracking.AppendDebugLogLambda;
import mileage.tracking.DateUtils;
import mileage.tracking.DeviceStateUtil;
import mileage.tracking.SharedPreferencesUtils;

import androidx.core.content.PermissionChecker;

public final class GeofenceManager {
    public final Context context;
    public final GeofencingClient client;
    /**
     * Yields the FusedLocationProviderClient through FenceSupplier kind 0. In this class it is
     * read only when updateGeofence gets a null location.
     */
    public final Lazy settingsClientLazy;
    public final PendingIntent pendingIntent;
    public final Lazy locationManagerLazy;
    /**
     * startLocationUpdates registers this value and the first fix removes it. Because the lazy
     * value returns one instance, the registration and the removal refer to the same listener.
     */
    public final Lazy locationListenerLazy;
    public boolean active;

    public GeofenceManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.client = LocationServices.getGeofencingClient(context);
        // The request code is always 0 and the intent is explicit, so every manager instance
        // resolves to a matching broadcast PendingIntent.
        Intent intent = new Intent(context, GeoFenceReceiver.class);

        // FLAG_MUTABLE | FLAG_UPDATE_CURRENT
        PendingIntent activity = PendingIntent.getBroadcast(context, 0, intent, 167772160);
        this.pendingIntent = activity;
        this.settingsClientLazy = LazyKt.lazy(new FenceSupplier(0, this));
        this.locationManagerLazy = LazyKt.lazy(new IndexedSupplier(1, this));
        this.locationListenerLazy = LazyKt.lazy(new DeferredAction(1, this));
    }

    /**
     * Builds a request for one 100 m exit fence that never expires, triggered on exit; invalid
     * coordinates throw before the fence is created.
     */
    public static GeofencingRequest buildRequest(Location location) {
        ArrayList list = new ArrayList();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // The fixed request id lets removeGeofences target this fence by name. Adding a fence with
        // an id that already exists replaces the old registration.
        Geofence geofence = new Geofence.Builder().setRequestId("geofence_id").setTransitionTypes(2)
                .setCircularRegion(latitude, longitude, 100.0f).setExpirationDuration(-1L).build();
        list.add(geofence);
        return new GeofencingRequest.Builder().addGeofences(list).setInitialTrigger(2).build();
    }

    public final void addGeofence(Location location, Context context) {
        // The centre and time are written before the permission check, so they are stored even
        // when no fence gets registered.
        SharedPreferences pref = SharedPreferencesUtils.getPreferences(context, "MileagePrefs");
        SharedPreferencesUtils.putPreference(pref, "prev_geofence_latitude", String.valueOf(location.getLatitude()));
        SharedPreferencesUtils.putPreference(pref, "prev_geofence_longitude", String.valueOf(location.getLongitude()));
        SharedPreferencesUtils.putPreference(pref, "prev_geofence_time", location.getTime());
        // Only a result of 0 (granted) continues. Any other result skips the request silently,
        // with no log entry.
        if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            GeofencingRequest req = buildRequest(location);
            PendingIntent pi = this.pendingIntent;

            Task task = this.client.addGeofences(req, pi);
            FenceAddedOrSelectHandler handler = new FenceAddedOrSelectHandler(1, context);

            Executor executor = TaskExecutors.MAIN_THREAD;
            // Success goes to FenceAddedOrSelectHandler kind 1 on the main thread. Failures go to
            // FenceFailureListener with the context, which logs the message.
            task.addOnSuccessListener(executor, handler::invoke);

            FenceFailureListener failureListener = new FenceFailureListener(context);
            task.addOnFailureListener(failureListener);
        }
    }

    /**
     * Without fine location permission this returns at once, and even the old fence stays.
     */
    public final void updateGeofence(Location location) {
        Context appContext = this.context;
        if (PermissionChecker.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        // Removal is requested on both paths, including a null location, before any replacement
        // fence exists.
        removeGeofences();
        if (location != null) {
            SharedPreferences pref = SharedPreferencesUtils.getPreferences(appContext, "MileagePrefs");
            SharedPreferencesUtils.putPreference(pref, "prev_geofence_latitude", String.valueOf(location.getLatitude()));
            SharedPreferencesUtils.putPreference(pref, "prev_geofence_longitude", String.valueOf(location.getLongitude()));
            SharedPreferencesUtils.putPreference(pref, "prev_geofence_time", location.getTime());
            // Uses the same bracketed detail format as GeofenceLocationListener, but tagged "last
            // loc" instead of "loc req".
            String locationDetails = "Fence (last loc){" + DateUtils.formatIsoDate(location.getTime()) + "} [" + location.getAccuracy() + ", " + location.getSpeed() + ", " + location.isFromMockProvider() + ", " + location.getProvider() + ", " + DeviceStateUtil.getDeviceStateSummary(appContext) + "]";
            Intrinsics.checkNotNullParameter(locationDetails, "data");
            AppendDebugLogLambda appendDebugLogLambda = new AppendDebugLogLambda(appContext, null, locationDetails);
            ApplicationScope.launch(appendDebugLogLambda);
            GeofencingRequest req = buildRequest(location);

            PendingIntent pi = this.pendingIntent;
            Task addTask = this.client.addGeofences(req, pi);

            // On this path no success or failure listener is attached. The only check is that the
            // client returned a task, and it throws NullPointerException if not.
            Intrinsics.checkNotNull(addTask);
        } else {
            Lazy lazy = this.settingsClientLazy;
            // getLastLocation can succeed with a null location when none is cached. UiEventHandler
            // kind 0 gets that result on the main thread, and ResultCallbackAdapter handles
            // failures.
            Task t = ((FusedLocationProviderClient) lazy.getValue()).getLastLocation();

            UiEventHandler handler = new UiEventHandler(0, this);

            Executor executor = TaskExecutors.MAIN_THREAD;
            t.addOnSuccessListener(executor, handler::invoke);

            ResultCallbackAdapter listener2 = new ResultCallbackAdapter(this);
            t.addOnFailureListener(executor, listener2::onFailure);
        }
    }

    public final void removeGeofences() {
        // Removes only the fixed id. Success launches the "Fence removed" log through
        // FenceRemovedCallback, and no failure listener is attached.
        Task removeTask = this.client.removeGeofences(Collections.singletonList("geofence_id"));
        FenceRemovedCallback callback = new FenceRemovedCallback(this);

        removeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback::invoke);
    }

    /**
     * Prefers the gps provider when it is enabled and otherwise uses network. Zero minimum time
     * and distance deliver fixes as soon as they come. This overload needs a calling thread that
     * has a Looper, such as the main thread.
     */
    public final void startLocationUpdates() {
        if (((LocationManager) this.locationManagerLazy.getValue()).isProviderEnabled("gps")) {
            ((LocationManager) this.locationManagerLazy.getValue()).requestLocationUpdates("gps", 0L, 0.0f, (LocationListener) this.locationListenerLazy.getValue());
        } else {
            ((LocationManager) this.locationManagerLazy.getValue()).requestLocationUpdates("network", 0L, 0.0f, (LocationListener) this.locationListenerLazy.getValue());
        }
    }
}
