/*
 * Runs as a started foreground service that turns intent actions into trip tracking steps on the
 * injected LocationRepository. onCreate promotes the service to the foreground with a driving
 * notification only when location permission is granted, and otherwise stops the service.
 * onStartCommand dispatches on the action string: stop and start actions forward to the
 * repository, ACTION_START_DETECTING registers geofences and activity transition updates, and
 * ACTION_STOP_IMMEDIATE flushes locations, removes geofences and transition updates, then stops
 * the service. The detecting flag and the repository's speedDetected flag keep repeated start
 * requests from acting twice.
 */
package com.zoho.mileage_tracker_library.service;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.mileage.notification.MileageNotifications;



import com.google.android.gms.location.ActivityTransitionRequest;
import com.zoho.expense.R;

import common.Hilt_AppDelegate;

import app.tracking.LocationRepository;


import java.util.HashMap;
import java.util.List;


import app.geofence.UserLocationTracker;
import app.geofence.GeofenceManager;
import app.geofence.ActionFunction;
import app.geofence.ResponseCallback;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import concurrency.ApplicationScope;
import app.geofence.LocationTracker;

import mileage.tracking.AppendDebugLogLambda;

import runtime.NullChecks;





import androidx.core.content.ContextCompat;

public final class MileageTrackingService extends Hilt_MileageTrackingService {

    /**
     * Filled by injection from the base class onCreate. Read it through getLocationRepository,
     * which throws while the field is still null.
     */
    public LocationRepository locationRepository;

    /**
     * Set on every ACTION_START_DETECTING, even when registration was skipped for lack of activity
     * recognition permission, so later detecting requests do nothing. This class never resets it.
     */
    public boolean detecting;

