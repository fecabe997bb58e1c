package api

/**
 * A server call's outcome as the offline log sync reads it: the reply with the server's code and
 * message, or the failure's.
 */
sealed class ApiResult {
    data class Success(val data: Any?, val code: Int?, val message: String?) : ApiResult()

    data class Failure(val code: Int, val message: String?) : ApiResult()
}
