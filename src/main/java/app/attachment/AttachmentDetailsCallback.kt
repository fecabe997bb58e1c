/*
 * Handles the network replies for a document upload and passes them to the attached view. A result
 * goes to the view's onError with the response's code and message. An error callback with status 1
 * parses the JSON into an Attachment and hands over its documents. Both of these paths clear the
 * busy state.
 */
package app.attachment

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.handler.attachment.model.Attachment
import com.zoho.finance.model.response.ResponseHolder
import app.network2.NetworkCallback
import app.click.BasePresenter
import app.network2.RequestSender
import finance.network.FinanceVolleyController

class AttachmentDetailsCallback : NetworkCallback, BasePresenter<AttachmentListener>() {

    var entityId: String? = null
    @JvmField
    var requestCode: Int = 0

    /** The controller the upload goes through; the screen that makes this callback gives it one. */
    lateinit var volleyController: FinanceVolleyController

    /**
     * Returns volleyController as the sender, so reading it before the screen assigns one throws
     * UninitializedPropertyAccessException.
     */
    fun getRequestSender(): RequestSender = volleyController

    override fun onResult(status: Int, response: Any?, requestTag: String) {
        // The cast throws ClassCastException when the response is not a ResponseHolder, null
        // included.
        response as ResponseHolder

        view?.setBusy(false)

        view?.onError(response.errorCode, response.message);
    }

    override fun onError(status: Int, response: Any?) {
        response as ResponseHolder

        // Only status 1 is handled; any other status leaves the view untouched and its busy state
        // unchanged.
        when(status){
            1 -> {
                val result = BaseAppDelegate.logger.fromJson<Attachment>(response.jsonString, Attachment::class.java)

                view?.onDocumentUploaded(result.documents)

                view?.setBusy(false)


            }
        }
    }

}
