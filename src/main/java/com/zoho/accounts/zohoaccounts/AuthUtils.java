/*
 * Static helpers for account sign-in: a rooted-device check with a user-approval override,
 * public-key string encryption, a short-lived signed MDM token and its request headers, mapping of
 * exceptions and messages to AccountsErrorCode, query-string parsing, and a locale check for the
 * privacy policy. No state is kept here; the helpers read AppConfig.instance, PrefStore
 * preferences and CryptoUtil. The error-code helpers set cause on a shared enum constant, so each
 * call overwrites the cause left by earlier callers.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.expense.R;

import helpers.ShellUtils;
import security.SslDomains;
import session.RootCheckListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthUtils {

    /**
     * Returns true when the device looks rooted and the user has not yet approved
     * using the app on a rooted device.
     */
    public static boolean isRooted(Context context) {
        // The skipRootCheck setting bypasses every probe and the stored approval.
        if(AppConfig.instance.skipRootCheck){
            return false;
        } else {
            // Probes run in sequence, and each later block runs only while nothing has been found
            // yet.
            boolean isRooted = ShellUtils.isBinaryPresent("su") || ShellUtils.isBinaryPresent("magisk");
            if (!isRooted) {
                HashMap<String, String> buildProps = boofcv.alg.descriptor.a_2.c("ro.debuggable", "1", "ro.secure", "0");
                // Each getprop output line is tested against every buildProps pair; a line counts
                // when it contains the key and the value wrapped in square brackets, which matches
                // getprop's "[name]: [value]" output.
                String[] databaseProps = ShellUtils.runCommand("getprop");
                boolean bad = false;

                if (databaseProps != null) {
                    for (String line : databaseProps) {
                        for (String key : buildProps.keySet()) {
                            if (line.contains(key) && line.contains("[" + buildProps.get(key) + "]")) {
                                bad = true;
                            }
                        }
                    }
                }

                // Assigning bad here cannot clear an earlier hit, because this block runs only
                // when isRooted was already false.
                isRooted = bad;
            }

            if (!isRooted) {
                boolean bad = false;
                // Each mount line is split on spaces, taking field 2 as the mount point and field
                // 5 as the options, so lines with fewer than six fields are skipped. For example,
                // "/dev/x on /system type ext4 (rw,seclabel)" gives "/system" and "(rw,seclabel)",
                // and then rw after the parentheses are stripped. A mount point equal to an
                // SslDomains.SSL_PINS entry that has rw sets bad, and the labelled break ends the
                // scan of all lines.
                String[] consoles = ShellUtils.runCommand("mount");
                if (consoles != null) {
                    cnsl:
                    for (String console : consoles) {
                        String[] args = console.split(" ");
                        if (args.length >= 6) {
                            String mountPoint = args[2];
                            String mod = args[5];

                            for (String cons : SslDomains.SSL_PINS) {
                                if (mountPoint.equalsIgnoreCase(cons)) {
                                    String[] modes = mod.replace("(", "").replace(")", "").split(",");
                                    for (String s : modes) {
                                        if (s.equalsIgnoreCase("rw")) {
                                            bad = true;
                                            break cnsl;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                isRooted = bad;
            }

            if (!isRooted) {
                // Build tags containing test-keys count at once; otherwise "which su" is run, and
                // any output line counts.
                String tag = Build.TAGS;
                boolean bad = tag != null && tag.contains("test-keys");
                if (!bad) {
                    Process p = null;
                    bad = false;
                    try {
                        p = Runtime.getRuntime().exec("which su");
                        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                        if (in.readLine() != null) {
                            bad = true;
                        }
                        // The process is destroyed on both the normal and the exception path, so
                        // no child process is left running.
                        p.destroy();
                    } catch (Throwable t) {
                        if (p != null) {
                            p.destroy();
                        }
                    }
                }

                isRooted = bad;
            }
            // A detected root is reported only while the user has not approved continuing; the
            // stored rooted_device_access_approved flag turns the result back to false.
            if (isRooted) {
                SharedPreferences prefs = PrefStore.getPreferences(context);
                if (!prefs.getBoolean("rooted_device_access_approved", false)) {
                    isRooted = true;
                } else {
                    isRooted = false;
                }
            }
            return isRooted;
        }
    }


    /**
     * Generates a key pair on first use when no public key is stored, then encrypts. Any exception
     * yields null, so callers must handle a null result.
     */
    public static String encryptString(Context context, String value){
        String encodedData = null;
        try {
            if(PrefStore.getValue(context, "publickey") == null){
                CryptoUtil.generateKeys(context);
            }

            encodedData = CryptoUtil.encrypt(context, value, true);
        }catch (Exception e){}
        return encodedData;
    }

    /**
     * Expects mdmToken as clientId:secret:kid; with fewer parts, indexing throws and the catch
     * returns null. The payload runs from 300 s before now to 300 s after, in epoch seconds: at
     * 1000000 that gives nbf 999700 and exp 1000300, a ten-minute window.
     */
    public static String getMdmToken() {
        String mdmConfig = AppConfig.instance.mdmToken;
        if (mdmConfig == null) {
            return null;
        }

        try {
            String[] parts = mdmConfig.split(":");
            String kid = parts[2];
            String clientId = parts[0];
            String mdmSecret = parts[1];
            JSONObject tokenPayload = new JSONObject();
            tokenPayload.put("nbf", (System.currentTimeMillis() / 1000) - 300);
            tokenPayload.put("exp", (System.currentTimeMillis() / 1000) + 300);
            // Sign with kid
            String mdmToken = CryptoUtil.sign(tokenPayload.toString().getBytes(), kid);
            // Return in mdmtoken-<clientId>:<mdmSecret>:<mdmToken> format
            return "mdmtoken-" + clientId + ":" + mdmSecret + ":" + mdmToken;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns 0 when the package manager cannot find this package.
     */
    public static int getAppVersionCode(Context context) {
        String packageName = context.getPackageName();

        try {
            return context.getPackageManager().getPackageInfo(
                    packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }

    }

    /**
     * First matches the exception message against code names, ignoring case; a null message
     * matches none. The fallback compares exact classes, so subclasses are not matched: a subclass
     * of IllegalStateException gets general_error.
     */
    public static AccountsErrorCode fromException(Exception e) {
        for (AccountsErrorCode code : AccountsErrorCode.values()) {
            if (code.name().equalsIgnoreCase(e.getMessage())) {
                code.cause = e;
                return code;
            }
        }

        AccountsErrorCode code;
        if (e.getClass().equals(JSONException.class)) {
            code = AccountsErrorCode.invalid_json_response;
        } else if (e.getClass().equals(NullPointerException.class)) {
            code = AccountsErrorCode.null_pointer_exception;
        } else if (e.getClass().equals(IllegalStateException.class)) {
            code = AccountsErrorCode.illegal_State_Exception;
        } else {
            code = AccountsErrorCode.general_error;
        }

        code.cause = e;
        return code;
    }

    /**
     * Also accepts a code's message text. Unlike a match, the general_error fallback leaves that
     * constant's cause unchanged.
     */
    public static AccountsErrorCode fromMessage(String message) {
        for (AccountsErrorCode code : AccountsErrorCode.values()) {
            if (code.name().equalsIgnoreCase(message) || code.message.equalsIgnoreCase(message)) {
                code.cause = new Throwable(message);
                return code;
            }
        }
        return AccountsErrorCode.general_error;
    }

    /**
     * X-MDM-Token is added only when a token could be built, while X-Device-Id is always present,
     * with a placeholder when no device id is available.
     */
    public static HashMap<String, String> getMdmHeaders(Context context) {
        String mdmToken = getMdmToken();
        String deviceId = DeviceIDHelper.getDeviceId(context);
        
        HashMap<String, String> headers = new HashMap<>();
        if (mdmToken != null) {
            headers.put("X-MDM-Token", mdmToken);
        }
        if (deviceId != null) {
            headers.put("X-Device-Id", deviceId);
        } else {
            headers.put("X-Device-Id", "NOT_CONFIGURED");
        }
        
        return headers;
    }

    /**
     * Sets the cause on the shared no_user constant, replacing any cause set by an earlier call.
     */
    public static AccountsErrorCode noUserError(String details) {
        AccountsErrorCode code = AccountsErrorCode.no_user;
        code.cause = new Throwable(details);
        return code;
    }

    /**
     * Splits on & and then on =, keeping only pieces with exactly one = and a non-empty value. For
     * example, "a=1&b&c=x=y" gives only a=1. Values are not URL-decoded, and a repeated key keeps
     * its last value.
     */
    public static HashMap<String, String> parseQueryParams(String queryString) {
        HashMap<String, String> result = new HashMap<>();

        if (queryString == null || queryString.trim().isEmpty()) {
            return result;
        }
        String[] params = queryString.split("&");

        for (String param : params) {
            String[] keyValue = param.split("=");
            if (keyValue.length == 2) {
                String key = keyValue[0];
                String value = keyValue[1];
                result.put(key, value);
            }
        }

        return result;
    }

    /**
     * Static checker to verify if WeChat SDK is available in the classpath.
     * Uses reflection to check if the WeChat SDK class is present without direct dependency.
     * 
     * @return true if WeChat SDK is available and classes are present, false otherwise
     */
    public static boolean isWeChatSdkAvailable() {
        try {
            // Try to load the WeChat SDK main class using reflection
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            return true;
        } catch (ClassNotFoundException e) {
            // WeChat SDK class not found in classpath
            return false;
        }
    }
	
    /**
     * True only when the calling thread is the one bound to the main Looper.
     */
    public static boolean isMainThread(){
        return Looper.getMainLooper().isCurrentThread();
    }
	
    /**
     * A result is valid only when its code is OK and its expiry is still ahead of the current time
     * in milliseconds, so expiry must be epoch milliseconds.
     */
    public static boolean isValidResult(TokenResponse result) {
        if (result == null) {
            return false;
        }
        if (result.code != AccountsErrorCode.OK) {
            return false;
        }
        long time = System.currentTimeMillis();
        if (result.expiry > time) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the privacy policy has not been accepted yet and the time zone
     * or the locale points to China or Taiwan.
     */
    public static boolean shouldShowPrivacyPolicy(Context context) {
        AccountsProvider.getInstance(context);
        AccountsSession accounts = (AccountsSession) AccountsProvider.getInstance(context);
        String timeZone = "Asia/Shanghai";
        String timeZone2 = "Asia/Urumqi";
        if (!timeZone.equals(TimeZone.getDefault().getID()) && !timeZone2.equals(TimeZone.getDefault().getID())) {
            LocaleList locales = accounts.context.getResources().getConfiguration().getLocales();
            Locale locale = locales.get(0);
            boolean chineseCountry = Locale.CHINA.getCountry().equals(locale.getCountry())
                    || Locale.TAIWAN.getCountry().equals(locale.getCountry());
            // CHINA and TAIWAN share the language code zh, so any Chinese-language locale passes
            // this test whatever its country.
            boolean chineseLanguage = Locale.CHINA.getLanguage().equals(locale.getLanguage())
                    || Locale.TAIWAN.getLanguage().equals(locale.getLanguage());
            if (!chineseCountry && !chineseLanguage) {
                return false;
            }
        }
        return !PrefStore.getPreferences(context).getBoolean("privacy_policy", false);
    }


    public static void showRootedDeviceDialog(final Context context, RootCheckListener listener) {
        // The context must be an AppCompatActivity, or the cast throws; both buttons hand the
        // listener on to their click handlers.
        AlertDialog.Builder builder = new AlertDialog.Builder((AppCompatActivity) context);
        builder.setMessage(context.getString(R.string.sso_rooted_device_desc));
        builder.setTitle(context.getString(R.string.sso_security_alert));
        builder.setMessage(context.getString(R.string.sso_rooted_device_desc));

        builder.setPositiveButton(context.getString(R.string.sso_continue), new RootedDeviceContinueListener(context, listener));
        builder.setNegativeButton(context.getString(R.string.cancel), new RootedDeviceCancelListener(0, listener));
        builder.show();
    }
    
}
