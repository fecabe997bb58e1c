package com.zoho.finance.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Utility class to easily access the values stored in SharedPreferences through Kotlin
 */
object PreferenceAccessor {

  /**
   * Simplifies setting values for commonly used data types
   */
  operator fun SharedPreferences.set(key: String, value: Any?) = when(value) {
    is String? -> edit { it.putString(key, value) }
    is Int -> edit { it.putInt(key, value) }
    is Boolean -> edit { it.putBoolean(key, value) }
    is Float -> edit { it.putFloat(key, value) }
    is Long -> edit { it.putLong(key, value) }
    else -> throw UnsupportedOperationException("Not yet implemented")
  }

  /**
   * An inline get method which would access each item from the Shared Preferences
   */
  @Suppress("UNCHECKED_CAST")
  inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null): T {
    // A stored value of another type fails the safe cast and yields defaultValue; with no default
    // and no entry, the result is null even when T is non-null.
    return (all[key] as? T ?: defaultValue) as T
  }

  /**
   * Function to return an instance of the SharedPreferences object a.k.a returns the SharedPrefs
   */
  fun getPrefs(context: Context, name:String): SharedPreferences {
      // MODE_PRIVATE keeps the file readable only by this app's user ID.
      return context.getSharedPreferences(name, Context.MODE_PRIVATE)
  }

  /**
   * Runs the given operation on an editor and applies the changes
   */
  inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
    // apply() writes to disk asynchronously, so every setter returns before the value is
    // persisted, though later reads in this process already see it.
    val editor = edit()
    operation(editor)
    editor.apply()
  }
}
