package app.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/** Runs a repository's server call on the dispatcher given and turns a failure into an error result. */
object ApiCalls {

    suspend fun <T> execute(dispatcher: CoroutineDispatcher, call: suspend () -> T): ApiCallResult<T> =
        withContext(dispatcher) {
            try {
                ApiCallResult.Success(call())
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                // The server's own "code" and "message" when its error body carries them, else the
                // HTTP status and its reason.
                val body = e.response()?.errorBody()?.string()
                val reply = try {
                    if (body.isNullOrEmpty()) null else JSONObject(body)
                } catch (ignored: Exception) {
                    null
                }
                ApiCallResult.Error(reply?.optInt("code", e.code()) ?: e.code(), reply?.optString("message")?.takeIf { it.isNotEmpty() } ?: e.message())
            } catch (e: Exception) {
                ApiCallResult.Error(-1, e.message ?: e.toString())
            }
        }

    /** Collects [flow], handing each value to [action], for as long as the flow emits. */
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
