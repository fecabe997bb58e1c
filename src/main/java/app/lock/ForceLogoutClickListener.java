/*
 * Confirms a forced logout from the lock screen. It clears ATTEMPTS_LIMIT_REACHED and records a
 * tracking event. It then starts ApplockForceLogoutActivity from the app wrapper's context and
 * finishes the lock activity with RESULT_OK and FORGOTPASSCODE_STATUS_MESSAGE set to 1.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import applock.ApplockForceLogoutActivity;

import app.ui3.ZennonixTracker;
import wrapper.AppWrapper;

import com.zoho.applock.PasscodeLockActivity;

public final class ForceLogoutClickListener implements DialogInterface.OnClickListener {
    public final PasscodeLockActivity activity;
    public ForceLogoutClickListener(PasscodeLockActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        PasscodePrefs.putBoolean("ATTEMPTS_LIMIT_REACHED", false);
        AppWrapper appWrapper = LineFitter.appWrapper;
        ZennonixTracker.trackEvent("max attempts reached", "passcode");
        Context context = (Context) appWrapper.context;
        Intent logoutIntent = new Intent(context, ApplockForceLogoutActivity.class);
        // The context comes from the wrapper rather than an Activity, and starting an activity
        // from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(logoutIntent);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", 1);
        // Set before finish so the calling activity receives the status extra.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
        dialog.dismiss();
    }
}
