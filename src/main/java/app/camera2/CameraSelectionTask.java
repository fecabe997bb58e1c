/*
 * Runs once the camera provider future is done. It blocks to read the provider, stores it on the
 * CameraXManager, picks the back camera if one exists and otherwise the front, records that choice
 * in cameraFacing, then starts the camera. A failure to read the future is rethrown as
 * RuntimeException, and having neither camera throws IllegalStateException.
 */
package app.camera2;

import com.zoho.scanner.xcamera.CameraXManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraSelectionTask implements Runnable {
    public final CameraXManager cameraXManager;
    public final ListenableFuture cameraProviderFuture;

    public CameraSelectionTask(CameraXManager cameraXManager2, ListenableFuture listenableFuture) {
        this.cameraXManager = cameraXManager2;
        this.cameraProviderFuture = listenableFuture;
    }

    @Override
    public final void run() {
        CameraXManager cameraXManager2 = this.cameraXManager;
        Intrinsics.checkNotNullParameter(cameraXManager2, "this$0");
        ProcessCameraProvider cameraSession;
        try {
            // get blocks until the future completes; its checked exceptions are wrapped so that
            // run can throw them.
            cameraSession = (ProcessCameraProvider) this.cameraProviderFuture.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Stored before the checks, because the front-camera check reads the provider back from
        // this field.
        cameraXManager2.cameraProvider = cameraSession;
        int i2;
        // Prefer the back camera (1), fall back to the front camera (0).
        select: {
            if (cameraSession != null) {
                try {
                    // A facing the provider cannot find, or cannot read, counts as unavailable.
                    if (cameraSession.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                        i2 = 1;
                        break select;
                    }
                } catch (CameraInfoUnavailableException unused) {
                }
            }
            // Re-reads the provider from the manager field set above, so it is the same provider
            // unless something changed the field in between.
            ProcessCameraProvider cameraSession2 = cameraXManager2.cameraProvider;
            if (cameraSession2 != null) {
                try {
                    if (cameraSession2.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                        i2 = 0;
                        break select;
                    }
                } catch (CameraInfoUnavailableException unused) {
                }
            }
            throw new IllegalStateException("Back and front camera are unavailable");
        }
        // Set before startCamera, so the chosen facing is in place when the camera starts.
        cameraXManager2.cameraFacing = i2;
        cameraXManager2.startCamera();
    }
}
