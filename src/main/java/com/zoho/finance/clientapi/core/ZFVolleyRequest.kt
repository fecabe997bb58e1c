package com.zoho.finance.clientapi.core

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.finance.R
import com.zoho.finance.ZFInvalidRequestException
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.util.FileUtil
import com.zoho.finance.util.FinanceUtil
import com.zoho.finance.util.ZAnalyticsUtil

import i1.c0
import i1.d0

import j1.e

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

import org.json.JSONException
import org.json.JSONObject

import x0.a.c.a
import x0.a.c.f_2
import x0.a.c.k
import x0.a.c.m
import x0.a.c.n
import x0.a.c.o_2
import x0.a.c.p
import x0.a.c.q
import x0.a.c.r
import x0.a.c.u
import x0.a.c.v
import x0.a.c.w

class ZFVolleyRequest {
    lateinit var mContext: Context
    lateinit var mServiceCoupler: ServiceCoupler
    lateinit var mResponseHandler: ResponseHandler
    @JvmField val MY_SOCKET_TIMEOUT = 180000 // 3 min
    lateinit var mRequestQueue: q
    @JvmField val ERROR_CODE: Int = -2

    interface ServiceCoupler {
        /**
         *
         * This method is used to get all the necessary headers to be included in the request header
         *
         * @param oauthToken        OAuth token
         * @param isZpayRollGrid    is this request to load zpayroll grid json
         * @param requestType       Type of the request
         *
         * @return  HashMap< String,   String>  Header information
         */
        fun getRequestHeader(
            oauthToken: String,
            isZpayRollGrid: Boolean = false,
            requestType: Int = 0
        ): HashMap<String, String>

        /**
         *
         * This method is used to construct the url to fetch the file from server
         *
         * @param apiConstant       API Constant to refer the API which is going to be used
         * @param baseURL           Base URL
         * @param xmlText           Entity name
         * @param accountId         Account id of the user
         * @param filePath          File identification (could be AttachmentId or whatever)
         * @param oauthToken        OAuth token
         * @param entityType        Entity type used in the request
         *
         * @return  Url string
         */
        fun constructDownloadRequestURL(
            apiConstant: Int,
            baseURL: String,
            xmlText: String,
            accountId: String,
            filePath: String,
            oauthToken: String,
            entityType: String = ""
        ): String

        /**
         *
         * This method is used to construct the url string to be passed to http request
         *
         * @param apiConstant       API Constant to refer the API which is going to be used
         * @param baseurl           Host url
         * @param filterKey         sort_column used to sort the data
         * @param isFilter          Filter required or not
         * @param filterName        Sort category
         * @param isSearch          Search required or not
         * @param searchString      String for which search has to be done
         * @param sortOrder         Ascending or descending order
         * @param accountId         Account id of the user
         * @param entityId          Entity id / primary id of the entity
         *
         * @return  Url string
         */
        fun constructRequestURL(
            apiConstant: Int,
            baseurl: String,
            filterKey: String,
            isFilter: Boolean = false,
            filterName: String = "",
            isSearch: Boolean = false,
            searchString: String = "",
            sortOrder: String = "",
            accountId: String,
            entityId: String = ""
        ): String

        /**
         *
         * This method is used to get the folder name where the downloaded file has to be saved
         *
         * @param apiConstnat API Constant used
         *
         * @return  Folder name where the downloaded file has to be saved
         */
        fun getFolderName(apiConstnat: Int): String

        /**
         *
         * This method is used to get the internal download path which is used as the destination folder if the file has to be stored inside the app internal space.
         *
         * @param apiConstnat   API Constant used
         *
         * @return  Folder name of the internal download path where the downloaded file has to be saved
         */
        fun getInternalDownloadPath(apiConstnat: Int): String {
            return ""
        }
    }

