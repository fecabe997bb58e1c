/*
 * Helpers that open a named SharedPreferences file and write one value whose type is picked at run
 * time.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesKt {
    public static SharedPreferences getPreferences(Context context, String preferenceName) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, 0);
        return sharedPreferences;
    }

    public static void putPreference(SharedPreferences preferences, String key, Object value) {
        // A null value goes through putString, which removes the key. Each branch commits with
        // apply, so the write to disk is asynchronous.
        if (value == null ? true : value instanceof String) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString(key, (String) value);
                edit.apply();
        } else if (value instanceof Integer) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt(key, ((Number) value).intValue());
                edit.apply();
        } else if (value instanceof Boolean) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean(key, (Boolean) value);
                edit.apply();
        } else if (value instanceof Float) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putFloat(key, ((Number) value).floatValue());
                edit.apply();
        } else if (value instanceof Long) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putLong(key, ((Number) value).longValue());
                edit.apply();
        } else if (value instanceof Set) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putStringSet(key, (Set<String>) value);
                edit.apply();
        } else {
            // Types with no branch, such as Double, Short or a List, throw here; for example, 3.0
            // fails while 3.0f is stored as a float.
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }

}
