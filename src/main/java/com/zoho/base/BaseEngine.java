package com.zoho.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.zoho.lifecycle.ForegroundTracker;

/**
 * Base of the analytics engine: holds the application, follows its activities through a
 * {@link ForegroundTracker}, and reads the engine's configuration from the app's string resources
 * (janal_config_api_token, janal_config_mode, janal_config_appid, janal_config_app_secret).
 */
public abstract class BaseEngine {
    private static Application application;
    private static ForegroundTracker tracker;

    public boolean isRunning;

    /** Sets the engine up and marks it running. */
    public final void start(Application app, ActivityLifecycleListener listener) throws InitializationException {
        setup(app, listener);
        isRunning = true;
    }

    protected void setup(Application app, ActivityLifecycleListener listener) throws InitializationException {
        if (app == null) {
            throw new InitializationException("Application is null");
        }
        application = app;
        if (tracker != null) {
            app.unregisterActivityLifecycleCallbacks(tracker);
        }
        tracker = new ForegroundTracker(listener);
        app.registerActivityLifecycleCallbacks(tracker);
        if (getApiToken() == null || getApiToken().trim().isEmpty()) {
            throw new InitializationException("Invalid API token");
        }
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Activity getActivity() {
        return ForegroundTracker.currentActivity;
    }

    public static Activity getCurrentActivity() {
        return ForegroundTracker.currentActivity;
    }

    private static String resource(String name) {
        try {
            int id = application.getResources().getIdentifier(name, "string", application.getPackageName());
            return id == 0 ? null : application.getString(id);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getApiToken() {
        return resource("janal_config_api_token");
    }

    /** 0 development, 1 production, 2 testing; production when unset or unreadable. */
    public static int getMode() {
        try {
            return Integer.parseInt(resource("janal_config_mode").trim());
        } catch (Exception e) {
            return 1;
        }
    }

    public static String getAppIdentifier() {
        return resource("janal_config_appid");
    }

    public static String getAppSecret() {
        return resource("janal_config_app_secret");
    }

    public static String getAppName() {
        try {
            return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's version name (the update check sends it as its version). */
    public static String getAppKey() {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Name the sync account carries: the app's name. */
    public static String getSafeString() {
        return getAppName();
    }
}
