package wrapper;

import android.content.Context;
import android.content.Intent;

import applock.ApplockForceLogoutActivity;

import app.ui3.ZennonixTracker;

/**
 * The app's listener for the passcode lock (held in app.lock.LineFitter.appWrapper): the lock
 * screens report to it, and it signs the user out when the wrong-attempt limit is reached.
 */
public final class AppWrapper {
    public final Context context;

    public AppWrapper(Context context) {
        this.context = context;
    }

    /**
     * The wrong-attempt limit was reached: the user is signed out (forced logout).
     */
    public final void onMaxAttemptsReached() {
        Intent logoutIntent = new Intent(context, ApplockForceLogoutActivity.class);
        // NEW_TASK: started from the application context, not an activity.
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(logoutIntent);
    }

    public final void onFingerprintEnabled() {
        ZennonixTracker.trackEvent("fingerprint on", "passcode");
    }

    public final void onPasscodeSet() {
        ZennonixTracker.trackEvent("passcode set", "passcode");
    }
}
