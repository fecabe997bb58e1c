package app.geofence;

import concurrency.ApplicationScope;
import common.Hilt_AppDelegate;
import app.listeners.TextHelpers;
import mileage.tracking.AppendDebugLogLambda;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records a failure to remove location updates in the debug log of the owning user location
 * tracker, using the tracker's application context.
 */
public final class RemoveFailureListener implements OnFailureListener {
    public final UserLocationTracker tracker;

    public RemoveFailureListener(UserLocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFailure(Exception exc) {
        UserLocationTracker userLocationTracker = this.tracker;
        Intrinsics.checkNotNullParameter(userLocationTracker, "this$0");
        // The exception message is appended to a fixed prefix, for example "Location Remove
        // Failure-timeout"; the write is handed to ApplicationScope.launch rather than done here.
        String message = TextHelpers.concat("Location Remove Failure-", exc.getMessage());
        Hilt_AppDelegate appDelegate = userLocationTracker.context;
        Intrinsics.checkNotNullParameter(appDelegate, "context");
        Intrinsics.checkNotNullParameter(message, "data");
        ApplicationScope.launch(new AppendDebugLogLambda(appDelegate, null, message));
    }
}
