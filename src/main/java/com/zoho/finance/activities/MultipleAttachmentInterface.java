/*
 * Declares the callbacks that attachment screens call on their host: opening the documents list or
 * attachment viewer, uploading a batch of selected attachments, downloading, previewing, deleting
 * or marking one attachment as primary, reporting pager moves, and toggling app lock,
 * email-attachment selection and image cropping.
 */
package com.zoho.finance.activities;

import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;

public interface MultipleAttachmentInterface {
    public void openDocumentsModuleList(int attachmentsCount);
    public void openAttachmentViewFragment();
    public void uploadAttachment(ArrayList<AttachmentDetails> selectedAttachments);
    public void downloadAttachment(AttachmentDetails selectedAttachment, int position);
    public void deleteAttachment(String gridViewPosition, int selectedAttachmentId);
    public void markAttachmentAsPrimary(int attachmentId);
    public void previewAttachment(AttachmentDetails selectedAttachment, int position);
    public void onPagerPositionChange(int position);
    public void changeAppLockState(boolean state);
    public void onEmailAttachmentCheckedChange(boolean status);
    public void startCropActivity(String imagePath,int imageWidth);
}
