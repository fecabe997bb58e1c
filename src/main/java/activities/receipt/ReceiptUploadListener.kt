package activities.receipt

import com.zoho.finance.model.AttachmentDetails

/**
 * The receipt presenter as the capture screen sees it: a receipt is first kept offline as a pending
 * expense, then its files are uploaded under that expense's offline reference id.
 */
interface ReceiptUploadListener {

    fun queueUpload(
        paths: ArrayList<String>?,
        description: String,
        isMultiPage: Boolean,
        reportId: String,
        organizationId: String?
    )

    fun saveReceiptOffline(
        documents: ArrayList<AttachmentDetails>,
        description: String,
        updateStatus: Boolean,
        isMultiPage: Boolean,
        reportId: String
    )

    /** The capture screen's calls, a missing description sent as empty, one page each. */
    object Uploader {
        fun queue(
            listener: ReceiptUploadListener,
            documents: ArrayList<AttachmentDetails>,
            description: String?,
            updateStatus: Boolean,
            reportId: String
        ) {
            listener.saveReceiptOffline(documents, description ?: "", updateStatus, false, reportId)
        }

        fun saveOffline(
            listener: ReceiptUploadListener,
            paths: ArrayList<String>?,
            description: String?,
            reportId: String,
            organizationId: String?
        ) {
            listener.queueUpload(paths, description ?: "", false, reportId, organizationId)
        }
    }
}
