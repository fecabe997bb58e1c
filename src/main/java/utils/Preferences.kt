@file:JvmName("PreferenceExtensions")

package utils

import android.content.Context
import android.content.SharedPreferences
import app.ui3.PreferencesKt

/** Saves the value with the setter its type takes (PreferencesKt.putPreference). */
fun SharedPreferences.putPreference(key: String, value: Any?) {
    PreferencesKt.putPreference(this, key, value)
}

@JvmName("putPreferenceIn")
fun putPreference(preferences: SharedPreferences, key: String, value: Any?) {
    PreferencesKt.putPreference(preferences, key, value)
}

/** The app's private preferences file of that name. */
fun Context.getPreferences(name: String): SharedPreferences = PreferencesKt.getPreferences(this, name)

@JvmName("getPreferencesOf")
fun getPreferences(context: Context, name: String): SharedPreferences = PreferencesKt.getPreferences(context, name)
