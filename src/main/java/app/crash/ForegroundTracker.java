package app.crash;

import android.app.Activity;

import zennonix.callbacks.ActivityLifecycleEvent;
import zennonix.callbacks.ActivityLifecycleListener;

/**
 * Lifecycle listener that tracks whether the application is in the foreground.
 * This class implements the {@link ActivityLifecycleListener} interface to receive lifecycle
 * event callbacks for activities within the application.
 */
public final class ForegroundTracker implements ActivityLifecycleListener {

    /**
     * Callback method triggered when an activity lifecycle event occurs.
     * The first event constant marks the application as in the foreground,
     * the second one as in the background.
     *
     * @param event The lifecycle event that triggered the callback.
     * @param activity The activity for which the lifecycle event occurred.
     */
    @Override
    public void onActivityEvent(ActivityLifecycleEvent event, Activity activity) {
        // Switches on the ordinal, so reordering the event enum constants would swap or break the
        // foreground and background cases.
        switch (event.ordinal()) {
            case 0 -> SingletonHolder.isForeground = true;
            // Other events leave the foreground flag unchanged.
            case 1 -> SingletonHolder.isForeground = false;
        }
    }
}