    public final LocationRepository getLocationRepository() {
        LocationRepository locationRepository = this.locationRepository;
        if (locationRepository != null) {
            return locationRepository;
        }
        // throwUninitialized throws, so the throw null below it exists only to satisfy Java's rule
        // that the method must end with a return or a throw.
        NullChecks.throwUninitialized("locationRepository");
        throw null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // API 29 and later check background location, and older versions check fine location. A
        // result of 0 is PackageManager.PERMISSION_GRANTED.
        if ((Build.VERSION.SDK_INT >= 29 ? ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) : ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) == 0) {
            try {
                String string = getString(R.string.mileage_tracking_notification_title);
                NullChecks.checkValueNotNull(string, "getString(...)");
                String string2 = getString(R.string.detecting_drive_notification_content);
                NullChecks.checkValueNotNull(string2, "getString(...)");
                PendingIntent contentIntent = getLocationRepository().appCoupler.createMainPendingIntent();
                // Notification id 1000 ties this ongoing notification to the service, and tapping
                // it fires the main pending intent from the app coupler.
                startForeground(1000, MileageNotifications.buildDrivingNotificationFromWrapper(
                        this, string, string2, contentIntent, Integer.valueOf(R.drawable.app_icon_notification)));
            } catch (Exception exception) {
                // Any exception while building or posting the notification is logged as
                // foreground_service_exception with its text, and then the service shuts itself
                // down.
                LocationRepository locationRepository = getLocationRepository();
                String exceptionText = exception.toString();
                NullChecks.checkParameterNotNull(exceptionText, "exception");
                HashMap<String, String> flowMap = new HashMap<>();
                flowMap.put("exception", exceptionText);
                String eventName = "foreground_service_exception";
                locationRepository.appCoupler.logEvent(eventName, "AUTOMATIC_MILEAGE_TRACKING", flowMap);
                this.stopForeground(true);
                this.stopSelf();
            }
        } else {
            // Without the permission, the service stops at once instead of running in the
            // foreground.
            this.stopForeground(true);
            this.stopSelf();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Each case matches the action's hash first and then confirms it with equals,
                // because different strings can share a hash. Any other action, or a null intent
                // or action, does nothing.
                switch (action.hashCode()) {
                    case -528730005:
                        if (action.equals("ACTION_STOP")) {
                            // ACTION_STOP pauses the trip, whereas ACTION_STOP_ON_DWELL below ends
                            // it through stopTracking.
                            getLocationRepository().pauseTracking();
                        }
                        break;
                    case -293576186:
                        if (action.equals("ACTION_STOP_ON_DWELL")) {
                            getLocationRepository().stopTracking();
                        }
                        break;
                    case -9033587:
                        if (action.equals("ACTION_STOP_ON_SLOW")) {
                            // A slow-speed stop pauses only when the trip was not started by speed
                            // detection; once ACTION_START sets speedDetected, this action is
                            // ignored.
                            if (!getLocationRepository().speedDetected) {
                                getLocationRepository().pauseTracking();
                            }
                        }
                        break;
                    case 183849593:
                        if (action.equals("ACTION_START_DETECTING")) {
                            if (!this.detecting) {
                                LocationRepository repository = getLocationRepository();
                                Hilt_AppDelegate context = repository.context;
                                ApplicationScope.launch(new AppendDebugLogLambda(context, null, "\nTracking Enabled\n\n"));
                                // Geofence and transition setup need activity recognition
                                // permission. Without it, only the debug log line is written.
                                if (ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == 0) {
                                    new GeofenceManager(context).updateGeofence(null);
                                    LocationTracker tracker = repository.getTracker();
                                    // The transition list comes from the tracker's lazy holder and
                                    // is cast to List<ActivityTransition> to build the request.
                                    Object transitions = tracker.clientHolder.getValue();
                                    ActivityTransitionRequest request = new ActivityTransitionRequest((List<ActivityTransition>) transitions);
                                    // Updates are delivered to the tracker's activity pending
                                    // intent. Success is handed to ResponseCallback together with
                                    // the tracker.
                                    Task<Void> task = tracker.client.requestActivityTransitionUpdates(request, tracker.activityPendingIntent);
                                    ResponseCallback registered = new ResponseCallback(0, tracker);
                                    task.addOnSuccessListener(result -> registered.invoke(result));
                                    // A refused registration is only written to the debug log.
                                    task.addOnFailureListener(error -> ApplicationScope.launch(
                                            new AppendDebugLogLambda(context, null, "RegActTransition failed: " + error.getMessage())));
                                }
                            }
                            this.detecting = true;
                        }
                        break;
                    case 789225721:
                        if (action.equals("ACTION_START")) {
                            // speedDetected is set before startTracking(false), so a later
                            // ACTION_START_ON_SPEED or ACTION_STOP_ON_SLOW sees a trip already
                            // under way and does nothing.
                            getLocationRepository().speedDetected = true;
                            getLocationRepository().startTracking(false);
                        }
                        break;
                    case 1217048765:
                        if (action.equals("ACTION_STOP_IMMEDIATE")) {
                            LocationRepository locationRepository = getLocationRepository();
                            Hilt_AppDelegate context = locationRepository.context;
                            ApplicationScope.launch(new AppendDebugLogLambda(context, null, "\nTracking Disabled\n\n"));
                            UserLocationTracker session = locationRepository.session;
                            // Buffered locations are flushed before the trip ends, so the session
                            // can record them.
                            if (session != null) {
                                FusedLocationProviderClient api = (FusedLocationProviderClient) session.startAddressLazy.getValue();
                                // stopTracking runs in the completion listener, so it runs whether
                                // the flush succeeds or fails. With no session, this branch never
                                // calls stopTracking.
                                api.flushLocations().addOnCompleteListener(done -> locationRepository.stopTracking());
                            }
                            (new GeofenceManager(context)).removeGeofences();
                            if (ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == 0) {
                                LocationTracker tracker = locationRepository.getTracker();
                                Task<Void> task = tracker.client.removeActivityTransitionUpdates(tracker.activityPendingIntent);
                                ActionFunction onRemoved = new ActionFunction(0, tracker);
                                task.addOnSuccessListener(result -> onRemoved.invoke(result));
                                // requestUpdates runs straight after the removal request, not in
                                // its success listener, so it does not wait for the removal to
                                // finish.
                                tracker.requestUpdates();
                            }
                            // The service stops now, while the flush listener may still call
                            // stopTracking afterward on the repository.
                            this.stopSelf();
                        }
                        break;
                    case 1999891021:
                        if (action.equals("ACTION_START_ON_SPEED")) {
                            // Starts a speed-triggered trip only when no trip was already started
                            // with speedDetected set.
                            if (!getLocationRepository().speedDetected) {
                                getLocationRepository().startTracking(true);
                            }
                        }
                }
            }
        }

        // 1 is START_STICKY: if the process is killed, the system recreates the service and may
        // call onStartCommand with a null intent, which the null check above treats as a no-op.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only through start
        // intents.
        return null;
    }
}
