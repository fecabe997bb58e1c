/*
 * Reads, writes and removes string values in the private legacy shared-preferences file
 * "iamlib.properties". Only getPreference consults PreferenceStore first. Writes and removals use
 * apply, so they are committed asynchronously.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class IamPreferences {

    // Prefers the value in PreferenceStore and falls back to the legacy properties file
    public static String getPreference(Context context, String key) {
        try {
            // The store is queried twice, once to test for null and once to return the value. Any
            // exception from it falls back to the legacy file.
            return !Objects.equals(new PreferenceStore(context).getPreferences().getString(key, null), null) ? new PreferenceStore(context).getPreferences().getString(key, null) : context.getSharedPreferences("iamlib.properties", 0).getString(key, null);
        } catch (Exception unused) {
            return getRawPreference(context, key);
        }
    }

    public static String getRawPreference(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("iamlib.properties", 0);
    }

    public static void removePreference(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static void putPreference(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
