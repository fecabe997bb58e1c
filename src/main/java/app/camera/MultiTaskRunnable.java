package app.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.x_2;
import com.bumptech.glide.Glide;
import com.zoho.scanner.ZCameraViewManager;

import glideutil.GlideUtil;

import java.util.concurrent.Semaphore;

/**
 * Shared runnable whose kind chooses the action: 0 stops capture, 1 updates Lottie progress, any
 * other value clears the Glide memory cache.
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
                    zCameraViewManager.stopCapture();
                }
                return;
            case 1:
                Semaphore semaphore = ((LottieDrawable)obj).c0;
                CompositionLayer compositionLayer = ((LottieDrawable)obj).G;
                // With no composition layer there is nothing to update, so the semaphore is never
                // acquired.
                if (compositionLayer == null) {
                    return;
                }
                try {
                    // The semaphore serialises progress updates with drawing; it is released in
                    // finally even if interrupted.
                    semaphore.acquire();
                    boolean buildDrawingCache = LottieDrawable.h0;
                    compositionLayer.setProgress(((LottieDrawable)obj).s.c());
                    if (buildDrawingCache && ((LottieDrawable)obj).a0) {
                        if (((LottieDrawable)obj).d0 == null) {
                            ((LottieDrawable)obj).d0 = new Handler(Looper.getMainLooper());
                            ((LottieDrawable)obj).e0 = new x_2(0, ((LottieDrawable)obj));
                        }
                        ((LottieDrawable)obj).d0.post(((LottieDrawable)obj).e0);
                    }
                } catch (InterruptedException unused) {
                } finally {
                    semaphore.release();
                }
                return;
            default:
                Context context = (Context)obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                Glide glide = Glide.get(context);
                glide.getClass();
                char[] chars = GlideUtil.CHAR_TABLE;
                // The cache is cleared only off the main thread; on the main thread this throws.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    glide.r.f.a().clear();
                    return;
                } else {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
        }
    }
}
