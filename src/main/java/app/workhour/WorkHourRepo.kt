package app.workhour

import app.result.ApiResult
import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkHourList
import kotlinx.coroutines.flow.Flow

/**
 * Work schedules: the server's list, created, updated and deleted through the API, each change
 * kept in the local table that the flows observe.
 */
interface WorkHourRepo {

    fun getWorkSchedule(days: String, startTime: String): Flow<WorkScheduleEntity?>

    suspend fun getWorkHourList(zuid: String): ApiResult<WorkHourList>

    suspend fun createOrUpdateWorkHour(zuid: String, ruleId: String, configuration: String): ApiResult<WorkHourList>

    suspend fun deleteWorkHour(scheduleId: String): ApiResult<Any>

    fun getWorkScheduleList(orgId: String): Flow<List<WorkScheduleEntity?>>
}