    interface ResponseHandler {
        /**
         *
         * This method handles the error response for network requests
         *
         * @param apiConstant           API Constant used for the network call
         * @param errorCode             Error code
         * @param errorMessage          Error message
         * @param requestObjHashMap     Hash map object holding additional information required in the creation of the request
         * @param errorInfo             List of error strings received from server
         */
        fun onError(
            apiConstant: Int,
            errorCode: Int,
            errorMessage: String?,
            requestObjHashMap: HashMap<String, Any>?,
            errorInfo: ArrayList<String>? = null
        )

        /**
         *
         * This method handles the file download completed response
         *
         * @param apiConstant               API constant used
         * @param filePath                  Path of the downloaded file
         * @param fileUriString             File Uri string
         * @param requestObjHashMap         Hash map object holding additional information required in the creation of the request
         */
        fun onFileDownloadSuccess(
            apiConstant: Int,
            filePath: String?,
            fileUriString: String,
            requestObjHashMap: HashMap<String, Any>?
        )

        /**
         *
         * This method handles the network request success response
         *
         * @param apiConstant           API constant used
         * @param responseString        Response string received
         * @param isFilter              Filter required or not
         * @param isSearch              Search required or not
         * @param requestObjHashMap     Hash map object holding additional information required in the creation of the request
         */
        fun onSuccess(
            apiConstant: Int,
            responseString: String,
            isFilter: Boolean = false,
            isSearch: Boolean = false,
            requestObjHashMap: HashMap<String, Any>?
        )
    }

