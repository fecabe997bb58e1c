/*
 * Listener that serves two kinds of fragment. As an auto-frame listener, it reacts to a capture
 * trigger on a CameraFragment: it disables the capture button, turns off auto capture and shows
 * the progress view. As an activity-result callback, it only casts and checks a
 * CmRecordDetailsFragment owner. Use each interface only with the matching fragment type, because
 * each callback casts the same field.
 */
package app.camera;

import androidx.fragment.app.Fragment;

import app.crop.binding.CropBinding;
import app.customfields.CmRecordDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.scanner.ZCameraViewManager;

import listeners.AutoFrameListener;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class CaptureButtonListener implements AutoFrameListener, ActivityResultCallback {
    /**
     * Stored as a plain Fragment. Each callback casts it to the type it expects, and a mismatch
     * throws ClassCastException.
     */
    public final Fragment fragment;

    public CaptureButtonListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        Map it = (Map)obj;
        Intrinsics.checkNotNullParameter((CmRecordDetailsFragment)fragment, "this$0");
    }

    @Override
    public void onCaptureTriggered() {
        CameraFragment this$0 = (CameraFragment)fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // binding is a late-initialised property, so reading it before it is set throws instead of
        // returning null.
        CropBinding cropBinding = this$0.binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The button is disabled first so that a second capture cannot start while this one runs.
        // ResetButtonStateRunnable, UiUpdateRunnable and ImageResultHandler enable it again.
        cropBinding.captureButton.setEnabled(false);
        ZCameraViewManager zCameraViewManager = this$0.cameraManager;
        if (zCameraViewManager != null) {
            zCameraViewManager.disableAutoCapture();
        }
        CropBinding cropBinding2 = this$0.binding;
        if (cropBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only a GONE (8) progress view is switched to VISIBLE (0). An INVISIBLE view is left as
        // it is.
        if(cropBinding2.progressView.getVisibility() == 8) {
            CropBinding cropBinding3 = this$0.binding;
            if (cropBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            cropBinding3.progressView.setVisibility(0);
        }
    }
}
