/*
 * Returns the device/user pairs that the session DAO reports as crash groups.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun ZennonixDB.crashGroupsSuspend(): List<DeviceUserPair> = getSessionDao().getCrashGroups()
