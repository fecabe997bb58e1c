package core.result

/**
 * What a request flow emits (multipart.handleNetworkRequest): Empty while it runs, then Success with
 * the reply or Failure with the error code and message. Written from its callers.
 */
sealed class Result<out T> {
    object Empty : Result<Nothing>()

    data class Success<out T>(@JvmField val value: T) : Result<T>()

    data class Failure(@JvmField val errorCode: Int, @JvmField val errorMessage: String?) : Result<Nothing>()
}