    /**
     *
     * This method is used to construct the request
     *
     * @param method                HTTP requet method
     * @param requestUrl            Request url
     * @param apiConstant           API constnat used
     * @param priority              Request priority
     * @param jsonData              Parameter string passed to be sent with request
     * @param requestObjHashMap     Hash map object holding additional information required in the creation of the request
     * @param oauthToken            OAuth token
     * @param entityType            Request type passed on to the request headers
     *
     * @return  request object
     */
    fun createRequest(
        method: Int,
        requestUrl: String,
        apiConstant: Int,
        priority: o_2.c,
        jsonData: String,
        requestObjHashMap: HashMap<String, Any>? = null,
        oauthToken: String = "",
        entityType: Int = 0
    ): o_2<*> {

        // One multipart builder is shared by getBody and getBodyContentType for this request, and
        // each call to getBody appends its parts to it again.
        val mBuilder = i1.w.a()
        mBuilder.a(i1.w.f)

        val stringRequest = object : x0.a.c.y.m(method, requestUrl,

            r.b<String> {
                try {
                    // Filter and search flags are taken from the URL text alone, so any URL
                    // containing "filter_by" or "search_text" is reported as a filtered or
                    // searched result.
                    val isFilter = requestUrl.contains("filter_by")
                    val isSearch = requestUrl.contains("search_text")
                    mResponseHandler.onSuccess(
                        apiConstant,
                        it,
                        isFilter,
                        isSearch,
                        requestObjHashMap
                    )
                } catch (e: Exception) {
                    // Non-fatal reporting happens only for the three listed package names; other
                    // apps just log the stack trace.
                    if (mContext.packageName == ZFStringConstants.zom_package_name || mContext.packageName == ZFStringConstants.zi_package_name || mContext.packageName == ZFStringConstants.zb_package_name) {
                        val hashMap = JSONObject().apply {
                            put(ZFStringConstants.apiConstant, apiConstant)
                        }
                        ZAnalyticsUtil.trackNonFatalException(e, hashMap)
                    }
                    e.printStackTrace()
                    mResponseHandler.onError(
                        apiConstant,
                        ERROR_CODE,
                        e.localizedMessage,
                        requestObjHashMap
                    )
                }
            }, r.a {
                handleVolleyErrorResponse(it, apiConstant, requestObjHashMap)
            }) {

            override fun getBody(): ByteArray {
                return getRequestBody(mBuilder, jsonData, requestObjHashMap)
            }

            override fun getBodyContentType(): String {
                // The content type has to match what getRequestBody writes: raw JSON for zsm_json
                // with or without an image and for zpl_json, otherwise the multipart type with its
                // boundary.
                return if (requestObjHashMap != null && requestObjHashMap.containsKey(ZFStringConstants.zsm_json)) {
                    if (requestObjHashMap.containsKey(ZFStringConstants.image_path)) {
                        "application/json;charset=UTF-8"
                    } else {
                        "application/json;charset=UTF-8"
                    }
                } else if (requestObjHashMap != null && requestObjHashMap.containsKey(ZFStringConstants.zpl_json)) {
                    "application/json;charset=UTF-8"
                } else {
                    val body = mBuilder.a()
                    val contentType = body.b_4
                    contentType.toString()
                }
            }

            override fun getPriority(): o_2.c {
                return priority
            }

            override fun getHeaders(): HashMap<String, String> {
                val headers =
                    mServiceCoupler.getRequestHeader(
                        oauthToken,
                        requestObjHashMap?.get(ZFStringConstants.is_zpayroll_grid) as? Boolean ?: false,
                        entityType
                    )
                try {
                    val uri = URI(requestUrl)
                    val host = uri.host
                    val serviceDomain = FinanceUtil.getServiceDomain(mContext)
                    // Only requests to a host other than the service domain are checked; requests
                    // to the service domain keep all their headers.
                    if (host != serviceDomain){
                        if (checkSensitiveDataInPublicAPI(headers, uri)){
                            val map = hashMapOf<String, String>().apply {
                                put(ZFStringConstants.required_domain, FinanceUtil.getServiceDomain(mContext))
                                put(ZFStringConstants.actual_domain, host)
                            }
                            ZAnalyticsUtil.trackEvent(
                                ZFStringConstants.invalid_request_type,
                                ZFStringConstants.failure,
                                map
                            )
                            // Throwing from getHeaders aborts the request before it is sent;
                            // handleVolleyErrorResponse then reads the ZFInvalidRequestException
                            // from the error's cause and reports its code, -4.
                            throw ZFInvalidRequestException(-4,
                                ZFStringConstants.invalidRequestTypeError
                            )
                        }
                    }
                } catch (e: URISyntaxException) {
                    ZAnalyticsUtil.trackNonFatalException(e)
                    // The stack still sends such a URL: its headers go only to the service domain.
                    if (java.net.URL(requestUrl).host != FinanceUtil.getServiceDomain(mContext)) throw e
                }
                return headers
            }
        }
        // A 3-minute timeout (180000 ms) with 0 retries and backoff multiplier 1.0 means a request
        // is attempted exactly once.
        stringRequest.retryPolicy =
            f_2(
                MY_SOCKET_TIMEOUT, 0,
                1.0f
            )
        return stringRequest

    }

    /**
     *
     * This method check if sensitive data is passed to public API's
     *
     * @param header    header values which is sent along with the request
     * @param url       Request URL
     *
     * @return  Representing if there are sensitive data in public APIs
     */
    private fun checkSensitiveDataInPublicAPI(header: HashMap<String, String>, url: URI): Boolean {
        var sensitiveData = false
        val keys = FinanceUtil.getDataKey(mContext)
        val query = url.query
        if (query != null) {
            query.split("&").forEach { params ->
                if (params.contains("organization_id")) {
                    sensitiveData = true
                    // The first organization_id match returns at once; header checks are only
                    // reached when no query parameter matches.
                    return sensitiveData
                }
            }
        }
        val auth = header["Authorization"]
        // This assignment can only set the result from the Authorization header; the
        // organization_id case has already returned.
        sensitiveData = (auth != null && auth.contains("Zoho-oauthtoken")) || (auth != null && auth.contains("Zoho-authtoken"))
        if (keys.isNotEmpty() && header.containsKey(keys[0])) {
            sensitiveData = true
        }
        return sensitiveData
    }

