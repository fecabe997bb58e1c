package listeners;

import com.zoho.scanner.model.ImageBitmapModel;

/** Receives a capture as the camera took it (its uncropped bitmap, and the cropped one where edges were found). */
public interface RawImageCallback {
    void onRawImageCaptured(ImageBitmapModel imageBitmapModel);
}
