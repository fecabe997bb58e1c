/*
 * Handles one image-ready event on the UI thread. Unless the camera type is 1, every non-null
 * frame listener registered with ScanManager is first told of the capture through
 * onCameraTwoCapture. The next JPEG is then taken from the reader and handed, tagged with the
 * view's captureTimestamp, to an ImageProcessTask on the shared thread pool for decoding off the
 * UI thread.
 */
package com.zoho.scanner.cameratwo;

import android.media.Image;
import android.media.ImageReader;
import android.os.AsyncTask;
import android.util.Log;

import listeners.FrameListener;

import logging.Logger2;

import java.util.ArrayList;

import app.scan2.ScanManager;

public final class ImageAcquireRunnable implements Runnable {

    public final ImageAvailableListener listener;
    public final ImageReader reader;

    public ImageAcquireRunnable(ImageAvailableListener listener, ImageReader reader) {
        this.listener = listener;
        this.reader = reader;
    }

    @Override
    public void run() {
        try {
            final int captureMode = listener.cameraView.getCameraMode();
            final ZCameraTwoView view = listener.cameraView;

            try {
                if (captureMode != 1) {
                    ArrayList<FrameListener> frameListeners = (ArrayList<FrameListener>) ScanManager.getInstance().callback;
                    for (FrameListener frameListener : frameListeners) {
                        if (frameListener != null) {
                            Logger2.debug("ScanTracker", "call PreviewCallback");
                            frameListener.onCameraTwoCapture(view);
                        }
                    }
                }

                // The reader holds at most one image, so this only succeeds after ImageProcessTask
                // has closed the previous one; a failure lands in the catch below and is logged.
                Image image = this.reader.acquireNextImage();
                Logger2.debug("ScanTracker", "onImageAvailable:" + view.captureTimestamp);
                view.imageProcessTask = new ZCameraTwoView.ImageProcessTask(image, view);
                view.imageProcessTask.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, view.captureTimestamp);
            } catch (Exception ex) {
                Logger2.warn("ZCameraView2", Log.getStackTraceString(ex));
            }

        } catch (Exception exp) {

            Logger2.warn("ZCameraView2", Log.getStackTraceString(exp));
        }
    }
}
