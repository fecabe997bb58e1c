/*
 * Runnable that returns a CameraFragment's capture UI to idle. It re-enables the capture button
 * and hides the progress view if it is visible, undoing what CaptureButtonListener does when
 * capture is triggered.
 */
package app.camera;

import app.crop.binding.CropBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ResetButtonStateRunnable implements Runnable {
    public final CameraFragment owner;

    public ResetButtonStateRunnable(CameraFragment cameraFragment) {
        this.owner = cameraFragment;
    }

    @Override
    public final void run() {
        CameraFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each binding read is checked, because binding is late-initialised and throws if read
        // before it is set.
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
        // Only a VISIBLE (0) progress view becomes GONE (8). An INVISIBLE view is left as it is.
        if(cropBinding2.progressView.getVisibility() == 0) {
            CropBinding cropBinding3 = this$0.binding;
            if (cropBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            cropBinding3.progressView.setVisibility(8);
        }
    }
}
