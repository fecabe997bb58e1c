/*
 * Hands image metadata to a page callback once a crop finishes, whether the crop succeeded or
 * failed. The metadata and the callback are both fixed at construction.
 */
package app.camera;

import com.zoho.scanner.edgev2.crop.CroppedImageInfo;
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener;
import com.zoho.scanner.edgev2.models.ImageMetaData;

public final class CropResultListener implements ZImageCropProgressListener.ImageCroppedListener {
    public final ImageMetaData imageMetaData;
    public final CameraFragment.PageAdder resultCallback;

    public CropResultListener(CameraFragment.PageAdder pageAdder, ImageMetaData imageMetaData) {
        this.resultCallback = pageAdder;
        this.imageMetaData = imageMetaData;
    }

    @Override // com.zoho.scanner.edgev2.crop.ZImageCropProgressListener.ImageCroppedListener
    public final void imageCroppedFailed() {
        // On failure the cropped path is pointed at the uncropped file, so the added page still
        // has a usable image path.
        ImageMetaData imageMetaData = this.imageMetaData;
        imageMetaData.setCroppedImagePath(imageMetaData.getUnCroppedImagePath());
        CameraFragment.PageAdder pageAdder = this.resultCallback;
        pageAdder.onImageAdded(imageMetaData);
    }

    @Override // com.zoho.scanner.edgev2.crop.ZImageCropProgressListener.ImageCroppedListener
    public final void imageCroppedSuccess(CroppedImageInfo croppedImageInfo) {
        // On success the metadata is forwarded unchanged, with the cropped path it already
        // carries.
        CameraFragment.PageAdder pageAdder = this.resultCallback;
        ImageMetaData imageMetaData = this.imageMetaData;
        pageAdder.onImageAdded(imageMetaData);
    }
}
