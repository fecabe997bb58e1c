package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import api.ApiController;
import requests.RequestOptions;

/**
 * The device's push registration with the app's server. Only what the forced logout calls is
 * written so far: unregisterDevice removes this device's token from the server and marks it
 * unregistered.
 */
public final class PushRegistrar {
    public final Context context;

    public PushRegistrar(Context context) {
        this.context = context;
    }

    public final void unregisterDevice() {
        SharedPreferences prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        String token = prefs.getString("GCMRegistrationID", "");
        new ApiController(context).sendDeleteRequest(0, token, "", "unregisterDevice",
                RequestOptions.RequestPriority.HIGH, "", new HashMap<>(), "pushnotifications/", 0);
        prefs.edit().remove("isGCMTokenRegistered").apply();
    }
}
