package app.result

import app.error.ErrorState2

/**
 * The outcome of a repository's request: its data, or the error state (code and message) the
 * screens show.
 */
sealed class ApiResult<out T> {
    data class ApiResultSuccess<out T>(val data: T) : ApiResult<T>()

    data class ApiResultError(val error: ErrorState2) : ApiResult<Nothing>()
}
