/*
 * Groups four callback interfaces, each a success and failure pair: a finished crop result, a
 * partial crop bitmap, filter application, and image loading. Only the load failure carries a
 * message.
 */
package com.zoho.scanner.edgev2.crop;

import android.graphics.Bitmap;

public class ZImageCropProgressListener {

    public interface ImageCroppedListener {
        void imageCroppedSuccess(CroppedImageInfo croppedImageInfo);
        void imageCroppedFailed();
    }

    public interface ImageCurrentCroppingPart {
        void imageCroppedPartSuccess(Bitmap bitmap);
        void imageCroppedPartFailed();
    }

    public interface ImageFilterListener {
        void imageFilterSuccess();
        void imageFilterFailed();
    }

    public interface ImageLoadedListener{
        void imageLoadedSuccess();
        void imageLoadedFailed(String message);
    }

}
