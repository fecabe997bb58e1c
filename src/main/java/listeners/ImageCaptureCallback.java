package listeners;

import com.zoho.scanner.model.ImageBitmapModel;

/**
 * The scanner camera's capture results: the processed capture, the preview frame taken before it is
 * processed, and a failed capture.
 */
public interface ImageCaptureCallback {
    void onImageCaptured(ImageBitmapModel imageBitmapModel);

    /** The capture before processing; screens that show nothing for it leave it as it is. */
    default void onPreviewImageCaptured(ImageBitmapModel imageBitmapModel) {
    }

    void onCaptureError();
}
