/*
 * Saves one engagement record by resolving device and user row ids, preferring the managers'
 * cached ids over current info. It then builds an EngagementStats holding the JSON text and d_2.j
 * and inserts it through f_2.r on dbWrapper.
 */
package app.engagement

import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class InsertEngagementInDb(private val manager: EngagementManagerImpl, private val eventType: Int, private val jsonObject: JSONObject) {

    suspend operator fun invoke(scope: CoroutineScope) {

        var deviceRowId = manager.deviceManager.getDeviceRowId()
        // -1 means no cached id; if there is no current device either, the call returns and
        // nothing is stored.
        if (deviceRowId == -1) {
            deviceRowId = manager.deviceManager.getCurrentDeviceInfo()?.rowId ?: return
        }

        var userRowId = manager.userManager.getCurrentUserRowId().get()
        // A missing user is allowed: the id stays -1 and the record is still inserted.
        if (userRowId == -1) userRowId = manager.userManager.getCurrentUser()?.rowId ?: -1

        // Event types 4 and 5 are stored without a user row id
        if (eventType == 4 || eventType == 5)  userRowId = -1

        val engagementStats = EngagementStats(deviceRowId, userRowId)
            .apply {
                statsJson = jsonObject.toString()
                sessionStartTime =  d_2.j
                d_2.a_2.g()
                f_2.r(manager.dbWrapper) {
                    it.u().insert(this)
                }
                val registeredModulesAfter = d_2.e_4
                d_2.a_2.g()
            }
    }
}
