/*
 * Repository for work-hour schedules that pairs the remote API with a local database cache. Each
 * suspend method runs its call on Dispatchers.IO through ApiCalls.execute. It writes the cache
 * only after a Success and maps an Error to ApiResultError carrying the code and message. The Flow
 * methods read straight from the DAO, so observers see whatever the suspend methods have written.
 */
package app.workhour

import android.text.TextUtils
import app.mileage.api.WorkHourApi
import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase
import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkHourList
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules
import com.zoho.mileage_tracker_library.modules.workhour.data.model.toWorkScheduleEntity
import app.error.ErrorState2 as ErrorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import mileage.tracking.JsonUploadRequest
import app.network.ApiCalls
import app.network.ApiCallResult as NetworkResult
import app.result.ApiResult

class WorkHourRepoImpl(
    private val workHourApi: WorkHourApi,
    private val workScheduleDatabase: MileageTrackingDatabase
) : WorkHourRepo {

    /**
     * The local schedule is updated only after the server accepts the delete, and on error the
     * cache stays as it was.
     */
    override suspend fun deleteWorkHour(scheduleId: String): ApiResult<Any> {
        return when (val response = ApiCalls.execute(Dispatchers.IO) {
            workHourApi.deleteRule(scheduleId)
        }) {
            is NetworkResult.Success -> {
                workScheduleDatabase.settingsDao().updateSchedule(scheduleId)
                ApiResult.ApiResultSuccess(response.data)
            }
            is NetworkResult.Error -> {
                ApiResult.ApiResultError(
                    ErrorState(
                        response.code,
                        response.message
                    )
                )
            }
        }
    }


    /**
     * Reads only the local cache and makes no network call.
     */
    override fun getWorkSchedule(
        days: String,
        startTime: String
    ): Flow<WorkScheduleEntity?> {
        return workScheduleDatabase.settingsDao().observeSchedule(
            days, startTime
        )
    }

    override suspend fun createOrUpdateWorkHour(
        zuid: String,
        ruleId: String,
        configuration: String
    ): ApiResult<WorkHourList> {
        return when (val response = ApiCalls.execute(Dispatchers.IO) {
            var uploadJSPBody =
                JsonUploadRequest.uploadJsonWithAttachment(configuration, null, null)
            // An empty ruleId creates a new schedule, and any other value updates that rule.
            if (!TextUtils.isEmpty(ruleId)) {
                workHourApi.updateSchedule(ruleId, uploadJSPBody)
            } else {
                workHourApi.createSchedule(body = uploadJSPBody)
            }
        }) {
            is NetworkResult.Success -> {
                val schedule = response.data?.workSchedules
                // Only the first schedule in the response is cached, tagged with zuid. With a null
                // body or an empty list nothing is written, but the call still returns success.
                val scheduleOne = schedule?.firstOrNull()
                scheduleOne?.let {
                    val scheduleOneEntity  = scheduleOne.toWorkScheduleEntity(zuid)
                workScheduleDatabase.settingsDao().insertSchedule(scheduleOneEntity)

                }
                ApiResult.ApiResultSuccess(response.data)
            }

            is NetworkResult.Error -> {
                ApiResult.ApiResultError(
                    ErrorState(
                        response.code,
                        response.message
                    )
                )
            }
        }
    }

    /**
     * Reads only the local cache, which getWorkHourList refreshes.
     */
    override fun getWorkScheduleList(orgId: String): Flow<List<WorkScheduleEntity?>> {
        return  workScheduleDatabase.settingsDao().observeScheduleById(orgId)
    }

    override suspend fun getWorkHourList(zuid: String): ApiResult<WorkHourList> {
        return when (val response = ApiCalls.execute(Dispatchers.IO) {
            workHourApi.getSchedules()
        }) {
            is NetworkResult.Success -> {
                // A null schedule list leaves the cache untouched, while an empty list still goes
                // to clearAndInsertAll.
                val allWorkScheduleList : MutableList<WorkSchedules>? = response.data?.workSchedules
                if (allWorkScheduleList != null) {
                    /* creating list to store work schedule*/
                    val scheduleList : ArrayList<WorkScheduleEntity> = ArrayList(allWorkScheduleList.size)
                    allWorkScheduleList.forEach {
                        scheduleList.add(it.toWorkScheduleEntity(zuid))
                    }
                    // Replaces the cached schedules with the server's list in one DAO call, with
                    // each entity tagged with zuid. Example: 3 schedules from the server become 3
                    // cached entities.
                    workScheduleDatabase.settingsDao().clearAndInsertAll(scheduleList)
                }
                ApiResult.ApiResultSuccess(response.data)
            }

            is NetworkResult.Error -> {
                ApiResult.ApiResultError(
                    ErrorState(
                        response.code,
                        response.message
                    )
                )
            }
        }
    }
}
