package k7

import com.zoho.mileage_tracker_library.common.api.ApiResult
import qp.MileageApi
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The mileage tracker's server access: the mileage log service and the trip service the component
 * builds from its Retrofit client. The upload coroutines call [mileageApi] directly; the list's
 * remote mediator reads the logs through [getMileageLogs].
 */
class LocationSettings(@JvmField val mileageApi: MileageApi, @JvmField val tripApi: Any?) {

    /** One page of the logs the [params] select; a failed call gives its code and message. */
    suspend fun getMileageLogs(params: Map<String, String>, page: Int, perPage: Int): ApiResult<Any?> =
        try {
            ApiResult.Success(mileageApi.getMileageLogs(params, page, perPage))
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            ApiResult.Error(e.code(), e.message())
        } catch (e: Exception) {
            ApiResult.Error(-1, e.message ?: e.toString())
        }
}
