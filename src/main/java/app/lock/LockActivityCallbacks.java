/*
 * Decides on each activity resume whether to show the passcode screen, based on stored preferences
 * and how long the app was away. onActivityStopped records the elapsed-realtime moment of leaving
 * in TIME_STATS and sets shouldLock. onActivityResumed compares that stamp with the chosen
 * timeout, then either launches PasscodeLockActivity with request code 149 or clears the stamp.
 * The public static flags are state shared by these two callbacks, AppLifecycleObserver.resumed
 * and other screens. isExemptActivity keeps the lock screen and listed classes out of the check.
 */
package app.lock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.zoho.applock.PasscodeLockActivity;

import java.util.List;

/**
 * Maintains runtime lock/unlock decisions for activity lifecycle callbacks.
 */
public final class LockActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public static String lockedFromActivity = null;
    public static boolean shouldLock = false;
    public static boolean lockLaunchPending = false;
    public static String currentActivityName = null;
    public static boolean activityChanged = false;
    public static boolean onLockActivity = false;
    // Set by screens that hand over to another app (camera, picker, browser, accounts).
    public static boolean skipLock, cameraLaunched, isExternalActivityOpened, isExternalActivityLaunched;

    /**
     * Evaluates resume lifecycle and launches the passcode screen when required.
     *
     * @param activity resumed activity.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        // The first resumed activity is recorded. Later, only a different non-exempt activity
        // replaces it and clears activityChanged, so exempt screens do not become the tracked
        // activity.
        if (currentActivityName == null) {
            currentActivityName = activity.getLocalClassName();
        } else if (!currentActivityName.equals(activity.getLocalClassName()) && !isExemptActivity(activity)) {
            activityChanged = false;
            currentActivityName = activity.getLocalClassName();
        }

        // Locking applies only while PASSCODE_STATUS is 1; any other value, including the -1
        // default, leaves the resume untouched.
        if (PasscodePrefs.getInt2("PASSCODE_STATUS", -1) == 1) {
            if (isExemptActivity(activity)) {
                onLockActivity = true;
                return;
            }

            onLockActivity = false;
            if (PasscodePrefs.getInt2("BACK_PRESSED", -1) == 1) {
                activity.finishAffinity();
                return;
            }
            // While INITIAL_SET is 1 the resume is skipped; onActivityStopped resets it to 0 for
            // the tracked activity.
            if (PasscodePrefs.getInt2("INITIAL_SET", -1) == 1) {
                return;
            }

            boolean doLock;
            final int lockStatus = PasscodePrefs.getInt2("WHICH_LOCK_STATUS", -1);
            // Lock status 0 locks on every resume, while 1, 2 and 3 lock only after 60000, 300000
            // or 600000 ms away, measured from TIME_STATS. For example, status 2 with stamp
            // 1000000 and now 1350000 gives 350000 ≥ 300000, so it locks.
            if (lockStatus == 0) {
                doLock = true;
            } else {
                doLock = false;
                long timeStats = PasscodePrefs.getPrefs().getLong("TIME_STATS", -1L);
                if ((lockStatus == 1 || lockStatus == 2 || lockStatus == 3) && timeStats != -1) {
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime restarts at boot, so a value below the stamp is handled like
                    // the reboot flag: it forces a lock and the flag is cleared.
                    if (PasscodePrefs.getBoolean2("DEVICE_REBOOTED", false) || elapsedRealtime < timeStats) {
                        PasscodePrefs.putBoolean("DEVICE_REBOOTED", false);
                        doLock = true;
                    } else if (elapsedRealtime - timeStats > 0) {
                        if (lockStatus == 1) {
                            if (elapsedRealtime - timeStats >= 60000L) {
                                doLock = true;
                            } else {
                                shouldLock = false;
                            }
                        } else if (lockStatus == 2) {
                            if (elapsedRealtime - timeStats >= 300000L) {
                                doLock = true;
                            } else {
                                shouldLock = false;
                            }
                        } else if (lockStatus == 3) {
                            if (elapsedRealtime - timeStats >= 600000L) {
                                doLock = true;
                            } else {
                                shouldLock = false;
                            }
                        }
                    }
                }
            }
            if (doLock) {
                // With a launch pending, this resume goes on only if a stop since then has set
                // shouldLock, and that flag is consumed here.
                if (lockLaunchPending) {
                    if (!shouldLock) {
                        return;
                    }
                    shouldLock = false;
                }
                if (AppLifecycleObserver.resumed && !activityChanged) {
                    // Launches only when no source activity is recorded or no launch is pending;
                    // the source class name is then stored and the screen is started for a result
                    // with code 149.
                    if (lockedFromActivity == null || !lockLaunchPending) {
                        lockLaunchPending = false;
                        lockedFromActivity = activity.getLocalClassName();
                        final Intent intent = new Intent(activity.getApplicationContext(), PasscodeLockActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("INTENT_STARTED_FROM", 149);
                        activity.startActivityForResult(intent, 149);
                    }
                }
            } else {
                // Within the timeout the stamp is cleared, so the next stop records a fresh leave
                // time.
                PasscodePrefs.putValue("TIME_STATS", 4, -1L);
                if (lockLaunchPending) {
                    if (!shouldLock) {
                        return;
                    }
                    shouldLock = false;
                }
                if (AppLifecycleObserver.resumed) {
                    lockLaunchPending = true;
                    shouldLock = false;
                    AppLifecycleObserver.resumed = false;
                }
            }
        }
    }

    /**
     * Updates lock timestamp when an observed activity is stopped.
     *
     * @param activity stopped activity.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.getLocalClassName().equals(currentActivityName)) {
            if (!activityChanged && !onLockActivity) {
                shouldLock = true;
                lockedFromActivity = null;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The stamp is written only if it is unset, so repeated stops keep the earliest
                // leave time until a resume clears it.
                long value = PasscodePrefs.getPrefs().getLong("TIME_STATS", -1L);
                if (value == -1) {
                    PasscodePrefs.putValue("TIME_STATS", 4, elapsedRealtime);
                }
            }
            if (PasscodePrefs.getInt2("INITIAL_SET", -1) == 1) {
                PasscodePrefs.putInt(0, "INITIAL_SET");
            }
        }
    }

    /**
     * Checks whether the activity can bypass lock enforcement.
     *
     * @param activity activity being evaluated.
     * @return {@code true} for lock and excluded activities.
     */
    public static Boolean isExemptActivity(final Activity activity) {
        // A null exclude list leaves only PasscodeLockActivity exempt; the result is returned as a
        // boxed Boolean.
        boolean exempt;
        if (activity instanceof PasscodeLockActivity) {
            exempt = true;
        } else {
            List excludeList = LineFitter.items;
            exempt = excludeList != null && excludeList.contains(activity.getClass());
        }
        return exempt;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
