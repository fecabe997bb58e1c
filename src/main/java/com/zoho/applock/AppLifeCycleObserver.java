/*
 * Tracks app visibility in two static flags driven by lifecycle callbacks. ON_START sets both
 * flags, and ON_STOP clears only inForeground, so appStarted stays true once it is set.
 */
package com.zoho.applock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.lock.PasscodePrefs;

public final class AppLifeCycleObserver implements LifecycleObserver {

    public static boolean appStarted = false;
    public static boolean inForeground = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        appStarted = true;
        inForeground = true;
        // A stored BACK_PRESSED of 1 is reset to 0 on each return to the foreground, while a
        // missing key reads as -1 and leaves the store alone.
        if(PasscodePrefs.getInt2("BACK_PRESSED", -1) == 1){
            PasscodePrefs.putInt(0, "BACK_PRESSED");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
        inForeground = false;
    }
}
