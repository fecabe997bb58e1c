/*
 * Handles the delete confirmation for MultipleAttachmentFragment. It tells fragmentListener which
 * position to delete and, unless attachments are managed through API requests, also deletes the
 * current attachment locally by its document id.
 */
package app.camera3;

import android.content.DialogInterface;

import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ MultipleAttachmentFragment owner;

    public DeleteConfirmListener(MultipleAttachmentFragment multipleAttachmentFragment) {
        this.owner = multipleAttachmentFragment;
    }

    /**
     * The button index i is ignored, so any button wired to this listener triggers the delete.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MultipleAttachmentFragment multipleAttachmentFragment = this.owner;
        Intrinsics.checkNotNullParameter(multipleAttachmentFragment, "this$0");
        String str = null;
        // In API mode only the listener is notified, and with no listener nothing happens; the
        // documentID read in this branch is discarded.
        if (multipleAttachmentFragment.apiRequestForAttachments) {
            AttachmentActionListener fragmentListener = multipleAttachmentFragment.fragmentListener;
            if (fragmentListener != null) {
                ArrayList<AttachmentDetails> arrayList = multipleAttachmentFragment.attachments;
                if (arrayList != null) {
                    // getCurrentItemIndex() must lie within attachments, or ArrayList.get throws
                    // IndexOutOfBoundsException.
                    AttachmentDetails attachmentDetails = arrayList.get(multipleAttachmentFragment.getCurrentItemIndex());
                    if (attachmentDetails != null) {
                        attachmentDetails.getDocumentID();
                    }
                }
                fragmentListener.onAttachmentDeleted(multipleAttachmentFragment.getCurrentItemIndex());
                return;
            }
            return;
        }
        AttachmentActionListener fragmentListener2 = multipleAttachmentFragment.fragmentListener;
        if (fragmentListener2 != null) {
            fragmentListener2.onAttachmentDeleted(multipleAttachmentFragment.getCurrentItemIndex());
        }
        // The listener is told first, and the index is read again afterwards; str stays null when
        // the list or the entry at that index is null, and deleteAttachment receives that null.
        ArrayList<AttachmentDetails> arrayList2 = multipleAttachmentFragment.attachments;
        AttachmentDetails attachmentDetails2;
        if (!(arrayList2 == null || (attachmentDetails2 = arrayList2.get(multipleAttachmentFragment.getCurrentItemIndex())) == null)) {
            str = attachmentDetails2.getDocumentID();
        }
        multipleAttachmentFragment.deleteAttachment(str);
    }
}
