package datasource

import api.ApiController
import base.BaseNetworkHandler
import handler.ResponseHandler
import model.settings.users.User
import requests.RequestOptions
import response.ResponseHolder

/**
 * The personal details screen's requests: the signed-in user's details (request 236, the
 * screen's entity) and the download of a travel policy's file (request 237, saved in the cache).
 */
class DataSourceImpl(@JvmField val api: ApiController) : BaseNetworkHandler() {

    /** Hears the user's details once they came. */
    fun interface UserCallback {
        fun onUser(user: User)
    }

    private var userCallback: UserCallback? = null
    private var downloadHandler: ResponseHandler? = null

    fun getUserDetails(callback: UserCallback) {
        userCallback = callback
        api.sendRequest(
            236, "", "&formatneeded=true", "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0
        )
    }

    fun downloadPolicyFile(policyId: String, fileName: String, fileType: String, handler: ResponseHandler) {
        downloadHandler = handler
        api.downloadFile(
            237, policyId, fileType, "", fileName, "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE, HashMap(), "", "", 0
        )
    }

    override fun onResponse(requestCode: Int, o: Any?, requestTag: String) {
        // A failed request: only the download has an error path.
        if (requestCode == 237) {
            downloadHandler?.onError(o as ResponseHolder)
        }
    }

    override fun onSuccessResponse(requestCode: Int, o: Any?) {
        val holder = o as ResponseHolder
        if (requestCode == 236) {
            holder.user?.let { userCallback?.onUser(it) }
        }
    }

    companion object {
        @JvmField
        var instance: DataSourceImpl? = null

        /** The one data source, made on first use; it becomes the controller's listener. */
        @JvmStatic
        fun getInstance(api: ApiController): DataSourceImpl =
            instance ?: synchronized(DataSourceImpl::class.java) {
                instance ?: DataSourceImpl(api).also { instance = it }
            }
    }

    init {
        api.callback = this
    }
}
