package runnables;

import android.graphics.Bitmap;

import activities.receipt.ReceiptPhotoUploadActivity;

import app.receipt.ui.ReceiptCameraFragment;

import com.zoho.scanner.model.ImageBitmapModel;

/**
 * Hands a capture of the receipt camera on to its upload screen on the UI thread: the cropped page where the
 * document's edges were found, else the picture as taken.
 */
public final class ImageResultRunnable implements Runnable {
    public final int kind;
    public final ImageBitmapModel model;
    public final Object target;

    public ImageResultRunnable(int kind, ImageBitmapModel model, Object target) {
        this.kind = kind;
        this.model = model;
        this.target = target;
    }

    @Override
    public final void run() {
        ReceiptCameraFragment fragment = (ReceiptCameraFragment) this.target;
        ReceiptPhotoUploadActivity activity = fragment.getUploadActivity();
        if (activity == null || model == null) {
            return;
        }
        Bitmap page = model.isCropped() && model.getCroppedBitmap() != null ? model.getCroppedBitmap() : model.getUnCroppedBitmap();
        activity.onImageCaptured(page);
    }
}
