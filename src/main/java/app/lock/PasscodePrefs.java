/*
 * Reads and writes passcode settings through SharedPreferences from appDelegate, which must be set
 * before any call. Every read and write goes through getPrefs. getPrefs looks up CURRENT_USER_ZUID
 * in the PasscodeSettings file and, when it is present, uses a file named after it, so values are
 * kept per user. Writes go through putValue, which picks the typed setter by a numeric code and
 * commits at once.
 */
package app.lock;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zoho.finance.common.BaseAppDelegate;

public final class PasscodePrefs {

	private static final String CURRENT_USER_ZUID = "CURRENT_USER_ZUID";
	public static BaseAppDelegate appDelegate;


	/**
	 * Takes the value before the key, unlike putBoolean.
	 */
	public static void putInt(int value, String key) {
		putValue(key, 2, value);
	}

	public static boolean getBoolean2(String key, boolean defaultValue) {
		return getPrefs().getBoolean(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value) {
		putValue(key, 1, value);
	}

	public static int getInt2(String key, int defaultValue) {
		return getPrefs().getInt(key, defaultValue);
	}

	// dataType: 1 boolean, 2 int, 3 String, 4 long
	public static void putValue(String key, int dataType, Object value) {
		// A value whose runtime type does not match dataType throws ClassCastException. An unknown
		// dataType commits an empty edit.
		SharedPreferences.Editor edit = getPrefs().edit();
		switch (dataType) {
			case 1:
				edit.putBoolean(key, (Boolean) value);
				break;
			case 2:
				edit.putInt(key, (Integer) value);
				break;
			case 3:
				edit.putString(key, (String) value);
				break;
			case 4:
				edit.putLong(key, (Long) value);
				break;
		}
		// commit writes synchronously, so a read of the same key straight afterwards sees the new
		// value.
		edit.commit();
	}

	// Preferences of the current user, or the shared passcode settings when no user is set
	public static SharedPreferences getPrefs(){
		// Mode 0 is MODE_PRIVATE. The lookup runs on every call, so switching the stored user
		// redirects all later reads and writes.
		String currentUserZuid = appDelegate.getSharedPreferences("PasscodeSettings", 0).getString(CURRENT_USER_ZUID, null);
		if(currentUserZuid !=null){
			return appDelegate.getSharedPreferences(currentUserZuid,0);
		}
		return appDelegate.getSharedPreferences("PasscodeSettings", 0);
	}

	/**
	 * Always converts a fixed 24 dp and ignores any other size; at density 2.0 it returns 48.
	 */
	public static int dpToPx(DisplayMetrics metrics) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, metrics);
	}
}
