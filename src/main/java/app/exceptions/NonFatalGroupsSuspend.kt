/*
 * Lists device/user pairs from the settings DAO's sync summary.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun ZennonixDB.nonFatalGroupsSuspend(): List<DeviceUserPair> = getSettingsDao().getSyncSummary()
