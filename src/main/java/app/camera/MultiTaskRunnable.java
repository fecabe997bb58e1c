/*
 * Takes an untyped payload that each branch casts: a CameraFragment for the capture stop and a
 * Context for the cache clear. A wrong payload type throws ClassCastException.
 */
package app.camera;

import android.content.Context;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.zoho.scanner.ZCameraViewManager;


/**
 * Shared runnable whose kind chooses the action: 0 stops capture, any other value clears the Glide
 * disk cache.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public MultiTaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                CameraFragment this$0 = (CameraFragment)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ZCameraViewManager zCameraViewManager = this$0.cameraManager;
                if (zCameraViewManager != null) {
                    // A null manager makes the stop a no-op.
                    zCameraViewManager.stopCapture();
                }
                return;
            default:
                Context context = (Context)obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                Glide glide = Glide.get(context);
                glide.getClass();
                // Glide's disk cache clear must run on a background thread. On the main thread,
                // this branch throws IllegalArgumentException, so it must be scheduled off the
                // main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    glide.clearDiskCache();
                    return;
                } else {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
        }
    }
}
