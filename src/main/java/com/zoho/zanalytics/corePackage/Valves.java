package com.zoho.zanalytics.corePackage;

import android.app.Activity;

/** Receives the activity lifecycle strokes that {@link Strokes} forwards. */
public interface Valves {
    void started(Activity activity);

    void resumed(Activity activity);

    void paused(Activity activity);

    void stopped(Activity activity);
}
