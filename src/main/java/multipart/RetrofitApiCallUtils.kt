/*
 * Runs a suspending network call on the IO dispatcher and reports it as a Flow of Result: Empty
 * first, then Success with the value or Failure with a code and message. safeApiCall turns every
 * Throwable from the call into an Outcome, so request errors arrive as Failure values instead of
 * failing the flow.
 */
package multipart

import core.result.Outcome
import core.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import uk.AuthException

/**
 * Helper to handle network requests and return a Flow of Result
 */
internal fun <T> handleNetworkRequest(block: suspend () -> T): Flow<Result<T>> = flow {
    emit(Result.Empty) // Initial loading state

    val response = withContext(Dispatchers.IO) {
        safeApiCall { block() }
    }

    when (response) {
        is Outcome.Success -> {
            emit(Result.Success(response.value))
        }
        is Outcome.Failure -> {
            emit(Result.Failure(response.errorCode, response.errorMessage))
        }
    }
}

/**
 * Wrapper to handle all the exceptions in a safe way and
 * returns the result of the API call as an [Outcome]
 */
private suspend inline fun <T> safeApiCall(
    crossinline apiCall: suspend () -> T,
): Outcome<T> {
    return try {
        val result = apiCall.invoke()
        Outcome.Success(result)
    } catch (ex: Throwable) {
        when (ex) {
            is SocketTimeoutException, is TimeoutCancellationException -> {
                Outcome.Failure(2, "Network timeout")
            }
            is AuthException -> {
                Outcome.Failure(3, "")
            }
            is IOException -> {
                Outcome.Failure(4, "Problem in connection. Please try again.")
            }
            is HttpException -> {
                // The error body is read as JSON with code and message fields; a missing field
                // gives 0 or an empty string, and a null or unparsable body gives -1 and Unknown
                // error.
                val (errorCode, errorMessage) = try {
                    val errorBody = ex.response()?.errorBody()?.string()
                    val json = JSONObject(errorBody)
                    Pair(json.optInt("code"), json.optString("message"))
                } catch (e: Exception) {
                    Pair(-1, "Unknown error")
                }
                Outcome.Failure(errorCode, errorMessage)
            }
            else -> {
                val errorMessage = ex.message
                Outcome.Failure(5, "Unknown network error")
            }
        }
    }
}
