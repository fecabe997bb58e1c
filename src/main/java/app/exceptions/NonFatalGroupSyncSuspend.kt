/*
 * Fetches the non-fatal record that follows the one in the holder, for the same device/user pair.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import kotlin.jvm.internal.Ref

internal suspend fun ZennonixDB.nonFatalGroupSyncSuspend(holder: Ref.ObjectRef<NonFatalRecord>, deviceUser: DeviceUserPair): NonFatalRecord? {
    // An empty holder yields null, so paging stops.
    val item = holder.element ?: return null
    return getSettingsDao().getNonFatalStatsPage(deviceUser.deviceRowId, deviceUser.userRowId, item.rowId)
}
