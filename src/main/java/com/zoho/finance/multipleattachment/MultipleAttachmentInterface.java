/*
 * Declares the callbacks the multiple-attachment screens call on their host: attachment actions
 * such as preview, download, delete, upload and marking one as primary, plus crop requests,
 * email-attachment and pager changes, and app lock toggling. Most of these calls pass a position
 * alongside the attachment or its id.
 */
package com.zoho.finance.multipleattachment;

import android.net.Uri;

import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;

public interface MultipleAttachmentInterface {
  void changeAppLockState(boolean lock);

  void croppedImageResult(AttachmentDetails attachmentDetails, int position);

  void deleteAttachment(String attachmentId, int position);

  void downloadAttachment(AttachmentDetails attachmentDetails, int position);

  void markAttachmentAsPrimary(int position);

  void onEmailAttachmentCheckedChange(boolean isChecked);

  void onPagerPositionChange(int position);

  void openAttachmentViewFragment();

  void openDocumentsModuleList(int position);

  void previewAttachment(AttachmentDetails attachmentDetails, int position);

  void startCropActivity(String path, Uri uri, int position);

  void startCropActivityWithPath(String path, int position);

  void uploadAttachment(ArrayList<AttachmentDetails> attachments);

  // Default no-op body of startCropActivityWithPath
  final class DefaultImpls {
    /**
     * Takes the implementing instance as its first argument and ignores every argument.
     */
    public static void startCropActivityWithPath(MultipleAttachmentInterface attachmentInterface,
        String path, int position) {
    }
  }
}
