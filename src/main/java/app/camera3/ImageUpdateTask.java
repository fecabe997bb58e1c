package app.camera3;

import android.graphics.Bitmap;

import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity;
import com.zoho.scanner.model.ImageBitmapModel;

import app.kotlin.l_2;

public final class ImageUpdateTask implements Runnable {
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
        l_2.g(cameraScreenFragment, "this$0");
        // Cropped and uncropped captures differ only in which bitmap is read before the controls
        // are shown.
        if (imageBitmapModel.isCropped()) {
            ZFCameraViewManagerActivity hostActivity = cameraScreenFragment.activity;
            if (hostActivity != null) {
                imageBitmapModel.getCroppedBitmap();
                imageBitmapModel.getImageID();
                hostActivity.setControlsVisible(true);
            }
            Bitmap unCroppedBitmap = imageBitmapModel.getUnCroppedBitmap();
            l_2.f(unCroppedBitmap, "getUnCroppedBitmap(...)");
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
        l_2.f(unCroppedBitmap3, "getUnCroppedBitmap(...)");
        unCroppedBitmap3.recycle();
    }
}
