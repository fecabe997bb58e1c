/*
 * Tracks foreground state in static flags driven by lifecycle events. ON_STOP clears inForeground.
 * ON_START sets inForeground and resumed, and resets a stored BACK_PRESSED value of 1 to 0.
 */
package app.lock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AppLifecycleObserver implements LifecycleObserver
{
    /**
     * Set on every start and cleared by BiometricCallback after a successful unlock.
     */
    public static boolean resumed;
    public static boolean inForeground;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
        AppLifecycleObserver.inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        AppLifecycleObserver.inForeground = true;
        AppLifecycleObserver.resumed = true;
        if (PasscodePrefs.getInt2("BACK_PRESSED", -1) == 1) {
            PasscodePrefs.putInt(0, "BACK_PRESSED");
        }
    }
}
