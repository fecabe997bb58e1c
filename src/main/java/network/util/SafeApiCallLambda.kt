/*
 * Runs a suspending call and wraps its return value in ApiResult.Success, or turns any thrown
 * Throwable into ApiResult.Error. Known failure kinds map to fixed negative codes, while an
 * HttpException takes its code and message from the JSON error body.
 */
package network.util

import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import com.zoho.mileage_tracker_library.common.api.ApiResult

internal class SafeApiCallLambda(private val block: suspend () -> Any?) {

    suspend operator fun invoke(): ApiResult<Any?> {
        return try {
            ApiResult.Success(block())
        } catch (t: Throwable) {
            // SocketTimeoutException is itself an IOException, so this branch must come before the
            // IOException one, or timeouts would report -5 instead of -6.
            when (t) {
                is TimeoutCancellationException, is SocketTimeoutException -> {
                    ApiResult.Error(-6, "Network timeout")
                }

                is IOException -> {
                    ApiResult.Error(
                        -5,
                        "Problem in connection. Please try again."
                    )
                }

                is HttpException -> {
                    val it = t
                    // If reading or parsing the error body throws, for example on a missing body
                    // or non-JSON text, the pair falls back to -8; absent keys give optInt and
                    // optString defaults.
                    val (code, errStr) = try {
                        val errorJson = it.response()?.errorBody()?.string()
                        val json = JSONObject(errorJson)
                        val code = json.optInt("code")
                        val errorStr = json.optString("message")
                        code to errorStr
                    } catch (e: Exception) {
                        -8 to "Unknown error"
                    }

                    ApiResult.Error(code, errStr)
                }

                else -> ApiResult.Error(-7, t.message)
            }
        }
    }
}
