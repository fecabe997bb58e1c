package com.zoho.livechat.android.utils;

import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.livechat.android.config.DeviceConfig;

/**
 * Helpers the chat library shares: the visitor's stored session values, value conversions of
 * parsed JSON and the debug log.
 */
public class LiveChatUtil {
    public static final int VERSION = 334;
    public static final String VERSION_NAME = "4.3.3";

    public static void log(String message) {
        Log.d(DeviceConfig.getLogName(), message);
    }

    public static void log(Throwable e) {
        Log.d(DeviceConfig.getLogName(), String.valueOf(e.getMessage()), e);
    }

    public static String getString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public static long getLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int getInteger(Object value) {
        return (int) getLong(value);
    }

    public static boolean getBoolean(Object value) {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public static String unescapeHtml(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&#x27;", "'").replace("&amp;", "&");
    }

    /** The drawable tinted with the colour (the attach sheet's row icons). */
    public static android.graphics.drawable.Drawable changeDrawableColor(android.content.Context context, int drawableRes, int color) {
        return app.chat.ChatUtils.getTintedDrawable(context, drawableRes, color);
    }

    private static String getPreference(String key) {
        SharedPreferences pref = DeviceConfig.getPreferences();
        return pref == null ? null : pref.getString(key, null);
    }

    public static String getScreenName() {
        return getPreference("screenname");
    }

    public static String getSID() {
        return getPreference("sid");
    }

    public static String getAnnonID() {
        return getPreference("annonid");
    }

    public static String getVisitorName() {
        return getPreference("livechatname");
    }

    public static String getPlatformName() {
        return "Android";
    }

    public static int getVersion() {
        return VERSION;
    }

    public static String getMobilistenVersionName() {
        return VERSION_NAME;
    }
}
