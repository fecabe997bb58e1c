/*
 * Builds Volley requests, sends them through a shared queue and turns their failures into
 * ResponseHandler callbacks. For authType 0, executeRequest runs in a coroutine on
 * ApplicationScope. It first fetches an access token, or uses an empty one for token requests. In
 * demo mode it answers from local data through onResultDelivered; otherwise it builds a
 * VolleyApiRequest with createRequest and queues it under the caller's tag. If an ApiException
 * occurs, it records a tracking event and reports code -3 on the main thread. handleError turns a
 * VolleyError into a message, an error code, an error list and an HTTP status, then makes one
 * onResponse call. All four lateinit fields must be set before any request is executed.
 */
package app.network2

import android.content.Context
import android.text.TextUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import concurrency.ApplicationScope
import app.net.errors.ApiException
import java.io.File
import java.io.IOException
import java.net.URI
import com.android.volley.AuthFailureError as a_2
import com.android.volley.ClientError as j_2
import com.android.volley.NetworkError as m_2
import com.android.volley.ServerError as r_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth.AccessTokenUtil
import app.auth.DemoMode
import app.ui.attrs.ErrorCodeException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ui3.ZennonixTracker

open class ZFVolleyRequest {

    /**
     * Every request from addToQueue goes into this queue, and cancelRequests removes requests from
     * it by tag; using it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var requestQueue: RequestQueue
    lateinit var responseHandler: ResponseHandler
    /**
     * Supplies the headers in createJsonRequest, which calls getHeaders with method -1 and the
     * authType as the code.
     */
    lateinit var serviceCoupler: ServiceCoupler
    /**
     * Read only by handleError, which uses it to resolve the localized error strings.
     */
    lateinit var context: Context

    interface ResponseHandler {
        fun onResponse(
            method: Int, code: Int, message: String?, attributes: HashMap<String, Any>?,
            errorInfo: JSONArray?, tag: String, responseCode: Int
        )

        /** A downloaded file, saved at filePath (fileUri its uri). */
        fun onFailure(method: Int, filePath: String, fileUri: String?, attributes: HashMap<String, Any?>?)

        /**
         * Demo-mode results arrive here, with entityId in the method slot and the filter and
         * search flags taken from the request URL.
         */
        fun onResultDelivered(
            method: Int,
            response: String,
            isFilterApplied: Boolean,
            isSearchApplied: Boolean,
            attr: HashMap<String, Any>?,
            tag: String
        )

        /**
         * deliverDefault fills in a null error list and a responseCode of -1, so callers that have
         * no HTTP response can still use onResponse.
         */
        class ResponseHandlerDefaults {
            companion object {
                @JvmStatic
                fun deliverDefault(
                    handler: ResponseHandler,
                    method: Int,
                    code: Int,
                    message: String?,
                    params: HashMap<String, Any>?,
                    tag: String
                ) {
                    handler.onResponse(method, code, message, params, null, tag, -1)
                }
            }
        }
    }

    interface ServiceCoupler {
        fun buildAttachmentUrl(id: String, type: String, attachmentId: String, fileName: String, prefix: String, additionalParam: String, apiConstant: Int): String?
        fun buildUrl(method: Int, endpoint: String, defaultResource: String, feature: String, params: String, action: String, query: String, tag: String): String?
        fun getHeaders(method: Int, code: Int, token: String?): HashMap<String, String?>
        fun getMessage(code: Int): String
        fun getErrorCode(code: Int): String
    }

    /**
     * addToQueue stamps each request with the tag given to executeRequest, so this cancels every
     * pending request that was queued under requestTag.
     */
    fun cancelRequests(requestTag: String) {
        requestQueue.cancelAll(requestTag)
    }

