package base

import app.network2.NetworkCallback

/**
 * A request controller's listener in the repositories' terms: a failed request comes as
 * onResponse (with the request's tag), a successful one as onSuccessResponse.
 */
abstract class BaseNetworkHandler : NetworkCallback {

    abstract fun onResponse(requestCode: Int, o: Any?, requestTag: String)

    abstract fun onSuccessResponse(requestCode: Int, o: Any?)

    override fun onResult(requestId: Int?, data: Any?, tag: String?) {
        onResponse(requestId ?: -1, data, tag ?: "")
    }

    override fun onError(requestId: Int?, error: Any?) {
        onSuccessResponse(requestId ?: -1, error)
    }
}
