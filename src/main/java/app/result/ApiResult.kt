package app.result

import app.error.ErrorState2

/**
 * The outcome of a repository's API call as the view models' sendApiRequest hands it to
 * handleRequestSuccess or handleRequestError.
 */
sealed class ApiResult<out T> {
    data class ApiResultSuccess<out T>(val data: T) : ApiResult<T>()

    data class ApiResultError(val errorState: ErrorState2) : ApiResult<Nothing>()
}
