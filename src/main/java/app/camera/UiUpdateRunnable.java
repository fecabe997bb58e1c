/*
 * GalleryImportHandler posts this to the UI thread. For a CameraFragment payload, it shows the
 * preview controls when pages exist, re-enables the capture button and hides a visible progress
 * view. Any kind other than 0 does nothing.
 */
package app.camera;

import app.crop.binding.CropBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared runnable: kind 0 restores the camera UI.
 */
public final class UiUpdateRunnable implements Runnable {
    /**
     * Selects the branch in run. The payload must be a CameraFragment for kind 0.
     */
    public final int kind;
    public final Object payload;

    public UiUpdateRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraFragment this$0 = (CameraFragment)this.payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // With an empty page list, the current controls stay, so a failed first import
                // does not switch to preview.
                if (!this$0.scannedPages.isEmpty()) {
                    this$0.showPreviewControls();
                }
                CropBinding cropBinding = this$0.binding;
                if (cropBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cropBinding.captureButton.setEnabled(true);
                CropBinding cropBinding2 = this$0.binding;
                if (cropBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only a VISIBLE (0) progress view becomes GONE (8).
                if(cropBinding2.progressView.getVisibility() == 0) {
                    CropBinding cropBinding3 = this$0.binding;
                    if (cropBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cropBinding3.progressView.setVisibility(8);
                }
                return;
        }
    }
}
