package app.camera2;

import com.zoho.scanner.xcamera.CameraXManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.util.concurrent.ListenableFuture;

import app.camerax.CameraSession;

import app.selector.FlagHolder;

public final class CameraSelectionTask implements Runnable {
    public final CameraXManager cameraXManager;
    public final ListenableFuture cameraProviderFuture;

    public CameraSelectionTask(CameraXManager cameraXManager2, ListenableFuture listenableFuture) {
        this.cameraXManager = cameraXManager2;
        this.cameraProviderFuture = listenableFuture;
    }

    @Override
    public final void run() {
        // Read only for the static access; the value is unused.
        int i = CameraXManager.VERSION;
        CameraXManager cameraXManager2 = this.cameraXManager;
        Intrinsics.checkNotNullParameter(cameraXManager2, "this$0");
        // get() blocks until the provider future completes, so this must run off a thread that the
        // future depends on.
        CameraSession cameraSession = (CameraSession) this.cameraProviderFuture.get();
        cameraXManager2.cameraProvider = cameraSession;
        int i2;
        // Prefer the back camera (1), fall back to the front camera (0).
        select: {
            if (cameraSession != null) {
                FlagHolder flagHolder = FlagHolder.BACK;
                try {
                    // filter throws IllegalArgumentException when no camera matches, which counts
                    // as this facing being unavailable.
                    flagHolder.filter(cameraSession.cameraX.cameraRepository.getCameras());
                    i2 = 1;
                    break select;
                } catch (IllegalArgumentException unused) {
                }
            }
            // Re-read from the manager field set above; it is the same session.
            CameraSession cameraSession2 = cameraXManager2.cameraProvider;
            if (cameraSession2 != null) {
                FlagHolder flagHolder2 = FlagHolder.FRONT;
                try {
                    flagHolder2.filter(cameraSession2.cameraX.cameraRepository.getCameras());
                    i2 = 0;
                    break select;
                } catch (IllegalArgumentException unused) {
                }
            }
            // Reached only when neither facing matched; startCamera is not called.
            throw new IllegalStateException("Back and front camera are unavailable");
        }
        cameraXManager2.cameraFacing = i2;
        cameraXManager2.startCamera();
    }
}
