/*
 * Passes network outcomes from the volley controller to the attachment callback, treating every
 * response and error as a ResponseHolder. A result hands its error code and message to
 * onFieldValueChanged. An error for request type 1 opens a preview from the path and URI in its
 * data hash. Other error types are ignored, and nothing is forwarded while callback is null.
 */
package app.expense.attachments

import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import app.network2.NetworkCallback
import app.click.BasePresenter
import java.util.ArrayList
import finance.network.FinanceVolleyController

class FileResponseHandler : BasePresenter<AttachmentCallback>(0), NetworkCallback {

    @JvmField
    var selectedPosition: Int = 0
    @JvmField
    var customFields: ArrayList<CustomField>? = null

    /** The attachment field list the results go to. */
    @JvmField
    var callback: AttachmentCallback? = null

    /** The controller the attachment downloads go through. */
    lateinit var downloader: FinanceVolleyController

    override fun onResult(requestType: Int?, response: Any?, requestTag: String) {

        val responseHolder = response as ResponseHolder

        callback?.onFieldValueChanged(responseHolder.errorCode, responseHolder.message)
    }

    override fun onError(requestType: Int?, error: Any?) {

        val responseHolder = error as ResponseHolder

        if (requestType == 1) {
            // A missing data hash or key makes the non-null String cast throw before openPreview
            // is reached.
            callback?.openPreview(
                responseHolder.dataHash?.get("filePath") as String,
                responseHolder.dataHash?.get("fileUri") as String
            )
        }
    }
}