    fun executeRequest(
        method: Int,
        requestUrl: String,
        entityId: Int,
        priority: Request.Priority,
        action: String?,
        attributes: HashMap<String, Any>?,
        tag: String,
        authType: Int
    ) {
        if (authType == 0) {
            ApplicationScope.launch {
                try {
                    // The attribute must be the Boolean true; a String such as "true" does not
                    // equal true here, so a token would be fetched.
                    val isTokenRequest = attributes?.get("is_token_request") == true
                    val accessToken = if (isTokenRequest) "" else AccessTokenUtil.getAccessToken(BaseAppDelegate.getInstance()!!)
                    val localContext = BaseAppDelegate.getInstance()
                    val isDemoMode = DemoMode.isDemoMode(localContext!!)

                    if (isDemoMode) {
                        // Demo mode answers from local data instead of the network
                        val demoResult = DemoMode.loadDemoData(localContext, requestUrl)
                        // Both checks are case-sensitive substring tests on the whole URL. For
                        // example, "expenses?filter_by=Status.All" gives isFilterOptions true and
                        // isSearchOptions false.
                        val isFilterOptions = requestUrl.contains("filter_by", false)
                        val isSearchOptions = requestUrl.contains("search_text", false)

                        responseHandler.onResultDelivered(entityId, demoResult, isFilterOptions, isSearchOptions, attributes, tag)
                    } else {
                        // The action string goes into createRequest as its jsonString, and the
                        // fetched token goes in as oauthToken; authType keeps its default of 0.
                        addToQueue(createRequest(this@ZFVolleyRequest, method, requestUrl, entityId, priority, action, attributes, accessToken, tag = tag), tag)
                    }
                } catch (e: ApiException) {
                    // The exception's account value supplies the failure; when it is null, nothing
                    // is tracked and the callback receives a null message.
                    val errorDetail = e.account
                    errorDetail?.let { error ->
                        val errorInfo: HashMap<String, Any> = hashMapOf()
                        errorInfo["error_message"] = error.message
                        errorInfo["error_trace"] = error.stackTrace.toString()

                        try {
                            val log = BaseAppDelegate.getInstance()!!
                            var isOneAuthUser = false
                            // The OneAuth lookup has its own catch, so an SDK failure leaves
                            // isOneAuthUser false and the event is still tracked.
                            try {
                                IAMOAuth2SDK.getInstance(log)
                                val userData = IAMOAuth2SDK.userData
                                if (userData != null) {
                                    isOneAuthUser = userData.isOneAuth
                                }
                            } catch (exp: Exception) {
                            }

                            if (isOneAuthUser) {
                                errorInfo["is_one_auth_user"] = "true"
                            }
                        } catch (e1: Exception) {
                            val log = BaseAppDelegate.getInstance()
                        }

                        ZennonixTracker.trackEventWithProperties("failure", "oauth_token", errorInfo)
                        val log = BaseAppDelegate.getInstance()
                    }

                    // The callback is switched to Dispatchers.Main so the handler receives it on
                    // the UI thread, with the fixed code -3 marking a token failure.
                    withContext(Dispatchers.Main) {
                        ResponseHandler.ResponseHandlerDefaults.deliverDefault(responseHandler, entityId, -3, errorDetail?.message, attributes, tag)
                    }
                }
            }
        } else {
            // Non-zero authTypes skip the token fetch and the demo check; the request is built
            // with an empty oauthToken and queued on the calling thread.
            val request = createRequest(this, method, requestUrl, entityId, priority, action, attributes, authType = authType, tag = tag)
            addToQueue(request, tag)
        }
    }

    fun <T> addToQueue(request: Request<T>, tag: String) {
        // The tag is set before the request is added so that cancelAll(tag) can find it while it
        // is pending.
        request.setTag(tag)
        requestQueue.add(request)
    }

