package mileage.tracking

import android.content.SharedPreferences

/**
 * SharedPreferencesUtils.putPreference in the receiver form the tracker's Kotlin callers use.
 */
fun SharedPreferences.putPreference(key: String, value: Any?) = SharedPreferencesUtils.putPreference(this, key, value)
