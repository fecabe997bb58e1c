/*
 * Passcode lock for the whole app: it listens to activity lifecycle callbacks and opens
 * PasscodeUnlockActivity when a passcode is stored and the app has been away longer than the lock
 * timeout. The passcode is kept encrypted in default shared preferences, with the zuid from the
 * ServicePrefs file as key input. verifyPassword decrypts it through EncryptionUtilKt, or through
 * a DES fallback for entries not yet migrated, and migrateToAES rewrites those entries.
 * lostFocusDate carries the timing between callbacks: pauses set it, an unlock or biometric pass
 * refreshes it, and null forces the lock. The is_passcode_lock_screen_visible flag stops a second
 * unlock screen from being started.
 */
package com.zoho.finance.passcodelock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.finance.R;
import com.zoho.finance.util.DefaultKeyIsNullException;
import com.zoho.finance.util.EncryptionUtilKt;
import com.zoho.finance.util.KeyMismatchOrTextNotEncrypted;
import com.zoho.finance.util.KeyStoreKeyCorruptedException;

import java.nio.charset.Charset;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DefaultAppLock extends AbstractAppLock {
    public static final String PASSWORD_SALT = "";
    /**
     * Source of the DES key bytes for decryptPassword, read as UTF-8.
     */
    public static final String PASSWORD_ENC_SECRET = "";
    public final Application currentApp;
    /**
     * Default shared preferences, holding the encrypted passcode and its migration, key-mode and
     * pin-shown flags.
     */
    public final SharedPreferences settings;
    /**
     * ServicePrefs file, which supplies the zuid used as key input and records whether the unlock
     * screen is showing.
     */
    public final SharedPreferences servicePref;
    /**
     * When the app last left a guarded activity or last passed an unlock; null makes
     * mustShowUnlockSceen demand the lock.
     */
    public Date lostFocusDate;
    /**
     * Set by forcePasswordLock and cleared by the next pause of a guarded activity, which then
     * leaves lostFocusDate null.
     */
    public boolean isForceShowPassCodeLock;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker i) {
            this();
        }
    }

    /**
     * Legacy path: Base64-decodes the stored text and decrypts it with DES, using a key built from
     * PASSWORD_ENC_SECRET. Any failure, including bad Base64 or a key spec error, returns the
     * input unchanged, so the caller then compares against the raw stored string.
     */
    private final String decryptPassword(String encryptedPwd) {
        try {
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = PASSWORD_ENC_SECRET.getBytes(charset);
            DESKeySpec keySpec = new DESKeySpec(bytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            byte[] encryptedPwdBytes = Base64.decode(encryptedPwd, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            bytes = cipher.doFinal(encryptedPwdBytes);
            encryptedPwd = new String(bytes, Charsets.UTF_8);
        } catch (Exception e) {
            // fall back to the stored value as it is
        }

        return encryptedPwd;
    }


    /**
     * Returns false without a stored passcode and true with a null lostFocusDate. Otherwise it
     * compares the whole seconds elapsed since lostFocusDate with the timeout read on entry.
     */
    private final boolean mustShowUnlockSceen() {
        if (!this.isPasswordLocked()) {
            return false;
        } else if (this.lostFocusDate == null) {
            return true;
        } else {
            int appLockTimeout = this.getLockTimeOut();
            this.setLockTimeOut(10);
            long currentTimeInMillis = (new Date()).getTime();
            Date lostFocus = this.lostFocusDate;
            long lostFocusTimeInMillis = lostFocus != null ? lostFocus.getTime() : 0L;
            if (currentTimeInMillis > lostFocusTimeInMillis) {
                // Example: focus lost at 1,000,000 ms and now at 1,007,500 ms gives 7 s, below a
                // timeout of 10, so no lock. At 1,010,200 ms it gives 10, so the lock shows and
                // lostFocusDate is cleared.
                int diffInSec = (int) (currentTimeInMillis - lostFocusTimeInMillis) / 1000;
                if (Math.abs(diffInSec) >= appLockTimeout) {
                    this.lostFocusDate = null;
                    return true;
                } else {
                    return false;
                }
            } else {
                // A current time not after lostFocusDate, as after a clock change or in the same
                // millisecond, also forces the lock.
                this.lostFocusDate = null;
                return true;
            }
        }
    }

    @Override
    public boolean isPasswordLocked() {
        // True whenever the passcode key exists, whatever its value.
        return settings.contains("passcode");
    }

    @Override
    public boolean isForceShowPasswordLock() {
        return isForceShowPassCodeLock;
    }

    @Override
    public void forcePasswordLock() {
        // A null date makes the next check demand the lock, and the flag makes the next pause skip
        // stamping a new time.
        lostFocusDate = null;
        isForceShowPassCodeLock = true;
    }

    @Override
    public void enable() {
        // Registers only when a passcode is stored; unregistering first keeps a repeated enable
        // from adding the callbacks twice.
        if (isPasswordLocked()) {
            currentApp.unregisterActivityLifecycleCallbacks(this);
            currentApp.registerActivityLifecycleCallbacks(this);
        }

    }

    @Override
    public void disable() {
        currentApp.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public boolean setPassword(String password) {
        SharedPreferences.Editor editor = settings.edit();
        // A null password turns the lock off: the passcode, attempt count, IV and key-mode flag
        // are removed, keystore keys are cleared and the callbacks are unregistered. This branch
        // always returns true.
        if (password == null) {
            editor.remove("passcode");
            editor.remove("login_attempts");
            editor.remove("PUBLIC_IV");
            editor.remove("is_encrypted_with_zuid");
            editor.putBoolean("is_pin_lock_shown", false);
            EncryptionUtilKt.clearEncryptionKeysFromKeyStore();
            editor.commit();
            disable();
            return true;
        }

        // The key input is the zuid from ServicePrefs, or the default when none is stored.
        String zuid = servicePref.getString("zuid", "");
        String key = "" + zuid;
        try {
            Context appContext = currentApp.getApplicationContext();
            String encryptedPwd = EncryptionUtilKt.encrypt(appContext, key, password);
            editor.putString("passcode", encryptedPwd);
            // Marks the entry as the newer format, so verifyPassword takes the EncryptionUtilKt
            // branch rather than DES.
            editor.putBoolean("passcode_migration_status", true);
            editor.putBoolean("is_pin_lock_shown", true);
            // The passcode is committed before enable, which registers the callbacks only when
            // isPasswordLocked finds this key.
            editor.commit();
            enable();
            return true;
        } catch (KeyStoreKeyCorruptedException e) {
            e.printStackTrace();
            return false;
        } catch (DefaultKeyIsNullException e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public boolean verifyPassword(String enteredPassword) {
        if (!settings.contains("passcode")) {
            return false;
        } else {
            String hash = settings.getString("passcode", "");
            // Migrated entries are decrypted through EncryptionUtilKt with the zuid key, passing
            // on the is_encrypted_with_zuid flag that migrateToAES wrote.
            if (settings.getBoolean("passcode_migration_status", false)) {
                boolean isEncryptedWithZuid = settings.getBoolean("is_encrypted_with_zuid", false);
                String zuid = servicePref.getString("zuid", "");
                final String key = "" + zuid;

                try {
                    // decrypt may throw this without declaring it; keeps the catch below legal
                    if (false) {
                        throw (DefaultKeyIsNullException) null;
                    }
                    Context appContext = currentApp.getApplicationContext();
                    hash = EncryptionUtilKt.decrypt(appContext, key, String.valueOf(hash), isEncryptedWithZuid);
                } catch (KeyStoreKeyCorruptedException e) {
                    e.printStackTrace();
                } catch (KeyMismatchOrTextNotEncrypted e) {
                    e.printStackTrace();
                } catch (DefaultKeyIsNullException e) {
                    e.printStackTrace();
                }
            } else {
                // Unmigrated entries use the DES fallback, and the entered text is wrapped in the
                // local salt on both sides before the comparison.
                hash = decryptPassword(hash);
                String salt = "";
                enteredPassword = salt + enteredPassword + salt;
            }

            // The match ignores letter case. Success refreshes lostFocusDate, so the timeout
            // restarts from this unlock.
            if (StringsKt.equals(enteredPassword, hash, true)) {
                lostFocusDate = new Date();
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void updateFingerVerifiedTime() {
        // A biometric pass restarts the timeout window the same way a passcode match does.
        lostFocusDate = new Date();
    }

    /**
     * Re-encrypts a plaintext passcode in the newer format. Through the keystore it records
     * is_encrypted_with_zuid as true only on API 22 and lower. On a corrupted keystore key it
     * falls back to encryptWithoutKeyStore and records true. If the fallback fails, it shows a
     * toast and returns false; a null default key also returns false. On failure nothing is
     * written.
     */
    @Override
    public boolean migrateToAES(String oldPassword) {
        boolean result;
        String zuid = servicePref.getString("zuid", "");
        String key = "" + zuid;
        try {
            Context appContext = currentApp.getApplicationContext();
            String encryptedPwd = EncryptionUtilKt.encrypt(appContext, key, String.valueOf(oldPassword));
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("passcode", encryptedPwd);
            editor.putBoolean("is_encrypted_with_zuid", Build.VERSION.SDK_INT <= 22);
            editor.commit();
            result = true;
        } catch (KeyStoreKeyCorruptedException e) {
            try {
                String encryptedPwd = EncryptionUtilKt.encryptWithoutKeyStore(key, String.valueOf(oldPassword));
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("passcode", encryptedPwd);
                editor.putBoolean("is_encrypted_with_zuid", true);
                editor.commit();
                result = true;
            } catch (Exception ex) {
                Toast.makeText(currentApp.getApplicationContext(), currentApp.getString(R.string.passcode_setup_error), 1).show();
                result = false;
            }
        } catch (DefaultKeyIsNullException e) {
            e.getLocalizedMessage();
            result = false;
        }
        return result;
    }

    /**
     * When the unlock screen pauses, the biometric prompt is dropped. Activities that
     * AppLockManager lists as disabled, by class name, are ignored. A forced lock only clears its
     * flag and leaves lostFocusDate null. While the lock screen shows, the date is cleared;
     * otherwise the pause time is stored for the timeout check.
     */
    @Override
    public void onActivityPaused(Activity arg0) {
        if (Intrinsics.areEqual(arg0.getClass(), PasscodeUnlockActivity.class)) {
            BiometricPromptUtil.INSTANCE.setBiometricPrompt(null);
        } else {
            AppLockManager appLockManagerInstance = AppLockManager.getInstance();
            if (appLockManagerInstance.getDisabledActivities() != null) {
                AppLockManager appLockManagerInstance2 = AppLockManager.getInstance();
                if (appLockManagerInstance2.getDisabledActivities().contains(arg0.getClass().getName())) {
                    return;
                }
            }

            if (isForceShowPasswordLock()) {
                isForceShowPassCodeLock = false;
            } else if (servicePref.getBoolean("is_passcode_lock_screen_visible", false)) {
                lostFocusDate = null;
            } else {
                lostFocusDate = new Date();
            }

        }
    }

    /**
     * When the unlock screen resumes, the biometric prompt starts on it. For other guarded
     * activities the check is skipped while the visible flag is set, so only one unlock screen is
     * launched.
     */
    @Override
    public void onActivityResumed(Activity arg0) {
        if (Intrinsics.areEqual(arg0.getClass(), PasscodeUnlockActivity.class)) {
            BiometricPromptUtil.INSTANCE.triggerBiometricPrompt((AppCompatActivity) arg0);
        } else {
            AppLockManager appLockManagerInstance = AppLockManager.getInstance();
            if (appLockManagerInstance.getDisabledActivities() != null) {
                AppLockManager appLockManagerInstance2 = AppLockManager.getInstance();
                if (appLockManagerInstance2.getDisabledActivities().contains(arg0.getClass().getName())) {
                    return;
                }
            }

            if (servicePref.getBoolean("is_passcode_lock_screen_visible", false)) {
                return;
            }

            if (mustShowUnlockSceen()) {
                Intent intent = new Intent(arg0, PasscodeUnlockActivity.class);
                intent.setFlags(131072);
                // The visible flag is committed right after the launch, so the pause of this
                // activity that follows clears lostFocusDate instead of stamping it.
                arg0.startActivity(intent);
                SharedPreferences.Editor editor = servicePref.edit();
                editor.putBoolean("is_passcode_lock_screen_visible", true);
                editor.commit();
            }

        }
    }

    /**
     * Runs the same timeout check when a guarded activity is created. Unlike the resume path, it
     * does not consult the visible flag before launching the unlock screen.
     */
    @Override
    public void onActivityCreated(Activity arg0, Bundle arg1) {
        if (Intrinsics.areEqual(arg0.getClass(), PasscodeUnlockActivity.class)) {
            return;
        }

        AppLockManager appLockManagerInstance = AppLockManager.getInstance();
        if (appLockManagerInstance.getDisabledActivities() != null) {
            AppLockManager appLockManagerInstance2 = AppLockManager.getInstance();
            if (appLockManagerInstance2.getDisabledActivities().contains(arg0.getClass().getName())) {
                return;
            }
        }

        if (mustShowUnlockSceen()) {
            Intent intent = new Intent(arg0, PasscodeUnlockActivity.class);
            intent.setFlags(131072);
            arg0.startActivity(intent);
            SharedPreferences.Editor editor = servicePref.edit();
            editor.putBoolean("is_passcode_lock_screen_visible", true);
            editor.commit();
        }

    }

    /**
     * The remaining lifecycle callbacks need no lock handling.
     */
    @Override
    public void onActivityDestroyed(Activity arg0) {
    }

    @Override
    public void onActivityStarted(Activity arg0) {
    }

    @Override
    public void onActivityStopped(Activity arg0) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Binds the lock to the application; it registers for lifecycle callbacks only through enable.
     */
    public DefaultAppLock(Application currentApp) {
        this.currentApp = currentApp;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.currentApp);
        this.settings = prefs;
        prefs = this.currentApp.getSharedPreferences("ServicePrefs", 0);
        this.servicePref = prefs;

    }
}
