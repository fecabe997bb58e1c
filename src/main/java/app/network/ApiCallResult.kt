package app.network

/** A server call's outcome as the repositories read it: the answer, or the error's code and message. */
sealed class ApiCallResult<out T> {
    data class Success<out T>(val data: T) : ApiCallResult<T>()

    data class Error(val code: Int, val message: String) : ApiCallResult<Nothing>()
}
