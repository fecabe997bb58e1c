/*
 * Callback contract through which an attachment screen reports user actions and data changes to
 * its host; most methods take the affected position as an int, several also the AttachmentDetails
 * or Uri involved.
 */
package app.camera3;

import android.net.Uri;

import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;

public interface AttachmentActionListener {
    void onAttachmentDeleted(int i);

    void onAttachmentEdited(AttachmentDetails attachmentDetails, int i);

    void onAttachmentOpened(AttachmentDetails attachmentDetails, int i);

    void onAttachmentRemoved(AttachmentDetails attachmentDetails, int i);

    void onAttachmentsChanged();

    void onAttachmentsLoaded(ArrayList<AttachmentDetails> arrayList);

    void onDocumentUpdated(int i, String str);

    void onImageSelected(int i, Uri uri, String str);

    void onPositionSelected(int i);
}
