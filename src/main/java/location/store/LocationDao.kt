package location.store

import androidx.lifecycle.LiveData
import com.zoho.finance.gps.model.ZFLocationObj

/**
 * Rows are "pending" while event is NULL or ''. The single-row getters return null when no row
 * matches.
 */
interface LocationDao {

    val allEvents: ArrayList<ZFLocationObj>

    suspend fun insert(zfLocationObj: ZFLocationObj)

    fun clearAll()

    val firstPendingEvent: ZFLocationObj?

    val latestPendingEvent: ZFLocationObj?

    val pendingEvents: ArrayList<ZFLocationObj>

    fun observePendingEvents(): LiveData<List<ZFLocationObj>>
}
