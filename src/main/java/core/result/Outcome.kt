package core.result

/**
 * The outcome of one call inside multipart.handleNetworkRequest: its value or its error code and
 * message. Written from its callers.
 */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure(val errorCode: Int, val errorMessage: String?) : Outcome<Nothing>()
}
