/*
 * Sends delegate network requests through one ApiController and hands each response to the
 * callback stored for its request code: 236 for the details fetch, 240 for saving and 241 for
 * deleting. Each request method first stores its callback in a field and then sends the request.
 * The controller later calls onResponse or onSuccessResponse, which pick the field by the same
 * code. Each code has one field, so a second request of the same kind sent before the first
 * answers replaces the earlier callback.
 */
package delegates.api

import android.text.TextUtils
import api.ApiController
import app.di2.SuccessCallback
import base.BaseNetworkHandler
import requests.RequestOptions
import response.ResponseHolder

class DelegateRepository(@JvmField val requestManager: ApiController) : BaseNetworkHandler(), DelegateApi {
    lateinit var mDelegateDetailsCB: DelegateApi.TravelDetailsCallback
    lateinit var mSaveDelegateDetailsCB: DelegateApi.DelegateDetailsCallback
    lateinit var mDeleteDelegateCb: SuccessCallback

    /**
     * A null or non-ResponseHolder o makes the cast throw. Codes other than 236, 240 and 241 are
     * ignored, and the callback for a handled code must have been set before its response arrives.
     */
    override fun onResponse(requestCode: Int, o: Any?, requestTag: String) {
        val responseHolder = o as ResponseHolder
        if (requestCode == 236) {
            mDelegateDetailsCB.onResponse(responseHolder)
        } else if (requestCode == 240) {
            mSaveDelegateDetailsCB.onResponse(responseHolder)
        } else if (requestCode == 241) {
            mDeleteDelegateCb.onResponse(responseHolder)
        }
    }

    /**
     * An empty delegateId sends a POST and any other sends a PUT, both under code 240, so either
     * reply reaches the same callback.
     */
    override fun requestDelegateDetails(
        delegateId: String, fieldMap: HashMap<String?, Any?>,
        callback: DelegateApi.DelegateDetailsCallback
    ) {
        mSaveDelegateDetailsCB = callback
        if (TextUtils.isEmpty(delegateId)) {
            requestManager.sendPostRequest(
                240, delegateId, "", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE, "", fieldMap, "", 0
            )
        } else {
            requestManager.sendPutRequest(
                240, delegateId, "", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE, "", fieldMap, "", 0
            )
        }
    }

    override fun submitRequest(delegateId: String, callback: SuccessCallback) {
        mDeleteDelegateCb = callback
        requestManager.sendDeleteRequest(
            241, delegateId, "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0
        )
    }

    override fun registerCallback(callback: DelegateApi.TravelDetailsCallback) {
        mDelegateDetailsCB = callback

        requestManager.sendRequest(
            236, "", "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0
        )
    }

    /**
     * Unlike onResponse, this passes only the part of the holder that matches the code and skips
     * the callback when that part is null. Code 241 passes the message even when it is null.
     */
    override fun onSuccessResponse(requestCode: Int, o: Any?) {
        val responseHolder = o as ResponseHolder
        if (requestCode == 236) {
            responseHolder.traveldetailsResp?.let { mDelegateDetailsCB.onTravelDetails(it) }
        } else if (requestCode == 240) {
            responseHolder.delegateDetails?.let { mSaveDelegateDetailsCB.onDelegateDetails(it) }
        } else if (requestCode == 241) {
            mDeleteDelegateCb.onSuccess(responseHolder.message)
        }
    }

    companion object {
        @JvmField
        var instance: DelegateRepository? = null

        /** The one repository, made on first use with the given controller. */
        @JvmStatic
        fun getInstance(requestManager: ApiController): DelegateRepository =
            instance ?: synchronized(DelegateApi::class.java) {
                // The second null check inside the lock stops two threads that both saw null from
                // each making a repository. Later calls ignore the requestManager they pass.
                instance ?: DelegateRepository(requestManager).also { instance = it }
            }
    }

    /**
     * Each new repository replaces the controller's responseListener, so responses to requests
     * sent through that controller arrive here.
     */
    init {
        requestManager.responseListener = this
    }
}
