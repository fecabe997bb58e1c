/*
 * Keeps the device tracking status as an integer in shared preferences, together with a dirty flag
 * that says the server copy is out of date. setStatus stores a new value and marks it dirty.
 * syncTrackingState, guarded by a mutex, runs SyncDeviceTrackingState on the IO dispatcher only
 * while the flag is set and the device is online, and that class clears the flag when the server
 * accepts the value.
 */
package app.device.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.stats.StatsOperation
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.isOnline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class DeviceTrackingState(
    val context: Context,
    val preferences: SharedPreferences,
    val zennonixDB: StatsOperation
) {

    private val mutex = Mutex()

    /**
     * Returns -2 when nothing is stored, and -2 is in neither set below, so an unset device counts
     * as neither started nor stopped.
     */
    fun getStatus(): Int =
        preferences.getInt("deviceTrackingStatus", -2)

    /**
     * Statuses 4 and 1 count as both started and stopped, 6 and 3 only as started, and 5 and 2
     * only as stopped.
     */
    fun isTrackingStarted(): Boolean {
        return when (getStatus()) {
            4, 1, 6, 3 -> true
            else -> false
        }
    }

    fun isTrackingStopped(): Boolean {
        return when (getStatus()) {
            4, 1, 5, 2 -> true
            else -> false
        }
    }

    fun setStatus(status: Int) {
        if (getStatus() != status) {
            var newStatus = status
            // While ZennonixModule.lastStatus is 0, statuses 4, 5 and 6 are stored as 1, 2 and 3.
            if (ZennonixModule.lastStatus == 0){
                // Statuses 4, 5 and 6 fall back to 1, 2 and 3
                when(status){
                    4 ->  newStatus = 1
                    5 -> newStatus = 2
                    6 -> newStatus = 3
                }
            }


            // After the fallback, for example stored 1 and requested 4 while lastStatus is 0,
            // newStatus becomes 1, so this check returns without writing or marking dirty.
            if (getStatus() == newStatus) return
            preferences.edit { putInt("deviceTrackingStatus", newStatus) }
            setDirty(true)
        }
    }

    fun setDirty(value: Boolean) {
        preferences.edit { putBoolean("isTrackingStatusDirty", value) }
    }

    suspend fun syncTrackingState() {
        // If a sync already holds the mutex, later calls return at once instead of waiting behind
        // it.
        if (mutex.isLocked) return
        mutex.withLock {
            if (preferences.getBoolean("isTrackingStatusDirty", false) && context.isOnline()) {
                withContext(Dispatchers.IO) {
                    SyncDeviceTrackingState(this@DeviceTrackingState).invoke()
                }
            }
        }
    }
}