    fun handleError(error: VolleyError, method: Int, params: HashMap<String, Any>?, tag: String) {
        // These defaults are reported unchanged for any branch that does not overwrite them: an
        // empty message, -1 for both codes and an empty error list.
        var userFriendlyMessage = ""
        var errorCode = -1
        var responseCode = -1
        var errorInfo = JSONArray()

        // In Volley, NoConnectionError is a subtype of NetworkError, so its branch must stay above
        // the m_2 branch or it would be hidden.
        when (error) {
            is TimeoutError -> {
                userFriendlyMessage = context.getString(R.string.zb_common_tryagain)
            }
            is NoConnectionError -> {
                userFriendlyMessage = context.getString(R.string.zohoinvoice_android_common_networkProblem)
            }
            is m_2 -> {
                userFriendlyMessage = context.getString(R.string.zohoinvoice_android_common_networkError_serverconnect)
            }
            is r_2, is j_2, is a_2 -> {
                val response = error.networkResponse
                if (response != null) {
                    val data = response.data
                    responseCode = response.statusCode
                    if (data != null) {
                        try {
                            // The body is decoded as UTF-8 JSON. For example, a 400 response with
                            // {"code":1001,"message":"Bad value","error_info":[]} yields errorCode
                            // 1001, that message and responseCode 400. A missing "code" gives 0,
                            // and a missing "message" gives "".
                            val jsonResponse = JSONObject(String(data, Charsets.UTF_8))
                            errorCode = jsonResponse.optInt("code")
                            userFriendlyMessage = jsonResponse.optString("message")
                            // Only the presence of the key matters, not its value; e-invoice
                            // downloads read their errors from "ErrorList", and every other
                            // request reads them from "error_info".
                            errorInfo = if (params?.containsKey("is_einvoice_file_download") == true) {
                                jsonResponse.optJSONArray("ErrorList") ?: JSONArray()
                            } else {
                                jsonResponse.optJSONArray("error_info") ?: JSONArray()
                            }
                        } catch (ex: JSONException) {
                            userFriendlyMessage = context.resources.getString(R.string.zohoinvoice_android_common_networkError_serverconnect)
                        }
                    } else {
                        userFriendlyMessage = ""
                        // With no body, the HTTP status becomes both codes; a 503 with no data
                        // reports errorCode 503 and responseCode 503 with an empty message.
                        errorCode = response.statusCode
                        responseCode = errorCode
                    }
                } else {
                    userFriendlyMessage = ""
                }
            }
            else -> {
                // Handle other error types or unknown errors
                val exception = error.cause
                // A cause of type ErrorCodeException supplies its own code; its message wins, with
                // the Volley message as the fallback and then "".
                if (exception is ErrorCodeException) {
                    userFriendlyMessage = exception.message ?: error.message ?: ""
                    errorCode = exception.errorCode
                } else {
                    // Falls back to an empty message if the error has none.
                    userFriendlyMessage = error.message ?: ""
                }
            }
        }

        responseHandler.onResponse(method, errorCode, userFriendlyMessage, params, errorInfo, tag, responseCode)
    }

