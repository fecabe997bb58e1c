package handler

import app.di2.ResponseCallback
import response.ResponseHolder

/** Hands a failed request's response to the screen's callback. */
class ResponseHandler(private val callback: ResponseCallback) {
    fun onError(response: ResponseHolder) {
        callback.onResponse(response)
    }
}
