/*
 * Callbacks for an attachment upload: the uploaded document, an error, and the busy flag.
 */
package app.attachment;

import com.zoho.finance.model.AttachmentDetails;

public interface AttachmentListener {
    void onDocumentUploaded(AttachmentDetails attachmentDetails);

    void onError(int i, String str);

    void setBusy(boolean z);
}