    /**
     *
     * This method is used to create the download request
     *
     * @param method                HTTP requet method
     * @param requestUrl            Request url
     * @param fileName              Name of the file which to be downloaded
     * @param apiConstant           API constant
     * @param priority              Request priority
     * @param jsonData              Data to be sent with the request
     * @param requestObjHashMap     Hash map object holding additional information required in the creation of the request
     * @param oauthToken            OAuth token
     * @param requestType           Request type passed on to the request headers
     *
     * @return  request object
     */
    fun createDownloadRequest(
        method: Int, requestUrl: String,
        fileName: String,
        apiConstant: Int,
        priority: o_2.c,
        jsonData: String,
        requestObjHashMap: HashMap<String, Any>?=null,
        oauthToken: String="",
        requestType: Int=0
    ): o_2<*> {

        val errorListener: r.a = r.a {
            handleVolleyErrorResponse(it, apiConstant, requestObjHashMap)
        }
        val headers = mServiceCoupler.getRequestHeader(oauthToken, requestType = requestType)
        val fileDownloadRequest =
            FileDownloadVolleyRequest(
                requestUrl,
                jsonData,
                method,
                priority,
                headers,
                requestObjHashMap,
                errorListener
            )
        fileDownloadRequest.setListener(r.b<ByteArray> {

            var filePath: String?
            var fileUri: Uri? = null
            var folderName = ""
            var isFileExist: Int

            // A non-empty internal download path means the file goes into app-private storage
            // (isFileExist = 1); otherwise a folder from getFolderName is used and the file is
            // stored through FileUtil (isFileExist = 0).
            filePath = mServiceCoupler.getInternalDownloadPath(apiConstant)
            if (!TextUtils.isEmpty(filePath)) {
                isFileExist = 1
            } else {
                isFileExist = 0
                folderName = mServiceCoupler.getFolderName(apiConstant)
                filePath = FileUtil.getOutputImageFile(
                    folderName,
                    fileName,
                    FileUtil.getFolderName(mContext)
                )?.path
            }
            try {
                val inputStream = ByteArrayInputStream(it)

                // If neither path could be resolved, a file named "unknown" under external storage
                // is used as a fallback.
                if (TextUtils.isEmpty(filePath)) {
                    filePath = File(
                        Environment.getExternalStorageDirectory(),
                        "unknown"
                    ).path
                }

                val parentFile = File(filePath).parent
                var file = File(filePath)

                try {
                    // An explicit override name takes priority over the server's name; either one
                    // is passed through validateFileName and kept in the same parent folder.
                    if (requestObjHashMap != null && requestObjHashMap.containsKey(ZFStringConstants.zf_overriden_file_name)) {
                        val overrideFileName =
                            requestObjHashMap[ZFStringConstants.zf_overriden_file_name] as String
                        val valideName = FinanceUtil.validateFileName(overrideFileName)
                        file = File(
                            file.parent,
                            valideName
                        )
                    } else {
                        val headers = fileDownloadRequest.responseHeaders
                        val headervalue = headers?.get("Content-Disposition")
                        val headerPieces = headervalue?.split("\"")
                        // The server name is used only when Content-Disposition splits on quotes
                        // into exactly three pieces, e.g. attachment; filename="a.pdf" gives
                        // ["attachment; filename=", "a.pdf", ""] and the name a.pdf.
                        if (headers != null && headervalue != null && (headerPieces?.size
                                ?: 0) == 3
                        ) {
                            val validFileName = FinanceUtil.validateFileName(headerPieces?.get(1))
                            if (!TextUtils.isEmpty(validFileName)) {
                                file = File(
                                    file.parent,
                                    validFileName
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    val prop = HashMap<String, String>()
                    prop[ZFStringConstants.exception] = e.toString()
                    ZAnalyticsUtil.trackEvent(
                        ZFStringConstants.failure,
                        ZFStringConstants.rename_downloaded_file,
                        prop
                    )
                }
                // A name starting with "." is only reported, not rejected.
                if (file.name.startsWith(".")){
                    ZAnalyticsUtil.trackEvent(ZFStringConstants.invalid_file_name, file.name)
                }
                // An existing file is removed first so the new content replaces it; for shared
                // storage, SDK 30 and above go through FileUtil.remove, below 29 the file is
                // deleted directly, and on SDK 29 exactly nothing is removed.
                if (file.exists()) {
                    if (isFileExist != 0) {
                        file.delete()
                    }else{
                        if (Build.VERSION.SDK_INT > 29){
                            FileUtil.remove(file)
                        }
                        else if (Build.VERSION.SDK_INT < 29) {
                            file.delete()
                        }
                    }
                }
                // Bytes are written only when FileUtil.isInternalPath accepts the target against
                // the original parent folder; otherwise nothing is written, yet success is still
                // reported if filePath is set.
                if (FileUtil.isInternalPath(parentFile, file.path)) {
                    if (isFileExist != 0) {
                        // The internal copy streams the response through a 4096-byte buffer into
                        // the file.
                        file.createNewFile()
                        BufferedOutputStream(FileOutputStream(file)).use { outputStream ->
                            val buffer = ByteArray(4096)
                            var len: Int
                            len = inputStream.read(buffer)
                            while (len != -1) {
                                outputStream.write(
                                    buffer,
                                    0,
                                    len
                                )
                                len = inputStream.read(buffer)
                            }
                            outputStream.flush()
                        }
                        inputStream.close()
                    } else {
                        // Shared storage writes go through FileUtil, which returns both the
                        // content Uri and the path that are passed to the success callback.
                        val returnValues =
                            FileUtil.getFilePathAndUri(
                                folderName, file.name,
                                mContext, inputStream
                            )
                        fileUri = returnValues.first
                        filePath = returnValues.second
                    }
                }

                if (filePath == null) {
                    mResponseHandler.onError(
                        apiConstant,
                        -1,
                        mContext.getString(R.string.attachment_create_file_error),
                        null
                    )
                } else {
                    // fileUri stays null for internal downloads, so onFileDownloadSuccess then
                    // receives the string "null".
                    mResponseHandler.onFileDownloadSuccess(
                        apiConstant,
                        filePath,
                        fileUri.toString(),
                        requestObjHashMap
                    )
                }
            } catch (e: Exception) {
                if (mContext.packageName == ZFStringConstants.zom_package_name) {
                    val hashMap = JSONObject().apply {
                        put(ZFStringConstants.apiConstant, apiConstant)
                    }
                    ZAnalyticsUtil.trackNonFatalException(e, hashMap)
                }
                // Download failures are reported with code 0, using the exception message when
                // there is one and a generic download error text otherwise.
                if (!TextUtils.isEmpty(e.message)) {
                    mResponseHandler.onError(
                        apiConstant,
                        0,
                        e.message,
                        requestObjHashMap
                    )
                } else {
                    mResponseHandler.onError(
                       apiConstant,
                        0,
                        mContext.getString(R.string.attachment_download_error),
                        requestObjHashMap
                    )
                }

            }
        })

        fileDownloadRequest.retryPolicy =
            f_2(
                MY_SOCKET_TIMEOUT, 0,
                1.0f
            )
        return fileDownloadRequest

    }

    /**
     *
     * Initiate the network request construction process
     *
     * @param method                HTTP requet method
     * @param requestUrl            Request url
     * @param apiConstant           API constnat used
     * @param priority              Request priority
     * @param jsonData              Parameter string passed to be sent with request
     * @param requestObjHashMap     Hash map object holding additional information required in the creation of the request
     * @param tag                   What api call is being created
     * @param entityType            Request type passed on to the request headers
     */
    fun executeRequest(
        method: Int, requestUrl: String, apiConstant: Int,
        priority: o_2.c, jsonData: String,
        requestObjHashMap: HashMap<String, Any>? = null, tag: String,
        entityType: Int = 0
    ) {
        // A fresh OAuth token is fetched only when the app uses OAuth and entityType is 0; any
        // other entityType sends the request without a token.
        val obtainNewToken =
            BaseAppDelegate.getInstance().isOAuth && entityType == 0
        if (obtainNewToken) {
            val iamoAuth2SDK = IAMOAuth2SDK.getInstance(BaseAppDelegate.getInstance())
            iamoAuth2SDK.getToken(object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {}

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                    val prop = HashMap<String, String?>()
                    prop[ZFStringConstants.error_message] = iamErrorCodes.description
                    prop[ZFStringConstants.error_trace] = iamErrorCodes.trace?.toString()
                    ZAnalyticsUtil.trackEvent(
                        ZFStringConstants.failure,
                        ZFStringConstants.fetch_oauth_token,
                        prop
                    )

                    val errMsg = iamErrorCodes.description
                    // A token fetch failure is reported with code -3 and the request is never
                    // queued.
                    mResponseHandler.onError(apiConstant, -3, errMsg, requestObjHashMap)
                }

                override fun onTokenFetchComplete(iamToken: IAMToken) {
                    val authToken = iamToken.token
                    val stringRequest = createRequest(
                        method,
                        requestUrl,
                        apiConstant,
                        priority,
                        jsonData,
                        requestObjHashMap,
                        authToken
                    )
                    // The request is built and queued only after the token arrives, so tag-based
                    // cancellation cannot reach it while the token fetch is still pending.
                    addToRequestQueueWithTag(stringRequest, tag)
                }


            })
        } else {
            val stringRequest =
                createRequest(
                    method,
                    requestUrl,
                    apiConstant,
                    priority,
                    jsonData,
                    requestObjHashMap,
                    entityType = entityType
                )
            addToRequestQueueWithTag(stringRequest, tag)
        }
    }

    fun <T> addToRequestQueue(req: o_2<T>) {
        mRequestQueue.a(req)
    }

    fun <T> addToRequestQueueWithTag(req: o_2<T>, tag: String) {
        // The tag is set before queueing so that cancelAllRequest can match it later.
        req.tag = tag
        mRequestQueue.a(req)
    }

    /**
     * Cancels every queued request whose tag equals the given string.
     */
    fun cancelAllRequest(request: String) {
        mRequestQueue.a(p(mRequestQueue, request))
    }

    /**
     *
     * Initiate the file download network request construction process
     *
     * @param requestUrl                Request url
     * @param apiConstant               API constant
     * @param type                      Entity type of the request
     * @param fileName                  Name of the file which to be downloaded
     * @param priority                  Request priority
     * @param tag                       What api call is being created
     * @param requestObjHashMap         Hash map object holding additional information required in the creation of the request
     * @param requestType               Request type passed on to the request headers
     */
    fun executeDownloadRequest(
        requestUrl: String,
        apiConstant: Int,
        type: String,
        fileName: String,
        priority: o_2.c,
        tag: String,
        requestObjHashMap: HashMap<String, Any>?=null,
        requestType: Int
    ) {
        // The same token rule as executeRequest applies, keyed on requestType; both paths send a
        // GET (method 0) with an empty body.
        val obtainNewToken =
            BaseAppDelegate.getInstance().isOAuth && requestType == 0
        if (obtainNewToken) {
            val iamoAuth2SDK = IAMOAuth2SDK.getInstance(BaseAppDelegate.getInstance())
            iamoAuth2SDK.getToken(object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {}

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                    val prop = HashMap<String, String?>()
                    prop[ZFStringConstants.error_message] = iamErrorCodes.description
                    prop[ZFStringConstants.error_trace] = iamErrorCodes.trace?.toString()
                    ZAnalyticsUtil.trackEvent(
                        ZFStringConstants.failure,
                        ZFStringConstants.fetch_oauth_token,
                        prop
                    )

                    var errMsg: String? = ""
                    errMsg = iamErrorCodes.description
                    mResponseHandler.onError(apiConstant, -3, errMsg, requestObjHashMap)

                }

                override fun onTokenFetchComplete(iamToken: IAMToken) {
                    val authToken = iamToken.token
                    val stringRequest = createDownloadRequest(
                        0,
                        requestUrl,
                        fileName,
                        apiConstant,
                        priority,
                        "",
                        requestObjHashMap,
                        authToken

                    )
                    addToRequestQueueWithTag(stringRequest, tag)
                }

            })
        } else {
            val stringRequest =
                createDownloadRequest(
                    0,
                    requestUrl,
                    fileName,
                    apiConstant,
                    priority,
                    "",
                    requestObjHashMap,
                    "",
                    requestType
                )
            addToRequestQueueWithTag(stringRequest, tag)

        }

    }

