/*
 * Runs on the UI thread after a raw capture: it makes the host activity's controls visible and
 * then recycles the model's uncropped bitmap, taking the same steps whether or not the model is
 * cropped.
 */
package app.camera3;

import android.graphics.Bitmap;

import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity;
import com.zoho.scanner.model.ImageBitmapModel;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUpdateTask implements Runnable {
    /**
     * Model from the raw-image callback; run recycles its uncropped bitmap, so that bitmap must
     * not be drawn afterwards.
     */
    public final ImageBitmapModel bitmapModel;
    public final /* synthetic */ CameraScreenFragment fragment;

    public ImageUpdateTask(ImageBitmapModel imageBitmapModel, CameraScreenFragment cameraScreenFragment) {
        this.bitmapModel = imageBitmapModel;
        this.fragment = cameraScreenFragment;
    }

    @Override
    public final void run() {
        ImageBitmapModel imageBitmapModel = this.bitmapModel;
        CameraScreenFragment cameraScreenFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraScreenFragment, "this$0");
        // The getters and getImageID called in both branches have their results discarded; only
        // setControlsVisible has an effect.
        if (imageBitmapModel.isCropped()) {
            ZFCameraViewManagerActivity hostActivity = cameraScreenFragment.activity;
            if (hostActivity != null) {
                imageBitmapModel.getCroppedBitmap();
                imageBitmapModel.getImageID();
                hostActivity.setControlsVisible(true);
            }
            // Recycling happens even with no host activity; a null uncropped bitmap makes
            // checkNotNullExpressionValue throw NullPointerException.
            Bitmap unCroppedBitmap = imageBitmapModel.getUnCroppedBitmap();
            Intrinsics.checkNotNullExpressionValue(unCroppedBitmap, "getUnCroppedBitmap(...)");
            unCroppedBitmap.recycle();
            return;
        }
        ZFCameraViewManagerActivity hostActivity2 = cameraScreenFragment.activity;
        if (hostActivity2 != null) {
            imageBitmapModel.getUnCroppedBitmap();
            imageBitmapModel.getImageID();
            hostActivity2.setControlsVisible(true);
        }
        Bitmap unCroppedBitmap3 = imageBitmapModel.getUnCroppedBitmap();
        Intrinsics.checkNotNullExpressionValue(unCroppedBitmap3, "getUnCroppedBitmap(...)");
        unCroppedBitmap3.recycle();
    }
}
