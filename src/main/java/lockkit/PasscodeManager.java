package lockkit;

import android.content.Context;
import android.content.Intent;

import applock.ApplockForceLogoutActivity;

import app.lock.LineFitter;

/**
 * What the lock does when the user says the passcode is forgotten: the user is signed out, and
 * signs in again to use the app.
 */
public final class PasscodeManager {
    public static final PasscodeManager INSTANCE = new PasscodeManager();

    public final void onForgotPasscode() {
        Context context = LineFitter.appWrapper.context;
        Intent logoutIntent = new Intent(context, ApplockForceLogoutActivity.class);
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(logoutIntent);
    }
}
