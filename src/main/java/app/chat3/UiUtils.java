package app.chat3;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.zoho.livechat.android.config.DeviceConfig;

/** Screen helpers of the chat classes. */
public final class UiUtils {
    /** The chat's text font. */
    public static final Typeface regularFont = DeviceConfig.getRegularFont();
    public static final Typeface typeface = regularFont;
    public static final Typeface regularTypeface = regularFont;
    public static final Typeface typefaceRegular = regularFont;
    public static final Typeface fontRegular = regularFont;
    public static final Typeface messageTypeface = regularFont;
    public static final Typeface labelTypeface = regularFont;
    /** The chat's font for titles and buttons. */
    public static final Typeface boldFont = DeviceConfig.getMediumFont();
    public static final Typeface mediumTypeface = boldFont;
    public static final Typeface typefaceMedium = boldFont;
    public static final Typeface boldTypeface = boldFont;
    public static final Typeface fontBold = boldFont;
    public static final Typeface buttonTypeface = boldFont;

    /** The device's model, as the chat's user agent names it. */
    public static String getDeviceModel() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    /** The Android version, as the chat's user agent names it. */
    public static String getOsVersion() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    /** The agent header the chat service reads (platform, version and device). */
    public static String getPexAgent() {
        return com.zoho.livechat.android.config.DeviceConfig.getUserAgentDetails();
    }

    /** Makes sure the chat fonts above are loaded (calling any member of this class loads them). */
    public static void ensureFontsLoaded() {
    }

    public static int dpToPx(float dp) {
        return DeviceConfig.dpToPx(dp);
    }

    public static int dp(int dp) {
        return DeviceConfig.dpToPx(dp);
    }

    public static int dp(float dp) {
        return DeviceConfig.dpToPx(dp);
    }

    public static int screenWidth() {
        return DeviceConfig.getDeviceWidth();
    }

    public static int screenHeight() {
        return DeviceConfig.getDeviceHeight();
    }

    public static int getScreenWidth() {
        return screenWidth();
    }

    public static int getScreenHeight() {
        return screenHeight();
    }

    public static boolean isNetworkAvailable() {
        return DeviceConfig.isConnectedToInternet();
    }

    /** The chat session's preferences; null before the chat library is set up. */
    public static SharedPreferences getPreferences() {
        return DeviceConfig.getPreferences();
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public static SharedPreferences getSharedPreferences() {
        return getPreferences();
    }
}
