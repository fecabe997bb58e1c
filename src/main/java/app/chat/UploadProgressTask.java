package app.chat;

import app.callbacks.ProgressListener;

/** Tells the row showing an upload how far it got (in 5 % steps), on the main thread. */
public final class UploadProgressTask implements Runnable {
    public final AttachmentUploader uploader;
    public final int step;

    public UploadProgressTask(AttachmentUploader uploader, int step) {
        this.uploader = uploader;
        this.step = step;
    }

    @Override
    public void run() {
        ProgressListener listener = RequestTracker.getInstance().cache.get(uploader.filePath);
        if (listener != null) {
            listener.onProgress(step * 5);
        }
    }
}
