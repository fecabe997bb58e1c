/*
 * Handles the outcome of a biometric prompt shown over a PasscodeLockActivity. On success it
 * resets the stored attempt count, updates the static lock flags in LockActivityCallbacks and
 * AppLifecycleObserver, stores a TIME_STATS value of -1 and closes the activity with a fade. On a
 * rejected biometric or the listed errors, it turns off the activity's biometric mode and fades
 * out its overlay.
 */
package app.lock;

import android.widget.Toast;

import com.zoho.applock.PasscodeLockActivity;
import com.zoho.expense.R;

import androidx.biometric.BiometricPrompt;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
	public final PasscodeLockActivity activity;
    public BiometricCallback(PasscodeLockActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        PasscodePrefs.putInt(0, "ATTEMPTS");
        LockActivityCallbacks.lockLaunchPending = true;
        LockActivityCallbacks.shouldLock = false;
        AppLifecycleObserver.resumed = false;
        // Type 4 makes putValue cast to Long, so the value must be passed as -1L rather than an
        // int.
        PasscodePrefs.putValue("TIME_STATS", 4, -1L);
        activity.finish();
        activity.overridePendingTransition(0, android.R.anim.fade_out);
        activity.useBiometric = false;
    }
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // Codes are BiometricPrompt constants. 9 and 7 are the permanent and temporary lockouts,
        // which show a toast. 13 and 10 are the negative button and user cancel, which are handled
        // silently. Any other code leaves state unchanged.
        switch (errorCode) {
            case 9: // permanent lockout
                activity.useBiometric = false;
                Toast.makeText(activity.getApplicationContext(), R.string.generalsettings_biometric_perma_lock, Toast.LENGTH_LONG).show();
                activity.fadeOutOverlay();
                break;
            case 7: // temporary lockout
                activity.useBiometric = false;
                Toast.makeText(activity.getApplicationContext(), R.string.generalsettings_biometric_temp_lock, Toast.LENGTH_LONG).show();
                activity.fadeOutOverlay();
                break;
            case 13:
            case 10:
                activity.useBiometric = false;
                activity.fadeOutOverlay();
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // Runs for each rejected biometric, so a single mismatch ends biometric mode.
        activity.useBiometric = false;
        activity.fadeOutOverlay();
    }
}
