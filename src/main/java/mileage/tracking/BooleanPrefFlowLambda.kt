/*
 * Exposes the auto mileage tracking setting as a Flow. Each collector gets the current value
 * first, then every later change of that key, until collection stops.
 */
package mileage.tracking

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun SharedPreferences.getBooleanFlow(): Flow<Boolean> = callbackFlow {
    trySend(getBoolean("enable_auto_mileage_tracking", false))
    // Only the auto-tracking key is forwarded; an absent key reads as false.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == "enable_auto_mileage_tracking") trySend(preferences.getBoolean(key, false))
    }
    registerOnSharedPreferenceChangeListener(listener)
    // Keeps the flow open while it is collected, then detaches the listener.
    awaitClose {
        unregisterOnSharedPreferenceChangeListener(listener)
    }
}
