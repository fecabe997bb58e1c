package repository

import androidx.lifecycle.MutableLiveData
import api.ApiController
import app.network2.NetworkCallback
import requests.RequestOptions
import response.ResponseHolder

/**
 * The distance map's requests through the app's [ApiController]: the routes between the stops
 * (request 267, its "json" parameter the stops). A reply lands in [routeResponse], which the
 * screen observes; a failure goes to the handler the request was made with.
 */
class DistanceMapRepository private constructor(private val apiController: ApiController) : NetworkCallback {

    val routeResponse = MutableLiveData<ResponseHolder>()

    private var onRouteError: ((ResponseHolder) -> Any?)? = null

    init {
        apiController.setCallback(this)
    }

    fun getRoute(params: HashMap<String, Any?>, onError: (ResponseHolder) -> Any?) {
        onRouteError = onError
        @Suppress("UNCHECKED_CAST")
        apiController.sendRequest(267, "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", params as HashMap<String, Any>, "", 0)
    }

    // ApiController hands a reply of code 0 to onError and a failure to onResult.
    override fun onResult(requestId: Int?, data: Any?, tag: String?) {
        if (requestId == 267 && data is ResponseHolder) {
            onRouteError?.invoke(data)
        }
    }

    override fun onError(requestId: Int?, error: Any?) {
        if (requestId == 267 && error is ResponseHolder) {
            routeResponse.postValue(error)
        }
    }

    companion object {
        @Volatile
        private var instance: DistanceMapRepository? = null

        /** One repository for the app; its requests go through [apiController] (the first one given). */
        @JvmStatic
        fun getInstance(apiController: ApiController): DistanceMapRepository =
            instance ?: synchronized(this) { instance ?: DistanceMapRepository(apiController).also { instance = it } }
    }
}
