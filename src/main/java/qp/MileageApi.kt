package qp

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel
import com.zoho.mileage_tracker_library.common.model.BulkApiJsonModel
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.MileageLogsJson
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The server's mileage log calls, as the upload coroutines and the list's remote mediator make
 * them: a trip recorded on the device is sent as a multipart form (its JSON and the coordinates
 * file), a log's notes or addresses are changed in place, and the logs are read a page at a time.
 * The list's actions on logs send their ids comma-joined: a bulk action answers, in data, the logs
 * it could not act on.
 */
interface MileageApi {

    @POST("mileagelogs")
    suspend fun uploadRalnoNia(
        @Query("organization_id") orgId: String,
        @Body body: RequestBody,
        @QueryMap params: Map<String, String>
    ): BaseJsonModel

    @PUT("mileagelogs/{mileage_log_id}")
    suspend fun updateRalnoNia(
        @Path("mileage_log_id") ralnoNiaId: String,
        @Body body: RequestBody,
        @QueryMap params: Map<String, String>
    ): MileageLogsJson

    @GET("mileagelogs")
    suspend fun getMileageLogs(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): MileageLogsJson

    @POST("mileagelogs/exclude")
    suspend fun excludeMileageLogs(@Body body: RequestBody): BulkApiJsonModel

    @POST("mileagelogs/unexclude")
    suspend fun unexcludeMileageLogs(@Body body: RequestBody): BulkApiJsonModel

    @DELETE("mileagelogs")
    suspend fun deleteMileageLogs(@Query("mileage_log_ids") ralnoNiaIds: String): BulkApiJsonModel

    @POST("mileagelogs/merge")
    suspend fun mergeMileageLogs(@Body body: RequestBody): BaseJsonModel

    @POST("mileagelogs/{mileage_log_id}/unmerge")
    suspend fun unmergeMileageLog(@Path("mileage_log_id") ralnoNiaId: String): BaseJsonModel
}
