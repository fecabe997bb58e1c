/*
 * Runs on the UI thread after ImageCaptureCallback posts it, passing the callback's model to
 * cameraView.notifyImageCaptured.
 */
package com.zoho.scanner.cameratwo;

public final class ImageProcessTask implements Runnable {
    public final ImageCaptureCallback task;

    public ImageProcessTask(ImageCaptureCallback imageCaptureCallback) {
        task = imageCaptureCallback;
    }

    @Override
    public void run() {
        ImageCaptureCallback callback = this.task;
        callback.cameraView.notifyImageCaptured(callback.model);
    }
}
