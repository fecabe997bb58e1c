package com.zoho.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities, keeps the current one, and forwards resume, pause, stop and
 * destroy to the engine's listener. isFreshStart holds until the first resume after process start;
 * isInBackground is set by the listener when the last activity stops.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static int activityCount = 0;
    public static boolean isFreshStart = true;
    public static boolean isInBackground = false;
    public static Activity currentActivity;

    private final com.zoho.base.ActivityLifecycleListener listener;

    public ForegroundTracker(com.zoho.base.ActivityLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (listener != null) listener.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (listener != null) listener.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (listener != null) listener.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
        if (listener != null) listener.onActivityDestroyed();
    }
}
