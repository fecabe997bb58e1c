package app.geofence;

import kotlin.LazyKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import app.attachments.ExpenseAttachmentHandler;

import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.GeofencingRequest;
import com.zoho.mileage_tracker_library.receiver.GeoFenceReceiver;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;
import app.location.listener.TaskExecutor;
import com.google.android.gms.tasks.TaskExecutors;

import app.location.LocationServices;
import app.location.FusedLocationApi;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.session.actions.IndexedSupplier;
import app.session.actions.DeferredAction;

import app.datefilter.FenceAddedOrSelectHandler;

import app.camera.GalleryImportHandler;

import app.forms.ResultCallbackAdapter;

import app.collections.FilterUtilsKt;

import app.adapters.SuccessListenerAdapter;

import app.common.Checks;

import app.concurrent.TaskRunner;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import app.gms.location.GeofencingClientImpl;
import app.gms.location.LocationApiHolder;
import app.gms.location.RemoveGeofencesCall;

import mileage.tracking.AppendDebugLogLambda;
import mileage.tracking.DateUtils;
import mileage.tracking.DeviceStateUtil;
import mileage.tracking.SharedPreferencesUtils;

import androidx.core.content.PermissionChecker;

/**
 * Keeps a single geofence named "geofence_id" centred on the last known location, replacing it on
 * each update.
 */
public final class GeofenceManager {
    public final Context context;
    public final GeofencingClientImpl client;
    public final Lazy settingsClientLazy;
    public final PendingIntent pendingIntent;
    public final Lazy locationManagerLazy;
    public final Lazy locationListenerLazy;
    public boolean active;

    public GeofenceManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Api<Api.ApiOptions.NoOptions> fusedLocationApi = LocationServices.API;
        this.client = new GeofencingClientImpl(context, null, LocationApiHolder.locationApi, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        Intent intent = new Intent(context, GeoFenceReceiver.class);

        // FLAG_MUTABLE | FLAG_UPDATE_CURRENT
        PendingIntent activity = PendingIntent.getBroadcast(context, 0, intent, 167772160);
        this.pendingIntent = activity;
        this.settingsClientLazy = LazyKt.lazy(new FenceSupplier(0, this));
        this.locationManagerLazy = LazyKt.lazy(new IndexedSupplier(1, this));
        this.locationListenerLazy = LazyKt.lazy(new DeferredAction(1, this));
    }

    /**
     * Builds a request for one 100 m fence that never expires; invalid coordinates throw before
     * the fence is created.
     */
    public static GeofencingRequest buildRequest(Location location) {
        ArrayList list = new ArrayList();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        Checks.checkArgument("Invalid latitude: " + latitude, latitude >= -90.0d && latitude <= 90.0d);
        Checks.checkArgument("Invalid longitude: " + longitude, longitude >= -180.0d && longitude <= 180.0d);
        zzdh geofence = new zzdh("geofence_id", 2, (short) 1, latitude, longitude, 100.0f, -1L, 0, -1);
        list.add(geofence);
        // This check always passes, because one fence was just added to the list.
        Checks.checkArgument("No geofence has been added to this request.", true ^ list.isEmpty());
        return new GeofencingRequest(list, 2, "", null);
    }

    public final void addGeofence(Location location, Context context) {
        // The location is saved before the permission check, so it is stored even when no fence is
        // added.
        SharedPreferences pref = SharedPreferencesUtils.getPreferences(context, "MileagePrefs");
        SharedPreferencesUtils.putPreference(pref, "prev_geofence_latitude", String.valueOf(location.getLatitude()));
        SharedPreferencesUtils.putPreference(pref, "prev_geofence_longitude", String.valueOf(location.getLongitude()));
        SharedPreferencesUtils.putPreference(pref, "prev_geofence_time", location.getTime());
        // A result of 0 means PERMISSION_GRANTED; without the permission, nothing is registered
        // and nothing is logged.
        if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            GeofencingRequest req = buildRequest(location);
            PendingIntent pi = this.pendingIntent;

            Task task = this.client.addGeofences(req, pi);
            FenceAddedOrSelectHandler handler = new FenceAddedOrSelectHandler(1, context);

            GalleryImportHandler successListener = new GalleryImportHandler(handler);

            TaskExecutor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);

            FenceFailureListener failureListener = new FenceFailureListener(context);
            task.addOnFailureListener(failureListener);
        }
    }

    public final void updateGeofence(Location location) {
        Context appContext = this.context;
        if (PermissionChecker.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        // The old fence is removed first; both use the same id, so only one fence is active at a
        // time.
        removeGeofences();
        if (location != null) {
            SharedPreferences pref = SharedPreferencesUtils.getPreferences(appContext, "MileagePrefs");
            SharedPreferencesUtils.putPreference(pref, "prev_geofence_latitude", String.valueOf(location.getLatitude()));
            SharedPreferencesUtils.putPreference(pref, "prev_geofence_longitude", String.valueOf(location.getLongitude()));
            SharedPreferencesUtils.putPreference(pref, "prev_geofence_time", location.getTime());
            String locationDetails = "Fence (last loc){" + DateUtils.formatIsoDate(location.getTime()) + "} [" + location.getAccuracy() + ", " + location.getSpeed() + ", " + location.isFromMockProvider() + ", " + location.getProvider() + ", " + DeviceStateUtil.getDeviceStateSummary(appContext) + "]";
            Intrinsics.checkNotNullParameter(locationDetails, "data");
            AppendDebugLogLambda appendDebugLogLambda = new AppendDebugLogLambda(appContext, null, locationDetails);
            TaskRunner.run(appendDebugLogLambda);
            GeofencingRequest req = buildRequest(location);

            PendingIntent pi = this.pendingIntent;
            Task addTask = this.client.addGeofences(req, pi);

            Intrinsics.checkNotNull(addTask);
        } else {
            // With no location given, the last known location is fetched and then handled on the
            // main thread.
            Lazy lazy = this.settingsClientLazy;
            Task t = ((FusedLocationApi) lazy.getValue()).getLastLocation();

            UiEventHandler handler = new UiEventHandler(0, this);
            SuccessListenerAdapter successListener = new SuccessListenerAdapter(1, handler);

            TaskExecutor executor = TaskExecutors.MAIN_THREAD;
            t.addOnSuccessListener(executor, successListener);

            ResultCallbackAdapter listener2 = new ResultCallbackAdapter(this);
            t.addOnFailureListener(executor, listener2);
        }
    }

    public final void removeGeofences() {
        List ids = FilterUtilsKt.singletonList("geofence_id");
        GoogleApi api = this.client;
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.execute = new RemoveGeofencesCall(ids);
        // This value identifies the remove call to the API layer and is passed through unchanged.
        builder.methodKey = 2425;
        Task removeTask = api.doWrite(1, builder.build());
        FenceRemovedCallback callback = new FenceRemovedCallback(this);
        ExpenseAttachmentHandler listener = new ExpenseAttachmentHandler(callback);

        removeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final void startLocationUpdates() {
        // GPS is preferred when enabled, otherwise the network provider; interval 0 and distance 0
        // ask for updates as often as possible.
        if (((LocationManager) this.locationManagerLazy.getValue()).isProviderEnabled("gps")) {
            ((LocationManager) this.locationManagerLazy.getValue()).requestLocationUpdates("gps", 0L, 0.0f, (LocationListener) this.locationListenerLazy.getValue());
        } else {
            ((LocationManager) this.locationManagerLazy.getValue()).requestLocationUpdates("network", 0L, 0.0f, (LocationListener) this.locationListenerLazy.getValue());
        }
    }
}
