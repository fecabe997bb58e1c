/*
 * Groups three listener interfaces for scanner results: processed captured or preview images or a
 * failure message, the unprocessed captured bitmap, and decoded barcode data.
 */
package com.zoho.scanner.listeners;

import android.graphics.Bitmap;

import com.zoho.scanner.model.BarcodeDataModel;
import com.zoho.scanner.model.ImageBitmapModel;

public class ZCameraCallback {

    public interface CameraImageCallback {

        void onImageCaptured(ImageBitmapModel model);

        void onPreviewImageCaptured(ImageBitmapModel model);

        void onImageFailed(String message);

    }

    public interface CameraRawImageCallBack {
        void onRawImageCaptured(Bitmap model);
    }

    public interface BarcodeDataCallback {
        void barcodeSuccess(BarcodeDataModel barcodeDataModel);
    }


}
