package app.data.dao

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity
import kotlinx.coroutines.flow.Flow

/**
 * The workschedule table (Room DAO, implemented by WorkScheduleDao): the schedules of an
 * organisation as flows, their replacement, insert and deletes.
 */
interface WorkScheduleDao2 {
    /** Empties the table and inserts the list, in one transaction. */
    suspend fun clearAndInsertAll(list: ArrayList<WorkScheduleEntity>)

    suspend fun insertSchedule(entity: WorkScheduleEntity)

    suspend fun insertSchedules(list: List<WorkScheduleEntity>)

    /** The organisation's first schedule of the rule. */
    fun observeSchedule(orgId: String, ruleId: String): Flow<WorkScheduleEntity?>

    /** The organisation's schedules. */
    fun observeScheduleById(orgId: String?): Flow<List<WorkScheduleEntity?>>

    /** Deletes every schedule. */
    suspend fun getSchedules()

    /** Deletes the schedules of the rule. */
    suspend fun updateSchedule(ruleId: String)
}
