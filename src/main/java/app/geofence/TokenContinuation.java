package app.geofence;

import android.os.Bundle;
import android.util.Log;

import concurrency.ApplicationScope;
import camera.ArrivalLocationClickListener;
import androidx.core.util.Preconditions;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import mileage.tracking.AppendDebugLogLambda;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import common.Hilt_AppDelegate;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves three roles on one untyped target: a future resolver that stores a release completer on a
 * session, a completion listener that logs a location removal and then updates the stop address,
 * and a task continuation that turns a messaging registration reply bundle into a token string or
 * an IOException. The first two roles cast the target differently; the continuation never reads
 * it.
 */
public final class TokenContinuation implements OnCompleteListener, CallbackToFutureAdapter.Resolver, Continuation {
    public final Object target;

    public TokenContinuation(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer callback) {
        ArrivalLocationClickListener session = (ArrivalLocationClickListener) this.target;
        synchronized (session.lock) {
            // Under the session lock, a second attach while a completer is still stored fails with
            // IllegalStateException instead of replacing it; the returned string only labels the
            // future.
            Preconditions.checkState(session.completer == null, "Release completer expected to be null");
            session.completer = callback;
            return "Release[session=" + session + "]";
        }
    }

    @Override
    public void onComplete(Task task) {
        UserLocationTracker userLocationTracker = (UserLocationTracker) this.target;
        Intrinsics.checkNotNullParameter(userLocationTracker, "this$0");
        // The task's outcome is not inspected, so the log entry and the stop address update happen
        // on failure as well as success, in that order.
        Intrinsics.checkNotNullParameter(task, "it");
        Hilt_AppDelegate appDelegate = userLocationTracker.context;
        Intrinsics.checkNotNullParameter(appDelegate, "context");
        ApplicationScope.launch(new AppendDebugLogLambda(appDelegate, null, "Location Removed"));
        userLocationTracker.updateStopAddress();
    }

    @Override
    public Object then(Task task) {
        try {
            // An IOException the task failed with is rethrown as is; a missing bundle is reported
            // as SERVICE_NOT_AVAILABLE.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = bundle.getString("registration_id");
            // Lookup order is registration_id, then unregistered, then error; the first non-null
            // of the first two keys is returned as the result.
            if (registrationId == null) {
                registrationId = bundle.getString("unregistered");
                if (registrationId == null) {
                    String error = bundle.getString("error");
                    // An error of RST maps to INSTANCE_ID_RESET, any other error text becomes the
                    // exception message, and a bundle with none of the three keys is logged with a
                    // stack trace and reported as SERVICE_NOT_AVAILABLE.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return registrationId;
        } catch (Throwable thrown) {
            // Every throwable, including the IOExceptions raised above, leaves the method
            // unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
