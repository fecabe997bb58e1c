/*
 * Applies the app lock across every activity from lifecycle events. A stop of the tracked current
 * activity records when the app went to the background. Each resume then reads AppLockUtil
 * settings and the shared static flags to decide whether to launch PasscodeLockActivity. It also
 * toggles FLAG_SECURE to hide screens from the recent-apps view and, on O and later, keeps a
 * GestureReceiver registered while an activity is resumed. The public static setters change the
 * same flags, so when they are called decides whether the next resume locks.
 */
package com.zoho.applock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;

import r0.j.e.a;

public class RegisteredActvityCallback implements Application.ActivityLifecycleCallbacks {
	/**
	 * Local class name of the last resumed non-exempt activity; only a stop of this activity
	 * counts as going to the background.
	 */
	public static String currentActivity;
	public static String lastResumedActivity;
	public static boolean resetFlag;
	/**
	 * Starts false; while false, checkAppUnlockedStatus reports true, which lets a resume start
	 * the lock screen.
	 */
	public static boolean appUnlockedFlag;
	public static boolean backgroundFlag;
	public GestureReceiver gestureReceiver;
	public IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	public static boolean isCurrentActivityExculded;

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// HIDE_FROM_RECENTS defaults to true only on O and later, so below O the flag is added at
		// creation only when the setting was stored as true.
		if (!AppLockUtil.disableHideFromRecents && isPassCodeEnabled() && !isExemptedScreens(activity) && AppLockUtil.getBoolean("HIDE_FROM_RECENTS", Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {
		// Adding FLAG_SECURE on pause hides the screen in the recent-apps view;
		// checkPasscodeConditions clears it again on resume for O and later.
		if (!AppLockUtil.disableHideFromRecents) {
			if (isPassCodeEnabled() && !isExemptedScreens(activity)) {
				if (AppLockUtil.getBoolean("HIDE_FROM_RECENTS", Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
				} else {
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
				}
			} else {
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
		}
		if (gestureReceiver != null) {
			// unregisterReceiver throws if this activity never registered the receiver, for
			// example when the field holds one from another activity; that exception is ignored.
			try {
				activity.unregisterReceiver(gestureReceiver);
			} catch (Exception e) {

			}
		}

	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Example: A is resumed and starts B, so currentActivity becomes B before A stops, and A's
		// stop is not treated as going to the background. Moving to another non-exempt activity
		// also ends resetFlag.
		if (currentActivity == null) {
			currentActivity = activity.getLocalClassName();
		} else if (!currentActivity.equals(activity.getLocalClassName()) && !isExemptedScreens(activity)) {
			resetFlag = false;
			currentActivity = activity.getLocalClassName();
		}
		checkPasscodeConditions(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (activity.getLocalClassName().equals(currentActivity)) {
			appGoneBackground();
		}
	}

	private void checkPasscodeConditions(Activity activity) {
		if (isPassCodeEnabled()) {
			if (isExemptedScreens(activity)) {
				isCurrentActivityExculded = true;
				return;
			} else {
				isCurrentActivityExculded = false;
			}
			if (!AppLockUtil.disableHideFromRecents) {
				if (AppLockUtil.getBoolean("HIDE_FROM_RECENTS", Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
						gestureReceiver = new GestureReceiver(activity);
						activity.registerReceiver(gestureReceiver, mFilter);
					} else {
						activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
					}
				} else {
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
				}
			}
			boolean lockAppStatus = false;
			// BACK_PRESSED 1 hands the activity to a.a and skips every lock check below.
			if (AppLockUtil.getInt("BACK_PRESSED", -1) == 1) {
				a.a(activity);
				return;
			}
			// INITIAL_SET 1 suppresses locking until appGoneBackground or setResumeFlag sets it
			// back to 0.
			if (AppLockUtil.getInt("INITIAL_SET", -1) == 1) {
				return;
			} else {
				// Lock type 0 always locks; types 1 to 3 lock once their time limit has passed.
				int type = AppLockUtil.getInt("WHICH_LOCK_STATUS", -1);
				if (type == 0) {
					lockAppStatus = true;
				} else {
					Long lastActivity = AppLockUtil.getLong("TIME_STATS", -1L);
					// Locking also needs a stored background time, since -1 means none; any type
					// outside 0 to 3 never locks.
					if ((type == 1 || type == 2 || type == 3) && lastActivity != -1L) {
						if (AppLockUtil.checkTimeDiffrence(type, lastActivity)) {
							lockAppStatus = true;
						}
					}
				}
				if (lockAppStatus) {
					// Because of short-circuit evaluation, a set backgroundFlag is consumed only
					// when the app already counts as unlocked.
					if (checkAppUnlockedStatus() || checkBackgroundFlagStatus()) {
						if (!AppLifeCycleObserver.toShowAppLock)
							return;
						// When only backgroundFlag got here, the lock screen starts only if
						// lastResumedActivity was cleared, as appGoneBackground and the static
						// setters do.
						if (lastResumedActivity == null || checkAppUnlockedStatus()) {
							startPassCodeScreenActivity(activity);
						}
					}
				} else {
					// Still within the time limit, so the stored time is cleared and the next
					// background stop records a fresh one.
					AppLockUtil.put("TIME_STATS", -1L);
					if (checkAppUnlockedStatus() || checkBackgroundFlagStatus()) {
						if (!AppLifeCycleObserver.toShowAppLock)
							return;
						setAppUnlockedStatus();
					}
				}
			}
		} else {
			if (!AppLockUtil.disableHideFromRecents) {
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
		}
	}

	public static void resetAppUnlockedFlag() {
		appUnlockedFlag = true;
	}

	/**
	 * Function to change the background flag status
	 */
	public static void resetBackgroundFlagChange() {
		backgroundFlag = false;
	}

	private Boolean checkAppUnlockedStatus() {
		return !appUnlockedFlag;
	}

	/**
	 * Reads and clears backgroundFlag, so one background stop is used by at most one check.
	 */
	private Boolean checkBackgroundFlagStatus() {
		if (backgroundFlag) {
			backgroundFlag = false;
			return true;
		}
		return false;
	}

	/**
	 * Function to reset the Passcode lock before
	 * invoking lock function. While set, going to
	 * the background does not mark the app for locking.
	 */
	public static void resetToDefault() {
		resetFlag = true;
	}

	public static void setAppUnlockedStatus() {
		appUnlockedFlag = true;
		backgroundFlag = false;
		AppLifeCycleObserver.toShowAppLock = false;
	}

	public static void setLockScreenExcludedStatus() {
		backgroundFlag = true;
		lastResumedActivity = null;
	}

	/**
	 * Function to set resume status and record the current time.
	 */
	public static void setResumeFlag() {
		resetFlag = false;
		backgroundFlag = true;
		lastResumedActivity = null;
		// Unlike appGoneBackground, this overwrites any stored time, so the lock delay restarts
		// now.
		AppLockUtil.put("TIME_STATS", SystemClock.elapsedRealtime());
		if (AppLockUtil.getInt("INITIAL_SET", -1) == 1) {
			AppLockUtil.put("INITIAL_SET", 0);
		}
	}

	private void startPassCodeScreenActivity(Activity activity) {
		// Marks the app locked and remembers the activity for the check in
		// checkPasscodeConditions; SINGLE_TOP avoids a second lock screen on top of an existing
		// one.
		appUnlockedFlag = false;
		lastResumedActivity = activity.getLocalClassName();
		Intent appLockCur = new Intent(activity.getApplicationContext(), PasscodeLockActivity.class);
		appLockCur.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		appLockCur.putExtra("INTENT_STARTED_FROM", 149);
		activity.startActivityForResult(appLockCur, 149);
	}

	public static void appGoneBackground() {
		if (!resetFlag && !isCurrentActivityExculded) {
			backgroundFlag = true;
			lastResumedActivity = null;
			long elapsedRealtime = SystemClock.elapsedRealtime();
			// Only the first stop after a clear stores a time, so later stops do not extend the
			// delay; elapsedRealtime is not changed by wall-clock adjustments.
			if (AppLockUtil.getLong("TIME_STATS", -1L) == -1L) {
				AppLockUtil.put("TIME_STATS", elapsedRealtime);
			}
		}
		if (AppLockUtil.getInt("INITIAL_SET", -1) == 1) {
			AppLockUtil.put("INITIAL_SET", 0);
		}
	}

	private Boolean isExemptedScreens(Activity activity) {
		// The lock screen is exempt, so resuming it never locks again, as is any class in
		// ActionListener.getIgnoreActivitiesList.
		return (activity instanceof PasscodeLockActivity) || ((ActionListener.getIgnoreActivitiesList() != null && ActionListener.getIgnoreActivitiesList().contains(activity.getClass())));
	}

	private Boolean isPassCodeEnabled() {
		return AppLockUtil.getInt("PASSCODE_STATUS", -1) == 1;
	}
}
