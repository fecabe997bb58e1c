package app.mileage.api

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkHourList
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Service interface for work hour operations.
 * Provides methods to fetch, create and update schedules and to delete a rule.
 */
interface WorkHourApi {

    @GET("users/preferences/mileage/schedules")
    suspend fun getSchedules(): WorkHourList

    @PUT("users/preferences/mileage/schedules/{scheduleId}")
    suspend fun updateSchedule(@Path("scheduleId") scheduleId: String, @Body requestBody: RequestBody): WorkHourList

    /**
     * Deletes under the rules path, not the schedules path, yet the id is still named scheduleId.
     */
    @DELETE("users/preferences/mileage/rules/{scheduleId}")
    suspend fun deleteRule(@Path("scheduleId") scheduleId: String): BaseJsonModel

    @POST("users/preferences/mileage/schedules")
    suspend fun createSchedule(@Body body: RequestBody): WorkHourList
}
