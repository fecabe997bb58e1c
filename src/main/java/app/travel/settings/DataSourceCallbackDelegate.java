/*
 * Passes each data source result unchanged to an AttachmentDownloadCallback, so success and error
 * take the same path as calling that callback directly.
 */
package app.travel.settings;

import travel.documents.presenter.TravelDocumentDataSource;

public final class DataSourceCallbackDelegate implements TravelDocumentDataSource.DataSourceCallback {
    public final AttachmentDownloadCallback delegate;

    public DataSourceCallbackDelegate(AttachmentDownloadCallback attachmentDownloadCallback) {
        this.delegate = attachmentDownloadCallback;
    }

    @Override
    public final void onSuccess(String filePath, String fileName) {
        this.delegate.onSuccess(filePath, fileName);
    }

    @Override
    public final void onError(String errorMsg) {
        this.delegate.onError(errorMsg);
    }
}
