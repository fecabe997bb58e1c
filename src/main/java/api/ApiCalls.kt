package api

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/** Runs a server call on the given dispatcher; a thrown failure becomes [ApiResult.Failure]. */
object ApiCalls {

    suspend fun safeApiCall(dispatcher: CoroutineDispatcher, call: suspend () -> Any?): ApiResult =
        withContext(dispatcher) {
            try {
                val reply = call()
                when (reply) {
                    is BaseJsonModel -> ApiResult.Success(reply, reply.code, reply.message)
                    is ApiFailure -> ApiResult.Success(reply, reply.code, reply.message)
                    else -> ApiResult.Success(reply, null, null)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                ApiResult.Failure(e.code(), e.message())
            } catch (e: Exception) {
                ApiResult.Failure(-1, e.message ?: e.toString())
            }
        }
}
