package com.zoho.mileage_tracker_library.common.api

/** A tracker server call's outcome as the list's remote mediator reads it: the reply, or why it failed. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val code: Int, val message: String?) : ApiResult<Nothing>()
}
