/*
 * Reads and writes the update module's settings through SharedPreferences. The helpers without a
 * Context always open the file named by ANALYTICS_PREF_JPROXY_DEVICE_ID through the app context.
 * The helpers that take a Context open whichever file the caller names and store it in the shared
 * static prefs field. Missing keys fall back to fixed defaults.
 */
package com.zoho.zanalytics.inappupdates;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.zanalytics.ZAInfo;

public class PrefWrapper {
    public static final String IS_APPUPDATE_CANCELLED = "is_appupdate_cancelled";
    public static final String APPUPDATE_UNSUPPORTED_CANCELLED = "appupdate_unsupported_cancelled";
    public static final String APPUDATE_VERSION= "appupdate_version";
    public static final String APPUDATE_REMIND_ME_CLICKS = "appupdate_remind_me_clicks";
    public static final String AVAILABLE_UPDATE_VERSION = "available_update_version";
    public static final String APPUPDATE_LAST_SHOWN_DATE = "appupdate_popup_last_show_date";
    public static final String APPUPDATE_TO_FORCE_TIME = "appupdate_to_force_time";
    public static final String ANALYTICS_PREF_JPROXY_DEVICE_ID = "JProxyHandsetId";
    public static final String APPUPDATE_LAST_NETWORK_RESPONSE = "appupdate_last_network_response";

    /**
     * Overwritten by every helper that takes a Context, so it holds the file most recently opened
     * by any thread.
     */
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefrence() {
        // Mode 0 is private mode. The app context is used, so the result does not depend on which
        // screen calls.
        return ZAInfo.getAppContext().getSharedPreferences(ANALYTICS_PREF_JPROXY_DEVICE_ID, 0);
    }

    public static SharedPreferences.Editor getEditor(){
        SharedPreferences preference = PrefWrapper.getPrefrence();
        return preference.edit();
    }

    public static int getIntData(String prefname){
        SharedPreferences preference = PrefWrapper.getPrefrence();
        // A missing key reads as 0, the same as a stored 0.
        int value = preference.getInt(prefname,0);
        return value;

    }

    public static void setData(int value, String prefname){
        SharedPreferences.Editor editor = getEditor();
        // apply writes to disk in the background, so a read right after still sees the new value
        // in memory.
        editor.putInt(prefname, value).apply();
    }

    public static void setData(boolean value, String prefname) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(prefname,value).apply();
    }

    /**
     * Returns true when the key is absent, e.g. before any value has been stored.
     */
    public static boolean getBooleanPreferencesWithTrueDefault(Context cntx, String name, String sharedPrefName) {
        prefs = cntx.getSharedPreferences(
                sharedPrefName, 0); // 0 - for private mode

        if (prefs.contains(name)) {
            return prefs.getBoolean(name, true);
        } else {
            return true;
        }
    }

    public static boolean getBooleanPreferences(Context cntx, String name, String sharedPrefName) {
        prefs = cntx.getSharedPreferences(
                sharedPrefName, 0); // 0 - for private mode

        if (prefs.contains(name)) {
            return prefs.getBoolean(name, false);
        } else {
            return false;
        }
    }

    public static String getStringPreferences(Context cntx, String name, String sharedPrefName) {
        prefs = cntx.getSharedPreferences(
                sharedPrefName, 0); // 0 - for private mode

        // An absent key gives "" rather than null, so callers test isEmpty as well as null.
        if (prefs.contains(name)) {
            return prefs.getString(name, null);
        } else {
            return "";
        }
    }

    public static void setStringPrefrences(Context cntx, String keyName, String value, String sharedPrefName) {

        prefs = cntx.getSharedPreferences(
                sharedPrefName, 0);


        SharedPreferences.Editor e = prefs.edit();
        e.putString(keyName, value);
        // commit writes synchronously and blocks the calling thread; Executors calls this on its
        // background thread.
        e.commit();
    }

}
