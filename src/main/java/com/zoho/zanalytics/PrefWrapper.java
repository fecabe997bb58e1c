/*
 * Static helpers over Android SharedPreferences. One group of methods reads and writes the
 * library's main preference file, which is named by ANALYTICS_PREF_JPROXY_DEVICE_ID and reached
 * through Singleton.engine's context, and lets each getter supply its own default. The other group
 * takes a Context and a file name, and also stores bitmaps as Base64-encoded PNG strings. The int,
 * long and boolean setData writes use apply, which is asynchronous, while the Context-based
 * writers use commit, which is synchronous.
 */
package com.zoho.zanalytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class PrefWrapper {
    public static final String CRITERIA_CURRENT_PROGRESS = "criteria_current_progress";
    public static final String RATE_US_CRITERIA = "rateus_criteria_response";
    public static final String SHAKE_TO_FEEDBACK = "shake_to_feedback_new";
    public static final String REMOTE_CONFIG_DATA = "remote_config_data";
    public static final String SCREENSHOT_TO_SUPPORT = "screenshot_to_support";
    public static final String DEFAULT_IS_ENABLED = "is_enabled";
    public static final String DEFAULT_SEND_CRASH_ALONE = "default_send_crash_alone";
    public static final String DONT_ASK_CRASH_CONSENT = "dont_ask_crash_consent";
    public static final String SYNC_INTERVAL = "inappsyncinterval";
    public static final String DYNAMIC_POPUP_LAST_SHOWN_DATE = "dynamic_popup_last_shown_date";
    public static final String IS_DYNAMIC_POPUP_CANCELLED = "is_dynamic_popup_cancelled";
    public static final String UPDATE_DIALOG_REMIND_LATER_TIME = "update_dialog_remind_later_time";
    public static final String TIMES_DYNAMIC_POPUP_SHOWN = "times_dynamic_popup_shown";
    public static final String ANALYTICS_PREF_JPROXY_DEVICE_ID = "JProxyHandsetId";
    /**
     * Shared mutable state: each Context-based method overwrites it with the file it just opened,
     * so it only reflects the most recent such call.
     */
    public static SharedPreferences prefs;

    public static SharedPreferences getPreference() {
        // Requires Singleton.engine and its context to be set up already.
        return Singleton.engine.getContext().getSharedPreferences(ANALYTICS_PREF_JPROXY_DEVICE_ID, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return getPreference().edit();
    }

    public static void setData(int value, String preferenceName) {
        // apply() returns at once and writes to disk in the background. A read made right
        // afterwards through getPreference still sees the new value in memory.
        getEditor().putInt(preferenceName, value).apply();
    }

    public static void setData(long value, String preferenceName) {
        getEditor().putLong(preferenceName, value).apply();
    }

    public static void setData(boolean value, String preferenceName) {
        getEditor().putBoolean(preferenceName, value).apply();
    }

    public static boolean getData(String value) {
        // A key that was never written reads as true, not false.
        return getPreference().getBoolean(value, true);
    }

    public static int getIntData(String preferenceName) {
        return getPreference().getInt(preferenceName, 0);
    }

    public static long getLongData(String value) {
        return getPreference().getLong(value, 0);
    }

    public static long getSyncTime() {
        // Uses a default of 30000 when no sync interval has been stored.
        return getPreference().getLong(SYNC_INTERVAL, 30000);
    }

    /**
     * Compresses the bitmap to PNG, Base64-encodes the bytes and stores them as a string with a
     * synchronous commit. It catches Throwable, so even an OutOfMemoryError while encoding a large
     * bitmap returns false.
     */
    public static boolean setBitmapToPreference(Bitmap bm, Context mContext, String key, String pref_name) {
        boolean flag;
        try {
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();
            String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
            setStringPreferences(mContext, key, encodedImage, pref_name);
            flag = true;
        } catch (Throwable e) {
            flag = false;
        }
        return flag;
    }

    public static void setStringPreferences(Context mContext, String key, String value, String pref_name) {
        prefs = mContext.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns "" when the key is absent. When the key is present, the stored string is returned.
     */
    public static String getStringPreferences(Context mContext, String key, String pref_name) {
        String value = "";
        prefs = mContext.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        if (prefs.contains(key))
            value = prefs.getString(key, null);

        return value;
    }

    /**
     * Reverses setBitmapToPreference. Base64.decode throws on malformed input, and that is
     * swallowed here. BitmapFactory returns null for bytes it cannot decode, so a missing or bad
     * entry gives a null bitmap.
     */
    public static Bitmap getBitmapFromPreference(Context mContext, String key, String pref_name) {
        Bitmap decodedByte = null;
        try {
            String encodedImage = getStringPreferences(mContext, key, pref_name);
            byte[] b = Base64.decode(encodedImage, Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(b, 0, b.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return decodedByte;
    }

    public static void setBooleanPreferences(Context mContext, String key, boolean value, String pref_name) {
        prefs = mContext.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanPreferences(Context mContext, String key, String pref_name) {
        prefs = mContext.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        // An absent key and a stored false both read as false.
        if (prefs.contains(key))
            return prefs.getBoolean(key, false);

        return false;
    }

    /**
     * Removes only the "bitmap" key from the "sff" file, and writes only if that key exists.
     */
    public static void clearBitmapPreference(Context mContext) {
        String key = "bitmap";
        SharedPreferences bitmapPrefs = mContext.getSharedPreferences("sff", Context.MODE_PRIVATE);
        if (bitmapPrefs.contains(key)) {
            SharedPreferences.Editor editor = bitmapPrefs.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    public static String getLastCrashInfo(Context mContext) {
        // Reads the same file as getPreference, but through the given Context, so it does not
        // depend on Singleton.engine.
        prefs = mContext.getSharedPreferences(ANALYTICS_PREF_JPROXY_DEVICE_ID, Context.MODE_PRIVATE);
        if (prefs.contains("lastCrashInfo"))
            return prefs.getString("lastCrashInfo", null);
        return null;
    }

    public static String getLastCrashTrace(Context mContext) {
        prefs = mContext.getSharedPreferences(ANALYTICS_PREF_JPROXY_DEVICE_ID, Context.MODE_PRIVATE);
        if (prefs.contains("lastCrashTrace"))
            return prefs.getString("lastCrashTrace", null);
        return null;
    }

    public static boolean crashDontAskConsent() {
        // Defaults to false when nothing has been stored.
        return getPreference().getBoolean(DONT_ASK_CRASH_CONSENT, false);
    }

    public static boolean sendCrashAlone() {
        // Unlike crashDontAskConsent, this defaults to true.
        return getPreference().getBoolean(DEFAULT_SEND_CRASH_ALONE, true);
    }
}