    /**
     *
     * This method handles the network error handling depending upon the different types of errors received.
     *
     * @param error                 Client side error details
     * @param apiConstant           API constant
     * @param requestObjHashMap     Hash map object holding additional information required in the creation of the request
     */
    fun handleVolleyErrorResponse(
        error: w,
        apiConstant: Int,
        requestObjHashMap: HashMap<String, Any>?
    ) {
        var errorCode = -1
        var errorDescription = ""
        val errorInfo = ArrayList<String>()

        // Each recognised error type maps to a localized message with code -1; server errors parse
        // the JSON body for code, message and the error_info list.
        if (error is v) {
            errorDescription = mContext.getString(R.string.zb_common_tryagain)
        } else if (error is m) {
            errorDescription = mContext.getString(R.string.zohoinvoice_android_common_networkProblem)
        } else if (error is n) {
            errorDescription =
                mContext.getString(R.string.zohoinvoice_android_common_networkError_serverconnect)
        } else if (error is u || error is k || error is a) {
            val networkResponse = error.f
            if (networkResponse == null) {
                errorCode = -1
                errorDescription = ""
            } else {
                // A response with no body keeps the HTTP status as the error code.
                if (networkResponse.b == null) {
                    errorCode = networkResponse.a
                    errorDescription = ""
                } else {
                    try {
                        val errorResponseString =
                            String(networkResponse.b)
                        val jsonObject = JSONObject(errorResponseString)
                        errorCode = jsonObject.optInt("code")
                        errorDescription = jsonObject.optString("message")
                        val errorInfoArray = jsonObject.optJSONArray("error_info")
                        if (errorInfoArray != null) {
                            for (i in 0 until errorInfoArray.length()) {
                                errorInfo.add(errorInfoArray.getString(i))
                            }
                        }
                    } catch (e: JSONException) {
                        // A body that is not JSON keeps the code as it was, -1 or any code already
                        // read, and uses the generic server-connect message.
                        errorDescription =
                            mContext.resources.getString(R.string.zohoinvoice_android_common_networkError_serverconnect)
                    }
                }
            }
        } else {
            // Other errors take the exception's message, or an empty one; a
            // ZFInvalidRequestException cause supplies its own code and message instead.
            if (error.cause !is ZFInvalidRequestException)
                errorDescription = error.message ?: ""
            else {
                errorCode = (error.cause as ZFInvalidRequestException?)!!.errorCode
                errorDescription = if (error.cause is ZFInvalidRequestException?
                    && (error.cause as ZFInvalidRequestException?)!!.message != null
                )
                    (error.cause as ZFInvalidRequestException?)!!.message!!
                else
                    error.message ?: ""
            }
        }
        mResponseHandler.onError(
            apiConstant,
            errorCode,
            errorDescription,
            requestObjHashMap,
            errorInfo
        )

    }

