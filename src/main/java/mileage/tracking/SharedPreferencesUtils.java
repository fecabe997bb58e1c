/*
 * Thin helpers over Android SharedPreferences that open a named file, write a value through the
 * editor method picked by its runtime type, and read one back through the getter picked by the
 * default's type. Writes and reads must agree on type, because reading a key stored as one type
 * with another type's getter throws ClassCastException.
 */
package mileage.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPreferencesUtils {

    public static SharedPreferences getPreferences(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        return sharedPreferences;
    }

    // Stores the value with the editor method matching its type; null is stored as a string
    public static void putPreference(SharedPreferences preferences, String key, Object value) {
        // null takes the String branch, and putString with null removes the key, so a later
        // getPreference returns the default.
        if (value == null ? true : value instanceof String) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, (String)value);
            // Each branch commits with apply, which updates memory at once and writes to disk in
            // the background without reporting failure.
            editor.apply();
        } else if (value instanceof Integer) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, ((Number)value).intValue());
            editor.apply();
        } else if (value instanceof Boolean) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, ((Boolean)value).booleanValue());
            editor.apply();
        } else if (value instanceof Float) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, ((Number)value).floatValue());
            editor.apply();
        } else if (value instanceof Long) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, ((Number)value).longValue());
            editor.apply();
        } else if (value instanceof Set) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putStringSet(key, kotlin.jvm.internal.TypeIntrinsics.asMutableSet(value));
            editor.apply();
        } else {
            // Double, Short, Byte and any other type fall through to this exception.
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }

    // Reads the value with the getter matching the default's type, as putPreference stores it
    @SuppressWarnings("unchecked")
    public static <T> T getPreference(SharedPreferences preferences, String key, T defaultValue) {
        // A null default matches no branch and reaches the exception. For example,
        // getPreference(p, "count", 0) takes the Integer branch and returns 0 when "count" is
        // absent.
        if (defaultValue instanceof String) {
            return (T) preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(preferences.getFloat(key, (Float) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(preferences.getLong(key, (Long) defaultValue));
        }
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
