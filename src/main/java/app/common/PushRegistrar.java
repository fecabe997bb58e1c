package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The device's push registration. unregisterDevice drops the stored registration and the device's
 * push token, then tells the host how it went: an empty message when it went through, the
 * failure's message otherwise.
 */
public final class PushRegistrar {

    public RegistrationListener hostActivity;

    private final Context context;

    public PushRegistrar(Context context) {
        this.context = context;
    }

    public void unregisterDevice() {
        SharedPreferences.Editor editor = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit();
        editor.remove("GCMRegistrationID");
        editor.putBoolean("isGCMTokenRegistered", false);
        editor.apply();
        try {
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(task -> {
                Exception error = task.getException();
                report(task.isSuccessful() || error == null ? "" : String.valueOf(error.getMessage()), 0);
            });
        } catch (IllegalStateException e) {
            // No push service in this process: there is no token to drop.
            report("", 0);
        }
    }

    /**
     * Asks the push service for the device's token and keeps it as the registration; without a
     * push service in this process nothing is registered.
     */
    public void register() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && !TextUtils.isEmpty(task.getResult())) {
                    context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                            .putString("GCMRegistrationID", task.getResult())
                            .putBoolean("isGCMTokenRegistered", true).apply();
                }
            });
        } catch (IllegalStateException e) {
            // No push service in this process: there is no token to register.
        }
    }

    /** The push service's callers' name for {@link #register()}. */
    public void fetchPushStatus() {
        register();
    }

    /** The unregistration's answer: the device's notifications are now off (false), as the privacy screen shows them. */
    private void report(String errorMessage, int errorCode) {
        if (hostActivity != null) {
            hostActivity.onRegistrationResult(TextUtils.isEmpty(errorMessage) ? "" : errorMessage, errorCode, false);
        }
    }

    public interface RegistrationListener {
        void onRegistrationResult(String errorMessage, int errorCode, boolean isSilent);
    }
}
