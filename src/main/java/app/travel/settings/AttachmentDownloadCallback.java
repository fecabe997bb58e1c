/*
 * Receives the result of an attachment download for the travel document form. Either way, the
 * form's attachment loading state is switched off first. Then a success opens the saved file in
 * the attachments fragment, and an error shows the message in a one-button warning dialog.
 */
package app.travel.settings;

import android.content.Context;

import app.camera3.MultipleAttachmentFragment;

import app.common.DialogHelper;

import travel.documents.presenter.TravelDocumentDataSource;

public final class AttachmentDownloadCallback implements TravelDocumentDataSource.DataSourceCallback {
    public final TravelDocumentFormFragment fragment;

    public AttachmentDownloadCallback(TravelDocumentFormFragment travelDocumentFormFragment) {
        this.fragment = travelDocumentFormFragment;
    }

    @Override
    public final void onSuccess(String filePath, String fileName) {
        TravelDocumentFormFragment fragment = this.fragment;
        fragment.setAttachmentLoading(false);
        MultipleAttachmentFragment multipleAttachmentFragment = fragment.attachmentsFragment;
        // The attachments fragment may not be set up yet; in that case the downloaded file is not
        // opened, though loading has already stopped.
        if (multipleAttachmentFragment != null) {
            multipleAttachmentFragment.openAttachment(filePath, fileName);
        }
    }

    @Override
    public final void onError(String errorMsg) {
        TravelDocumentFormFragment fragment = this.fragment;
        fragment.setAttachmentLoading(false);
        Context context = fragment.getContext();
        // getContext returns null once the fragment is detached, so no dialog is shown then.
        if (context != null) {
            DialogHelper.instance.showSingleButtonWarning(context, errorMsg, null).show();
        }
    }
}