    companion object {
        /**
         *
         * This method returns the byte array containing the necessary and formatted data which has to be sent in the body a of a request
         *
         * @param mBuilder          Request body object
         * @param params            Information to be passed in the request body
         * @param requestObjHashMap HashMap object holding more necessary information to construct the byte array
         *
         * @return  returns the byte array containing the necessary and formatted data which has to be sent in the body a of a request
         */
        fun getRequestBody(
            mBuilder: i1.w.a,
            params: String,
            requestObjHashMap: HashMap<String, Any>?
        ): ByteArray {
            // The body is written into an in-memory buffer and its bytes returned; an IOException
            // during writing is passed on to the caller.
            val outputStream = e()
            try {

                // When docPath is present, each listed path that exists on disk becomes a file
                // part under the keyToUploadDocument name; missing paths are silently skipped, and
                // params are not added as an empty part in this branch.
                if (requestObjHashMap != null && requestObjHashMap.containsKey(ZFStringConstants.docPath)) {
                    val filePathList =
                        requestObjHashMap[ZFStringConstants.docPath] as ArrayList<String>
                    val keyToDoc = requestObjHashMap[ZFStringConstants.keyToUploadDocument].toString()
                    if (filePathList.isNotEmpty()) {
                        filePathList.forEach {
                            val file = File(it)
                            if (file.exists()) {
                                mBuilder.a(keyToDoc, file.name, c0(i1.w.f, file))
                            }
                        }
                    }
                } else if (TextUtils.isEmpty(params)) {
                    // With no documents and empty params, a single empty part is added so the
                    // multipart body still has at least one part to write.
                    mBuilder.a(i1.w.b.a(null, d0.a(null as i1.v?, ByteArray(0))))
                }

                // A zsm_json or zpl_json entry short-circuits the multipart build and sends that
                // string's raw bytes as the whole body, so params, formData and any attached
                // documents added above are never written.
                if (requestObjHashMap != null && requestObjHashMap.containsKey(ZFStringConstants.zsm_json)) {
                    val stringValue = requestObjHashMap[ZFStringConstants.zsm_json] as String
                    val paramBytes = (requestObjHashMap[ZFStringConstants.zsm_json] as String).toByteArray()
                    return paramBytes
                } else if (requestObjHashMap != null && requestObjHashMap.containsKey(ZFStringConstants.zpl_json)) {
                    val stringValue = requestObjHashMap[ZFStringConstants.zpl_json] as String
                    val paramBytes = (requestObjHashMap[ZFStringConstants.zpl_json] as String).toByteArray()
                    return paramBytes
                }

                // Non-empty params go in a form part named "JSONString".
                if (!TextUtils.isEmpty(params)) {
                    mBuilder.a(
                        i1.w.b.a(
                            "JSONString",
                            null,
                            d0.a(null as i1.v?, params)
                        )
                    )
                }

                if (requestObjHashMap != null && requestObjHashMap.containsKey(ZFStringConstants.formData)) {
                    val formData = requestObjHashMap[ZFStringConstants.formData] as? HashMap<String, String>
                    formData?.forEach {
                        val key: String = it.key
                        var st: String? = it.value
                        // A null form value is sent as an empty string rather than skipped, so
                        // every key in formData always appears in the body.
                        if (st == null) {
                            st = ""
                        }
                        mBuilder.a(
                            i1.w.b.a(
                                key,
                                null,
                                d0.a(null as i1.v?, st)
                            )
                        )
                    }
                }

                // Building the body here fixes the multipart boundary; getBodyContentType builds
                // the same builder again, and the content type must describe the same parts that
                // were written.
                val body = mBuilder.a()
                body.a(outputStream, false)

            } catch (e: IOException) {
                throw e
            }
            // The bytes written to the buffer are returned.
            return outputStream.e()
        }
    }

}
