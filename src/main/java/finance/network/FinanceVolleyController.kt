/*
 * Acts as its own service coupler and response handler for an entity request sender and turns each
 * network outcome into a ResponseHolder passed to networkCallback. URLs come from the two injected
 * functions, and headers are built per request. The init block wires the context, coupler, handler
 * and request queue at construction, before any request can be sent. networkCallback must be set
 * before any response arrives, because each delivery path dereferences it with !!. Delivered JSON
 * is parsed inside a coroutine, and the result is dispatched on the main thread.
 */
package finance.network

import android.content.Context
import app.dispatch.CoroutineLauncher
import app.network2.EntityRequestSender
import app.network2.ZFVolleyRequest
import app.ui3.ZennonixTracker
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import utils.AppConstants

class FinanceVolleyController(context: Context, private val stringListener:  Function3<Int, String, String, String>, private val tokenSupplier: Function5<Int,String,String,String,String,String>?) : EntityRequestSender(), ZFVolleyRequest.ServiceCoupler, ZFVolleyRequest.ResponseHandler {

    init {
        this.context = context
        this.serviceCoupler = this
        this.responseHandler = this
        // If BaseAppDelegate.get() returns null, the !! throws NullPointerException and
        // construction fails.
        this.requestQueue = BaseAppDelegate.get()?.requestQueue!!
    }

    override fun buildUrl(
        apiConstant: Int,
        entityID: String,
        additionalParam: String,
        filterCriteria: String,
        searchText: String,
        last_modification: String,
        suffix: String,
        prefix: String
    ): String? {
        // Only the API constant, entity ID and additional parameter reach stringListener; filter,
        // search text, modification time, suffix and prefix are dropped.
        return stringListener(apiConstant,entityID,additionalParam)
    }

    override fun onResponse(apiConstant: Int, errorCode: Int, message: String?, dataHash: java.util.HashMap<String, Any>?, errorInfo: JSONArray?, requestTag: String, extra: Int) {
        val objectResponse = ResponseHolder()
        objectResponse.setErrorCode(errorCode);
        objectResponse.setMessage(message.toString());
        objectResponse.setDataHash(dataHash);

        // A null errorInfo leaves this list empty rather than null, so setError_info always
        // receives a list.
        val errorInfoArray = ArrayList<String?>()
            if(errorInfo!=null){
                for(i in 0 until errorInfo.length()){
                    errorInfoArray.add(errorInfo.getString(i))
                }
        }

        objectResponse.setError_info(errorInfoArray);
        networkCallback!!.onResult(apiConstant, objectResponse, requestTag);
    }

    override fun getMessage(apiConstant: Int): String {
        return ""
    }

    override fun getErrorCode(apiConstant: Int): String {

        return ""
    }


    override fun getHeaders(apiConstant: Int, getAuthRequired: Int, token: String?): HashMap<String, String?> {
        val USER_AGENT = AppConstants.appIdentifier
        val context = this.context
        val headers = HashMap<String, String?>()


        // 0 marks a request that carries the OAuth token
        if(getAuthRequired == 0){

            // A null token makes the !! throw inside the try; the failure is tracked as an
            // analytics event, and the request goes on without an Authorization header.
            try{

                headers.put("Authorization", "Zoho-oauthtoken ${token!!}")
            }
            catch (e:Exception){
                val exception = HashMap<String, String?>(1)
                exception["failure"] = e.message.toString()
                ZennonixTracker.trackEventWithProperties(context.getString(R.string.analytics_action_get_token_failure), context.getString(R.string.analytics_group_get_token_failure_exception), exception)
            }
        }
        // The source, user agent and client version headers are added whether or not a token was
        // needed.
        headers.put("X-ZB-SOURCE", "zbandroid")
        headers.put("User-Agent", USER_AGENT)
        try{
            headers.put("X-ZB-CLIENT-VERSION", 1.toString())
        }
        catch (e:Exception){

            headers.put("X-ZB-CLIENT-VERSION","1")
        }
        BaseAppDelegate.get()

        return headers
    }

    override fun onFailure(apiConstant: Int, filePath: String, fileUri: String?, dataHash: HashMap<String, Any?>?) {
        val objectResponse = ResponseHolder()

        // filePath and fileUri are stored only when dataHash is non-null; the error is always
        // reported with errorCode 0.
        dataHash?.put("filePath",filePath)
        dataHash?.put("fileUri",fileUri)
        objectResponse.dataHash = dataHash
        objectResponse.errorCode = 0

        networkCallback!!.onError(apiConstant, objectResponse)
    }

    override fun onResultDelivered(apiConstant: Int, jsonResponse: String, isCached: Boolean, isRefresh: Boolean, dataHash: HashMap<String, Any>?, requestTag: String) {
        val objectResponse = ResponseHolder()
        // Token requests skip parsing and pass the raw JSON, with errorCode 0, to onError instead
        // of onResult.
        if(dataHash?.get("is_token_request") == true){
            objectResponse.errorCode = 0
            objectResponse.jsonString = jsonResponse
            objectResponse.dataHash = dataHash
            networkCallback!!.onError(apiConstant, objectResponse)
        }
        else{
            CoroutineLauncher.launch {
                try {
                    val resp = BaseAppDelegate.parseJson(ResponseHolder::class.java, jsonResponse) as ResponseHolder?;

                    // If parsing yields null, resp?.errorCode is null and the !! throws, so a null
                    // parse ends in the catch block like any other parse failure.
                    objectResponse.errorCode = resp?.errorCode!!
                    objectResponse.message = resp?.message
                    objectResponse.error_info = resp?.error_info;
                    objectResponse.dataHash = dataHash;
                    objectResponse.jsonString = jsonResponse;
                    objectResponse.statusCode = resp?.statusCode
                } catch (e: Exception) {
                    val additionalDetails = JSONObject().put("api_constant", apiConstant)
                    try {
                        val delegate = BaseAppDelegate.get()
                        if (delegate != null && delegate.isDiagnosticsEnabled) {
                            ZennonixNonFatals.recordException(e, additionalDetails)
                        }
                    } catch (ex: Exception) {
                        ex.message!!
                        BaseAppDelegate.get()
                    }

                    e.printStackTrace()
                    // In the check below, -2 is non-zero, so this parse failure goes to onResult
                    // unless statusCode is "0".
                    objectResponse.errorCode = -2
                    objectResponse.message = e.localizedMessage ?: ""
                    objectResponse.dataHash = dataHash
                }

                withContext(Dispatchers.Main) {
                    // Both conditions must hold for onResult: for example, errorCode 1000 with
                    // statusCode "200" goes to onResult, while errorCode 0, or any code with
                    // statusCode "0", goes to onError.
                    if (objectResponse.errorCode != 0 && objectResponse.statusCode != "0") {
                        networkCallback!!.onResult(apiConstant, objectResponse, requestTag)
                    } else {
                        networkCallback!!.onError(apiConstant, objectResponse)
                    }
                }
            }
        }

    }

    override fun buildAttachmentUrl(id: String, type: String, attachmentId: String, fileName: String, prefix: String, additionalParam: String, apiConstant: Int): String? {
        // Returns an empty string when tokenSupplier is null; type and fileName are never passed
        // to it.
        return tokenSupplier?.invoke(apiConstant,id,attachmentId,prefix,additionalParam) ?: "";
    }

}
