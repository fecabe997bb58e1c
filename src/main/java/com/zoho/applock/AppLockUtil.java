/*
 * Keeps app-lock state in shared preferences through static helpers that need setAppContext to run
 * before any other call. getSharedPref picks the file on every access: the base "PasscodeSettings"
 * file until putZUIDInPrefs records a current user, then a file named by that user's ID, so the
 * typed put and get wrappers follow whichever user is current. getStatus maps status codes to
 * stored values, checkTimeDiffrence decides from elapsed time whether to lock again, and the two
 * clear methods reset the stored flags.
 */
package com.zoho.applock;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class AppLockUtil
{
	public static void setAppContext(Application application)
	{
		// Without this call context stays null and every preference helper throws a
		// NullPointerException.
		context = application;
	}

	/**
	 * App Lock Status type Constants
	 */
	public interface StatusCode
	{
		/**
		 * Accepted by getStatus; any other code makes it throw IllegalArgumentException.
		 */
		int LOCK_STATUS = 1;
		int DURATION_STATUS = 2;
		int MAX_ATTEMPTS_STATUS = 3;
	}

	public interface ActivityRequestCode
	{
		int SETTINGS_DEFAULT_REQUEST_CODE = 108;
		int CHANGE_PASSCODE_REQUEST_CODE = 401;
		int TURN_PASSCODE_ON_REQUEST_CODE = 101;
		int TURN_PASSCODE_ON_RESULT_CODE = 201;
		int TURN_PASSCODE_OFF_REQUEST_CODE = 102;
		int TURN_PASSCODE_OFF_RESULT_CODE = 202;
		int LOCK_SCREEN_REQUEST_CODE = 149;
		int ONBOARD_REQUEST_CODE = 155;
		int SECURITY_SETTINGS_REQUEST_CODE = 301;
	}

	public interface AppLockConstants
	{
		/***
		 * Default Case
		 * */
		int CASE_INITIAL_APPLOCK_SET = 1;

		// Initial Case
		int OTHER_CASE = 0;

		/***
		 * Shared preferences Name
		 * */
		String SHARED_PREFS_NAME = "PasscodeSettings";

		/***
		 * Shared preferences Key Value
		 * */

		String PIN = "PIN";

		String UNLOCK_STATUS = "UNLOCK_STATUS";

		String ENCRYPTED_WITH_DEF_KEY = "ENCRYPTED_WITH_DEF_KEY";

		String PASSCODE_STATUS = "PASSCODE_STATUS";

		String INITIAL_SET = "INITIAL_SET";

		int STATUS_FALSE = 0;

		int STATUS_TRUE = 1;

		int STATUS_NEGATIVE = -1;

		String WHICH_LOCK_STATUS = "WHICH_LOCK_STATUS";

		String FORGOTPASSCODE_STATUS_MESSAGE = "FORGOTPASSCODE_STATUS_MESSAGE";

		String INTENT_STARTED_FROM = "INTENT_STARTED_FROM";

		String BACK_PRESSED = "BACK_PRESSED";

		String HIDE_FROM_RECENTS = "HIDE_FROM_RECENTS";

		/***
		 * Fingerprint related
		 **/

		String FINGERPRINT_ENABLED = "FINGERPRINT_ENABLED";

		String FINGERPRINT_CONSENT = "FINGERPRINT_CONSENT";

		String FINGERPRINT_STATUS = "FINGERPRINT_STATUS";

		int FILL = 1;

		int ERROR_CODE_FILL = 1;

		int UNFILL = 0;

		int PIN_UNFILL = 0;

		// Attempts

		String ATTEMPTS = "ATTEMPTS";

		String ATTEMPTS_LIMIT_REACHED = "ATTEMPTS_LIMIT_REACHED";

		String HAS_DEVICE_REBOOTED = "DEVICE_REBOOTED";

		/**
		 * Selectors for the switch in put(String, Object, int).
		 */
		int TYPE_BOOLEAN = 1;

		int TYPE_INT = 2;

		int TYPE_STRING = 3;

		int TYPE_LONG = 4;

		String ZUID_INIZIALIZED = "ZUID_INIZIALIZED";

		String CURRENT_USER_ZUID = "CURRENT_USER_ZUID";

		// Screen Capture
		String SCREEN_CAPTURE = "SCREEN_CAPTURE";

		String TIME_STATS = "TIME_STATS";
	}

	public static final int FINGER_PRINT_NOT_SUPPORTED = 0;

	public static final int FINGER_PRINTS_NOT_ENROLLED = 1;

	public static final int FINGER_PRINT_AVAILABLE = 2;

	public static final String PASSCCODE_LOCK_SCREEN = "com.zoho.applock" + "." + "PasscodeLockActivity";

	public static final String ZOHO_CRM_ACTIVITY_SCREEN = "ZohoCRMActivity";

	public static final String RESOURCEFILE_NAME = "_resourcefile.txt";

	public static final String ZERO_INSIDE_PARENTHESIS = "{0}";

	/**
	 * AppLock.getInstance sets this to true and AppLock.disableHideFromRecents sets it to false.
	 */
	public static boolean disableHideFromRecents = true;

	// 1 min interval in millis
	public static final int TIME_INTERVAL_ONE = 60000;
	// 5 mins interval in millis
	public static final int TIME_INTERVAL_TWO = 300000;
	// 10 mins interval in millis
	public static final int TIME_INTERVAL_THREE = 600000;

	@SuppressLint("StaticFieldLeak")
	public static Context context;

	// Check Time Differ.
	@SuppressLint("NewApi") public static Boolean checkTimeDiffrence(int status, Long lastSavedTime)
	{
		Boolean isLockRequired = false;
		Long currentRealTime = SystemClock.elapsedRealtime();
		// SystemClock.elapsedRealtime counts milliseconds since boot, so a reading below
		// lastSavedTime means the device restarted after that value was saved; that case and a
		// stored reboot flag both force a lock and clear the flag. A null lastSavedTime throws
		// here when unboxed.
		if (getBoolean(AppLockConstants.HAS_DEVICE_REBOOTED, false) || currentRealTime < lastSavedTime) {
			put(AppLockConstants.HAS_DEVICE_REBOOTED, false);
			isLockRequired = true;
			return isLockRequired;
		}
		// The difference is in milliseconds despite the name. With status 2 and lastSavedTime
		// 1,000,000: at 1,200,000 the gap of 200,000 is under 300,000, so no lock and the
		// background flag is reset; at 1,400,000 the gap of 400,000 requires a lock.
		Long elapseSeconds = currentRealTime - lastSavedTime;
		// A zero gap, or a status other than 1, 2 or 3, skips every case and returns false.
		if (elapseSeconds > 0) {
			switch (status) {
			case 1:
				//interval of 1 minute
				if (elapseSeconds >= TIME_INTERVAL_ONE) {
					isLockRequired = true;
				} else {
					RegisteredActvityCallback.resetBackgroundFlagChange();
				}
				break;
			case 2:
				//interval of 5 minutes
				if (elapseSeconds >= TIME_INTERVAL_TWO) {
					isLockRequired = true;
				} else {
					RegisteredActvityCallback.resetBackgroundFlagChange();
				}
				break;
			case 3:
				//interval of 10 minutes
				if (elapseSeconds >= TIME_INTERVAL_THREE) {
					isLockRequired = true;
				} else {
					RegisteredActvityCallback.resetBackgroundFlagChange();
				}
				break;
			}
		}
		return isLockRequired;
	}

	public static int getStatus(int statusCode)
	{
		int status = 0;
		// LOCK_STATUS and DURATION_STATUS come from the current user's file with -1 when the key
		// is absent, while MAX_ATTEMPTS_STATUS is read from memory in ActionListener.
		switch (statusCode) {
		case StatusCode.LOCK_STATUS:
			status = getInt(AppLockConstants.PASSCODE_STATUS, AppLockConstants.STATUS_NEGATIVE);
			break;
		case StatusCode.DURATION_STATUS:
			status = getInt(AppLockConstants.WHICH_LOCK_STATUS, AppLockConstants.STATUS_NEGATIVE);
			break;
		case StatusCode.MAX_ATTEMPTS_STATUS:
			status = ActionListener.getMaxAttempts();
			break;

		default:
			throw new IllegalArgumentException("Illegal Argument Passed");
		}

		return status;
	}

	public static void remove(String key)
	{
		// commit writes synchronously, so the removal is stored before the method returns.
		getSharedPref().edit().remove(key).commit();
	}

	public static void put(String key, String value)
	{
		put(key, value, AppLockConstants.TYPE_STRING);
	}

	public static void put(String key, boolean value)
	{
		put(key, value, AppLockConstants.TYPE_BOOLEAN);
	}

	public static void put(String key, int value)
	{
		put(key, value, AppLockConstants.TYPE_INT);
	}
	
	public static void put(String key,long value)
	{
		put(key, value, AppLockConstants.TYPE_LONG);
	}

	/**
	 * The value's runtime type must match the type code or the cast throws ClassCastException; for
	 * example put("ATTEMPTS", 3) boxes to Integer and takes the TYPE_INT branch. An unknown code
	 * writes nothing but still commits.
	 */
	public static void put(String key, Object value, int valueObjectType)
	{
		SharedPreferences.Editor editor = getSharedPref().edit();
		switch (valueObjectType) {
		case AppLockConstants.TYPE_BOOLEAN:
			editor.putBoolean(key, (Boolean) value);
			break;
		case AppLockConstants.TYPE_INT:
			editor.putInt(key, (Integer) value);
			break;
		case AppLockConstants.TYPE_LONG:
			editor.putLong(key, (Long) value);
			break;
		case AppLockConstants.TYPE_STRING:
			editor.putString(key, (String) value);
			break;
		}
		editor.commit();
	}

	public static String getString(String key, String defaultValue)
	{
		return (getSharedPref()).getString(key, defaultValue);
	}

	public static int getInt(String key, int defaultValue)
	{
		return (getSharedPref()).getInt(key, defaultValue);
	}
	
	public static long getLong(String key, long defaultValue)
	{
		return (getSharedPref()).getLong(key, defaultValue);
	}
	
	/**
	 * Uses -1 as the default when the key is absent.
	 */
	public static int getInt(String key)
	{
		return (getSharedPref()).getInt(key, -1);
	}

	public static boolean getBoolean(String key, boolean defaultValue)
	{
		return (getSharedPref()).getBoolean(key, defaultValue);
	}

	// Get Current User Shared Preference/Prefs
	public static SharedPreferences getSharedPref()
	{
		// The current user ID is read from the base file, not from a user file, so switching users
		// needs only a write there. With ID "123" stored, all reads and writes go to a file named
		// "123".
		SharedPreferences prefs = context.getSharedPreferences(AppLockConstants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		String ZUID = prefs.getString(AppLockConstants.CURRENT_USER_ZUID, null);
		if (ZUID != null) {
			return context.getSharedPreferences(ZUID, Context.MODE_PRIVATE);
		} else {
			return context.getSharedPreferences(AppLockConstants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		}
	}

	/*** Converts dp to px */

	public static int dpToPx(DisplayMetrics displayMetrics, int dp)
	{
		// The int cast truncates, so 10 dp at density 2.625 gives 26.25 and returns 26.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
	}

	/**
	 * Clears all app lock settings including the pin
	 */
	public static void clearAllAppLockSettings()
	{
		// Writes to the current user's file; unlike clearAppLockData it also removes the PIN, so
		// putZUIDInPrefs will not turn the lock back on for this user.
		put(AppLockConstants.PASSCODE_STATUS, AppLockConstants.STATUS_FALSE);
		put(AppLockConstants.WHICH_LOCK_STATUS, 0);
		put(AppLockConstants.FORGOTPASSCODE_STATUS_MESSAGE, AppLockConstants.UNFILL);
		put(AppLockConstants.ATTEMPTS, AppLockConstants.UNFILL);
		put(AppLockConstants.ATTEMPTS_LIMIT_REACHED, false);
		put(AppLockConstants.FINGERPRINT_ENABLED, AppLockConstants.UNFILL);
		put(AppLockConstants.HIDE_FROM_RECENTS, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
		AppLockUtil.remove(AppLockConstants.PIN);
	}

	/**
	 * Clearing data to its default state
	 */
	public static void clearAppLockData() 
	{
		// Leaves the PIN in place, so when this user's ID is set again putZUIDInPrefs finds it and
		// sets PASSCODE_STATUS back to true.
		put(AppLockConstants.PASSCODE_STATUS, AppLockConstants.STATUS_FALSE);
		put(AppLockConstants.WHICH_LOCK_STATUS, 0);
		put(AppLockConstants.FORGOTPASSCODE_STATUS_MESSAGE, AppLockConstants.UNFILL);
		put(AppLockConstants.ATTEMPTS, AppLockConstants.UNFILL);
		put(AppLockConstants.ATTEMPTS_LIMIT_REACHED, false);
		put(AppLockConstants.FINGERPRINT_ENABLED, AppLockConstants.UNFILL);
		// HIDE_FROM_RECENTS becomes true only on Android 8.0 (API 26) and above.
		put(AppLockConstants.HIDE_FROM_RECENTS, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
	}

	public static void putZUIDInPrefs(String key, String value)
	{
		SharedPreferences prefs = context.getSharedPreferences(AppLockConstants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// The ID goes into the base file first so that getSharedPref switches to the user's file
		// from now on.
		prefsEditor.putString(key, value);
		prefsEditor.commit();

		SharedPreferences newPrefs = context.getSharedPreferences(value, Context.MODE_PRIVATE);
		SharedPreferences.Editor newPrefsEditor = newPrefs.edit();
		// A user seen before who still has a PIN gets PASSCODE_STATUS set to STATUS_TRUE; a
		// first-time user is only marked as initialized.
		if (newPrefs.contains(AppLockConstants.ZUID_INIZIALIZED) && newPrefs.contains(AppLockConstants.PIN)) {
			newPrefsEditor.putInt(AppLockConstants.PASSCODE_STATUS, AppLockConstants.STATUS_TRUE);
		} else {
			newPrefsEditor.putBoolean(AppLockConstants.ZUID_INIZIALIZED, true);
		}
		newPrefsEditor.commit();
	}
	
	public static boolean isLockTaskModeRunning(Context context)
	{
		boolean isLockTaskActive = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null) {
			if (Build.VERSION.SDK_INT >= 23) {
				// From API 23 any lock-task state other than NONE counts, which includes screen
				// pinning; API 21 and 22 use the older boolean check, and earlier versions or a
				// missing ActivityManager give false.
				isLockTaskActive = am.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
			} else if (Build.VERSION.SDK_INT >= 21) {
				isLockTaskActive = am.isInLockTaskMode();
			}
		}
		return isLockTaskActive;
	}
}