    companion object {
        @JvmStatic
        fun createJsonRequest(
            requestHandler: ZFVolleyRequest,
            resource: String?,
            fileName: String,
            method: Int,
            priority: Request.Priority,
            params: HashMap<String, Any>?,
            oauthToken: String = "",
            authType: Int = 0,
            tag: String
        ): BinaryRequest {
            val queryParameters = resource
            // The resource string itself is used as the request URL. FileDownloadListener is
            // attached after construction because it needs a reference to the request it listens
            // to.
            val errorListener = ApiErrorHandler(requestHandler, method, params, tag)
            val headers = requestHandler.serviceCoupler.getHeaders(-1, authType, oauthToken)
            val request = BinaryRequest(queryParameters, priority, headers, params, errorListener)
            request.listener = FileDownloadListener(requestHandler, method, params, fileName, request, tag)
            // A 180000 ms timeout with 0 retries and a backoff of 1.0 means one attempt that may
            // take up to three minutes.
            request.setRetryPolicy(DefaultRetryPolicy(180000, 0, 1.0f))
            return request
        }

        /**
         * Returns true in three cases: a query parameter containing "organization_id" (for example
         * "page=1&organization_id=5" matches on its second part), an Authorization header with
         * either token prefix, or a header named by the first configured auth key.
         */
        @JvmStatic
        fun isAuthRequired(handler: ZFVolleyRequest, headers: HashMap<String, String>, uri: URI): Boolean {
            val tokenKeys = AccessTokenUtil.coreNetworkInterface.getAuthKeys()
            val query = uri.query
            if (query != null) {
                for (param in query.split("&")) {
                    if (param.contains("organization_id", false)) {
                        return true
                    }
                }
            }

            val authorizationHeader = headers["Authorization"]

            return if (authorizationHeader != null &&
                (authorizationHeader.contains("Zoho-oauthtoken", false) || authorizationHeader.contains("Zoho-authtoken", false))
            ) {
                true
            } else tokenKeys.isNotEmpty() && headers.containsKey(tokenKeys[0])
        }

        /**
         * Each request gets a new FORM-type multipart builder, which VolleyApiRequest receives
         * together with jsonString and the attributes it can use for a body.
         */
        fun createRequest(
            requestHandler: ZFVolleyRequest,
            method: Int,
            requestUrl: String,
            entityId: Int,
            priority: Request.Priority,
            jsonString: String?,
            attributes: HashMap<String, Any>?,
            oauthToken: String = "",
            authType: Int = 0,
            tag: String
        ): VolleyApiRequest {
            val requestBuilder = MultipartBody.Builder()
            requestBuilder.setType(MultipartBody.FORM)

            val apiResponseListener = ApiSuccessListener(requestUrl, requestHandler, entityId, attributes, tag)
            val apiErrorListener = ApiErrorListener(requestHandler, entityId, attributes, tag)

            val request = VolleyApiRequest(method, requestUrl, priority, requestHandler, attributes, oauthToken, entityId, authType, requestBuilder, jsonString, apiResponseListener, apiErrorListener)

            // Same single-attempt, three-minute policy as createJsonRequest.
            request.setRetryPolicy(DefaultRetryPolicy(180000, 0, 1.0f))
            return request
        }

        object RequestBodyBuilder {
            @JvmStatic
            fun buildRequestBody(
                mBuilder: MultipartBody.Builder,
                jsonString: String?,
                attributes: HashMap<String, Any>?
            ): ByteArray {
                val buffer = Buffer()

                var files: ArrayList<*>?
                var keyForPath: String?
                var file: File?
                var fileName: String
                // Each "docPath" entry must be a String path, or the cast throws
                // ClassCastException; paths whose file does not exist are skipped without error.
                // All files share the one part name read from "keyToUploadDocument".
                if (attributes != null && attributes.containsKey("docPath")) {
                    files = attributes["docPath"] as? ArrayList<*>
                    keyForPath = attributes["keyToUploadDocument"].toString()

                    files?.let { fileList ->
                        for (filePath in fileList) {
                            file = File(filePath as String)

                            if (file!!.exists()) {
                                fileName = file!!.name
                                mBuilder.addFormDataPart(
                                    keyForPath!!,
                                    fileName,
                                    RequestBody.create(MultipartBody.FORM, file!!)
                                )
                            }
                        }
                    }
                } else if (TextUtils.isEmpty(jsonString)) {
                    // Keep the multipart body non-empty when there is nothing else to send
                    mBuilder.addPart(
                        MultipartBody.Part.create(
                            null,
                            RequestBody.create(null, byteArrayOf())
                        )
                    )
                }

                var fPath: String
                var key: String?
                if (attributes != null && attributes.containsKey("mapFilePath")) {
                    fPath = attributes["mapFilePath"].toString()
                    key = attributes["keyToUploadMapFile"].toString()

                    if (fPath.isNotEmpty()) {
                        file = File(fPath)

                        if (file!!.exists()) {
                            fileName = file!!.name
                            mBuilder.addFormDataPart(
                                key!!,
                                fileName,
                                RequestBody.create(MultipartBody.FORM, file!!)
                            )
                        }
                    }
                }

                // A "raw_json" value short-circuits the multipart body: its UTF-8 bytes are
                // returned as is, so any file parts added above are never written and JSONString
                // and form_data are not added.
                if (attributes != null && attributes.containsKey("raw_json")) {
                    val rawJson = attributes["raw_json"] as String
                    BaseAppDelegate.getInstance()
                    return (attributes["raw_json"] as String).toByteArray(Charsets.UTF_8)
                }

                // A blank JSON string adds no JSONString part.
                jsonString?.let {
                    if (!it.isBlank()) {
                        mBuilder.addFormDataPart("JSONString", it)
                    }
                }

                // Only a HashMap value is used. Its keys must be Strings and its values Strings or
                // null, with null sent as ""; other types throw ClassCastException.
                if (attributes != null && attributes.containsKey("form_data")) {
                    val formData = attributes["form_data"] as Any?

                    val params = if (formData is HashMap<*, *>) formData as HashMap<*, *> else null

                    params?.let { map ->
                        for ((key, value) in map) {
                            mBuilder.addFormDataPart(key as String, (value as String?) ?: "")
                        }
                    }
                }

                val multipartBody = mBuilder.build()
                try {
                    // The IOException is rethrown, so callers see the failure rather than a
                    // partial body.
                    multipartBody.writeTo(buffer)
                } catch (e: IOException) {
                    BaseAppDelegate.getInstance()
                    throw e
                }

                // Reads everything written by writeTo.
                return buffer.readByteArray(buffer.size)
            }
        }
    }
}
