/*
 * Satisfies the crop progress listener with callbacks that ignore both outcomes, including any
 * failure message.
 */
package app.receipt.ui;

import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener;

public final class CropLoadListener implements ZImageCropProgressListener.ImageLoadedListener {
    @Override
    public final void imageLoadedFailed(String str) {
    }

    @Override
    public final void imageLoadedSuccess() {
    }
}
