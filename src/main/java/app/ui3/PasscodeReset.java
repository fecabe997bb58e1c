/*
 * Resets stored app-lock settings by zeroing the passcode, lock-type, message, attempt and
 * fingerprint entries, clearing the attempts-limit flag, deleting the stored PIN and clearing
 * isPasscodeReset.
 */
package app.ui3;

import android.os.Build;

import com.zoho.finance.common.BaseAppDelegate;

import app.lock.PasscodePrefs;

public final class PasscodeReset {
    public static boolean isPasscodeReset = false;

    public static void resetPasscodeSettings() {
        BaseAppDelegate.getInstance().checkAppLock();
        int i = Build.VERSION.SDK_INT;
        PasscodePrefs.putInt(0, "PASSCODE_STATUS");
        PasscodePrefs.putInt(0, "WHICH_LOCK_STATUS");
        PasscodePrefs.putInt(0, "FORGOTPASSCODE_STATUS_MESSAGE");
        PasscodePrefs.putInt(0, "ATTEMPTS");
        PasscodePrefs.putBoolean("ATTEMPTS_LIMIT_REACHED", false);
        PasscodePrefs.putInt(0, "FINGERPRINT_ENABLED");
        // Hide-from-recents is set on only for API 26 and above.
        PasscodePrefs.putBoolean("HIDE_FROM_RECENTS", i >= 26);
        // commit() writes synchronously, so the PIN is gone before the method returns.
        PasscodePrefs.getPrefs().edit().remove("PIN").commit();
        isPasscodeReset = false;
    }
}
