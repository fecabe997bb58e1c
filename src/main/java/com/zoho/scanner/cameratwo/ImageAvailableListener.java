/*
 * Forwards each image-ready callback from the JPEG ImageReader, which arrives on the background
 * handler, to the UI thread as an ImageAcquireRunnable for its view.
 */
package com.zoho.scanner.cameratwo;

import android.media.ImageReader;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    public final ZCameraTwoView cameraView;

    public ImageAvailableListener(ZCameraTwoView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        cameraView.activity.runOnUiThread(new ImageAcquireRunnable(this, reader));
    }
}
