/*
 * Checks through the Play services settings client whether the device location settings meet a
 * high-accuracy request, then routes the outcome. Success goes on the main thread to handleResult
 * of an ArgumentsCallback that wraps the navigator. Failure goes to
 * LocationSettingsFailureHandler, which holds the settings launcher. PermissionListContent2 uses
 * it as the action for its location row. invoke returns before the check finishes, because the
 * Task completes asynchronously.
 */
package app.permissions;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import app.location.LocationServices;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import kotlin.Unit;

import app.customfields.ArgumentsCallback;

import java.util.ArrayList;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import app.geofence.LocationSettingsFailureHandler;

import kotlin.jvm.functions.Function0;

import up.ResultCallback;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import we.LocationClientApi;
import we.SettingsClientImpl;

public final class LocationSettingsRequester implements Function0 {
    public final Context $context;
    public final ResultCallback $navigator;
    public final ActivityResultLauncher $settingsLauncher;

    public LocationSettingsRequester(Context context, ResultCallback resultCallback, ActivityResultLauncher activityResultLauncher) {
        this.$context = context;
        this.$navigator = resultCallback;
        this.$settingsLauncher = activityResultLauncher;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // Priority 100 is high accuracy in the Play services location API, with a 2000 ms
        // interval.
        LocationRequest.Builder requestBuilder = new LocationRequest.Builder(100, 2000L);
        requestBuilder.d(2000L);
        requestBuilder.c(5000L);
        ArrayList locationRequests = new ArrayList<>();
        // The settings request carries this single location request.
        locationRequests.add(requestBuilder.build());
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        // The settings client is built directly from the context with default settings;
        // checkLocationSettings returns a Task instead of blocking.
        Task settingsTask = new SettingsClientImpl(context, null, LocationClientApi.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS).checkLocationSettings(new LocationSettingsRequest(false, locationRequests, false));
        OnSuccessListener successListener = (new ArgumentsCallback(2, this.$navigator))::handleResult;
        // Success is delivered on the main thread, so the navigator callback can touch UI state.
        settingsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        // If the settings are not satisfied, the failure handler asks the user to change them.
        settingsTask.addOnFailureListener(new LocationSettingsFailureHandler(this.$settingsLauncher));
        return Unit.INSTANCE;
    }
}
