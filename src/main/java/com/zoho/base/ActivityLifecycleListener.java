package com.zoho.base;

import android.app.Activity;

/** What an engine hears of the app's activities (forwarded by com.zoho.lifecycle.ForegroundTracker). */
public interface ActivityLifecycleListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed();
}
