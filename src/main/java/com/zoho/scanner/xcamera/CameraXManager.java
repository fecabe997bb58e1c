package com.zoho.scanner.xcamera;

import a0.p0_2;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.r0_2;

import b1.a0_2;
import b1.c1_2;
import b1.g1_2;
import b1.p1_2;
import b1.u1_2;


import com.zoho.scanner.camera.DrawView;

import dt.p_2;

import app.collections.SupplierWrapper;

import listeners.AutoFrameListener;
import fr.BarcodeCallback;
import listeners.FlashListener;
import listeners.ImageCaptureCallback;
import fr.VideoCaptureCallback;

import app.camera2.CameraLifecycleOwner;
import app.camera2.DisplayRotationListener;
import app.camera2.LifecycleOwnerFactory;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import jr.CameraConfig;

import l1.b_2;
import l1.f_2;

import m1.c_2;
import m1.f0_2;
import m1.g_2;
import m1.i_2;
import m1.j_2;
import m1.k_2;
import m1.r_2;
import m1.y_2;

import t0.z_2;

import z0.m1_2;
import z0.n_2;
import z0.t_2;
import z0.w0_2;

/**
 * Camera preview view that binds image and video capture use cases to its own lifecycle owner.
 * resume, pause and stop drive that owner's state.
 */
public final class CameraXManager extends CameraxPreview {
    
    public final boolean enableCrop = true;

    public Context context;

    public HandlerThread backgroundThread;
    public Handler backgroundHandler;

    public y_2<r_2> previewState;

    public w0_2 imageCapture;
    public b_2 camera;
    public f_2 cameraProvider;

    public final p_2 displayManager = p0_2.j(new SupplierWrapper(1, this));

    public final p_2 lifecycleOwner = p0_2.j(LifecycleOwnerFactory.INSTANCE);

    public Boolean videoModeOn;
    public int cameraFacing = 1;

    public ImageCaptureCallback imageCaptureCallback;

    public ExecutorService cameraExecutor;
    public boolean focusProgress;
    public final DisplayRotationListener displayListener = new DisplayRotationListener(this);
    public final FramePollTask backgroundRunnable = new FramePollTask(this);
    public final Handler mainHandler = new Handler();
    public int edgeFrameQueue = 5;
    public FlashListener flashListener;
    public int lensFacing = -1;

    public CameraXManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraXManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CameraXManager(Context context, boolean isVideoModeOn) {
        super(context);
        init(context);
        setIsVideoModeOn(isVideoModeOn);
    }

    @NonNull
    private final DisplayManager getDisplayManager() {
        return (DisplayManager) this.displayManager.getValue();
    }

    @NonNull
    private final CameraLifecycleOwner getCameraXLifeCycleOwner() {
        return (CameraLifecycleOwner) this.lifecycleOwner.getValue();
    }

    private final void setIsVideoModeOn(boolean videoMode) {
        videoModeOn = videoMode;
    }

    private final Boolean getIsVideoModeOn() {
        return videoModeOn;
    }

    @Nullable
    public final VideoCaptureCallback getCameraXVideoCallBack() {
        return null;
    }

    @Nullable
    public final BarcodeCallback getBarcodeDataCallback() {
        return null;
    }

    public final void setCaptionTitle(String text) {
        setMainCaption_text(text);
    }

    private final DisplayMetrics getMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getAutoFitTextureView().getDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    public final void startCamera() {
        DisplayMetrics metrics = this.getMetrics();
        // Long side over short side, so the value is at least 1 whatever the orientation. For
        // example, 2400x1080 gives 2.22.
        double previewRatio = (double)Math.max(metrics.widthPixels, metrics.heightPixels) / (double)Math.min(metrics.widthPixels, metrics.heightPixels);
        // 0 when the screen is closer to 4:3, 1 when it is closer to 16:9
        int previewAspectRatio = Math.abs(previewRatio - 1.3333333333333333) <= Math.abs(previewRatio - 1.7777777777777777) ? 0 : 1;
        int displayRotation = getAutoFitTextureView().getDisplay().getRotation();
        // The capture target is the full real display size in pixels, not the preview's measured
        // size.
        Size resolution = new Size(getMetrics().widthPixels, getMetrics().heightPixels);
        f_2 provider = this.cameraProvider;
        if (provider == null) {
            // cameraProvider must be set before startCamera is called. Otherwise this throws
            // instead of binding.
            throw new IllegalStateException("Camera initialization failed.");
        } else {
            LinkedHashSet<z0.r_2> appConfigResolutionStrategy = new LinkedHashSet<>();
            g1_2 lensFilter = new g1_2();
            // The lens filter uses cameraFacing, which starts at 1 and is flipped by
            // setCameraFacing.
            lensFilter.b = this.cameraFacing;
            appConfigResolutionStrategy.add(lensFilter);
            t_2 cameraConfig = new t_2(0);
            cameraConfig.a = appConfigResolutionStrategy;
            w0_2.b_2 builder = new w0_2.b_2();
            p1_2 extras = builder.a;
            extras.G(c1_2.h, resolution);
            extras.G(c1_2.f, displayRotation);
            extras.G(c1_2.g, displayRotation);
            this.imageCapture = builder.c();
            r0_2 encoderFactory = r_2.y;
            m1.d_2.a_2 mediaSpecBuilder = i_2.a();
            m1.e_2 quality = j_2.f;
            m1.e_2 fallbackQuality = j_2.a;
            c_2 fallbackStrategy = new c_2(fallbackQuality, 3);
            y3.d_2.g(quality, "quality cannot be null");
            boolean contains = j_2.h.contains(quality);
            // The quality must be one of the supported set in j_2.h. The check fails when it is
            // not.
            y3.d_2.c("Invalid quality: " + quality, contains);
            k_2 qualitySelector = new k_2(Arrays.asList(new j_2[]{quality}), fallbackStrategy);
            f0_2 videoSpec = mediaSpecBuilder.a;
            if (videoSpec == null) {
                throw new IllegalStateException("Property \"videoSpec\" has not been set");
            }
            g_2.a_2 videoSpecBuilder = videoSpec.f();
            videoSpecBuilder.a = qualitySelector;
            mediaSpecBuilder.a = videoSpecBuilder.a();
            r_2 videoCapture = new r_2(mediaSpecBuilder.a(), encoderFactory, encoderFactory);
            y_2.c_2 defaultConfig = y_2.v;
            y_2.b_2 config = new y_2.b_2<>(videoCapture);
            this.previewState = new y_2<>(new n1.a_2<>(u1_2.C(config.a)));
            try {
                // Unbinds everything before rebinding, so switching lenses does not leave the old
                // use cases attached.
                provider.b();
                getAutoFitTextureView().setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
                w0_2 preview = this.imageCapture;
                if (preview != null) {
                    preview.y(this.getAutoFitTextureView().getSurfaceProvider());
                }
                this.camera = provider.a(
                        this.getCameraXLifeCycleOwner(),
                        cameraConfig,
                        this.imageCapture,
                        previewState
                );
            } catch (Exception e1) {
                // A binding failure is only logged. camera then keeps its previous value, or stays
                // null.
                Log.e("Video", "Use case binding failed", e1);
            }
        }
    }

    public final void init(Context context) {
        this.context = context;
        this.cameraExecutor = Executors.newSingleThreadExecutor();
        // A null handler delivers display callbacks on the calling thread's looper. The listener
        // is unregistered in onDetachedFromWindow.
        this.getDisplayManager().registerDisplayListener(this.displayListener, (Handler) null);
        this.getAutoFitTextureView().post(new androidx.fragment.app.j_2(1, this));
    }

    public final void resume() {
        // Lifecycle states must advance in order, so STARTED is set before RESUMED.
        getCameraXLifeCycleOwner().lifecycleRegistry.i(Lifecycle.State.STARTED);
        getCameraXLifeCycleOwner().lifecycleRegistry.i(Lifecycle.State.RESUMED);
        // A fresh thread is created on every resume, so the isAlive check always passes. Each
        // pause or stop must quit the previous thread first.
        this.backgroundThread = new HandlerThread("CameraBackground");
        if (!this.backgroundThread.isAlive()) {
            HandlerThread thread = this.backgroundThread;
            if (thread != null) {
                thread.start();
                HandlerThread startedThread = this.backgroundThread;
                if (startedThread != null) {
                    Looper looper = startedThread.getLooper();
                    this.setMBackgroundHandler(new Handler(looper));
                    Handler handler = this.getMBackgroundHandler();
                    handler.post(this.backgroundRunnable);

                } else {
                    throw new UnsupportedOperationException("mBackgroundThread is not initialized");
                }
            } else {
                throw new UnsupportedOperationException("mBackgroundThread is not initialized");
            }
        }
    }

    public final void pause() {
        stopBackgroundThread();
        getCameraXLifeCycleOwner().lifecycleRegistry.i(Lifecycle.State.STARTED);
        setFlashEnabled(false);
    }

    public final void stop() {
        stopBackgroundThread();
        getCameraXLifeCycleOwner().lifecycleRegistry.i(Lifecycle.State.CREATED);
        setFlashEnabled(false);
    }

    public final void stopBackgroundThread() {
        HandlerThread thread = this.backgroundThread;
        if (thread != null) {
            if (thread.isAlive()) {
                HandlerThread thread1 = this.backgroundThread;
                if (thread1 != null) {
                    // quitSafely lets the messages already queued run, and join then waits for the
                    // thread to end, so the background work has finished when this returns.
                    thread1.quitSafely();
                } else {
                    throw new UnsupportedOperationException("mBackgroundThread is not initialized");
                }
                try {
                    HandlerThread thread2 = this.backgroundThread;
                    if (thread2 != null) {
                        thread2.join();
                    } else {
                        throw new UnsupportedOperationException("mBackgroundThread is not initialized");
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // Calling pause or stop before any resume throws, because no thread exists yet.
            throw new UnsupportedOperationException("mBackgroundThread is not initialized");
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        getCameraXLifeCycleOwner().lifecycleRegistry.i(Lifecycle.State.CREATED);
        ExecutorService executor = cameraExecutor;
        if (executor != null) {
            // Shuts down the single-thread executor made in init. A later call that submits to it
            // would be rejected.
            executor.shutdown();
        } else {
            throw new UnsupportedOperationException("cameraExecutor is not initialized");
        }
        setFlashEnabled(true);
        getDisplayManager().unregisterDisplayListener(displayListener);
        super.onDetachedFromWindow();
    }

    public final int getCameraMode() {
        Context currentContext = this.context;
        if (currentContext != null) {
            return CameraConfig.getCameraMode(currentContext);
        } else {
            throw new UnsupportedOperationException("mContext is not initialized");
        }
    }

    private final void setCameraErrorCall(String permission) {
        ImageCaptureCallback callback = imageCaptureCallback;
        if (callback != null) {
            callback.onCameraError();
        }
        Runnable task = new androidx.fragment.app.h_2(1, this);
        // Posts a follow-up task to the main thread 100 ms after the error callback fires.
        mainHandler.postDelayed(task, 100);
    }

    @Nullable
    public final ImageCaptureCallback getImageCaptureCallback() {
        return imageCaptureCallback;
    }

    public final void setImageCaptureCallback(@Nullable ImageCaptureCallback imageCaptureCallback) {
        this.imageCaptureCallback = imageCaptureCallback;
    }

    public final void setBarcodeCallback(BarcodeCallback barcodeCallback) {

    }

    public final void setAutoFrameListener(AutoFrameListener cameraAutoFrameTrigger) {

    }

    public final void setCameraMode(int cameraMode) {
        Context currentContext;
        if (this.context != null) {
            currentContext = this.context;
        } else {
            throw new UnsupportedOperationException("mContext is not initialized");
        }
        CameraConfig.setCameraMode(currentContext, cameraMode);
        DrawView drawView = this.drawView;
        drawView.showIndicator = false;
        setPath(null);
        drawView.invalidate();
        // Visibility 0 is VISIBLE and 8 is GONE. The caption is hidden first and then shown again
        // only for mode 2, so every other mode ends up with it hidden.
        if (this.captionContainer.getVisibility() == 0) {
            setTextLayoutVisibility(8);
        }

        if (cameraMode == 2) {
            if (this.captionContainer.getVisibility() != 0 && CameraConfig.getCameraMode(getContext()) == 2) {
                setTextLayoutVisibility(0);
            }
        }
        if(flashListener != null){
            flashListener.onFlashChanged();
        }

    }

    public final void setCameraFacing(int cameraFacing) {
        f_2 provider = this.cameraProvider;
        if (provider != null) {
            // the default back camera must be available
            try {
                // Returns without changes if the default back camera cannot be resolved from the
                // available cameras.
                t_2.c.d(provider.d.a.a());
            } catch (IllegalArgumentException e) {
                return;
            }
            f_2 currentProvider = this.cameraProvider;
            if (currentProvider != null) {
                int facing;
                // the default front camera must be available too
                try {
                    t_2.b.d(currentProvider.d.a.a());
                    // Toggles between the two facings: 0 becomes 1, and anything else becomes 0.
                    facing = cameraFacing == 0 ? 1 : 0;
                } catch (IllegalArgumentException e) {
                    return;
                }
                this.cameraFacing = facing;
                // Rebinds the use cases so the new lens takes effect.
                startCamera();
            }
        }
    }

    public final void setEdgeFrameQueue(int edgeFrameQueue) {
        this.edgeFrameQueue = edgeFrameQueue;
    }

    public final void setFlashEnabled(boolean flashEnabled) {
        b_2 currentCamera = this.camera;
        boolean engagementManager;
        z_2 cameraInfo;
        if (currentCamera != null && (cameraInfo = currentCamera.t.r.m()) != null) {
            // The flash is only driven, and the setting only saved, when the bound camera reports
            // a flash unit. Otherwise the call does nothing.
            engagementManager = x0.d_2.a(cameraInfo.b);
        } else {
            engagementManager = false;
        }

        if (engagementManager) {
            n_2 cameraControl;
            // In camera mode 2 the torch goes through the bound camera's control. Every other mode
            // uses the control of the video capture's camera.
            if (this.getCameraMode() == 2) {
                b_2 boundCamera = this.camera;
                if (boundCamera != null) {
                    cameraControl = boundCamera.t.r.g();
                    if (cameraControl != null) {
                        cameraControl.d(flashEnabled);
                    }
                }
            } else {
                m1_2 previewState;
                a0_2 pi;
                if (Boolean.TRUE.equals(getIsVideoModeOn()) && flashEnabled) {
                    previewState = this.previewState;
                    if (previewState != null) {
                        pi = previewState.a();
                        cameraControl = pi != null ? pi.a(): null;
                        if (cameraControl != null) {
                            cameraControl.d(flashEnabled);
                        }
                    }

                } else {
                    previewState = this.previewState;
                    if (previewState != null) {
                        pi = previewState.a();
                        cameraControl = pi != null ? pi.a(): null;
                        if (cameraControl != null) {
                            cameraControl.d(flashEnabled);
                        }
                    }
                }
            }

            Context currentContext = this.context;
            if (currentContext != null) {
                // Stores the flash setting only after the control call, and only when a flash is
                // present.
                CameraConfig.setFlashEnabled(currentContext, flashEnabled);
                return;
            }

            throw new UnsupportedOperationException("mContext is not initialized");
        }
    }

    public final void setFlashListener(@NonNull FlashListener flashListener) {
        this.flashListener = flashListener;
    }

    public final void setFocusProgress(boolean focusProgress) {
        this.focusProgress = focusProgress;
    }

    public final void setVideoCaptureCallBack(VideoCaptureCallback videoCaptureCallBack) {

    }

    public final boolean getEnableCrop() {
        return this.enableCrop;
    }

    public final int getEdgeFrameQueue() {
        return this.edgeFrameQueue;
    }

    public final boolean getFocusProgress() {
        return focusProgress;
    }

    @NonNull
    public final Handler getMBackgroundHandler() {
        Handler handler = this.backgroundHandler;
        if (handler != null) {
            return handler;
        } else {
            // Throws until resume has created the background handler.
            throw new UnsupportedOperationException("mBackgroundHandler is not initialized");
        }
    }

    public final void setMBackgroundHandler(@NonNull Handler handler) {
        this.backgroundHandler = handler;
    }

    public final void setAutoCapture(boolean autoCapture) {

    }

    /**
     * Runs tasks on the given Handler's thread. When the handler's looper has quit, post returns
     * false, and this becomes a RejectedExecutionException.
     */
    public static final class HandlerExecutor implements Executor {

        @NonNull
        public final Handler handler;

        public HandlerExecutor(@NonNull Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void execute(@NonNull Runnable runnable) {
            if (!this.handler.post(runnable)) {
                throw new RejectedExecutionException(this.handler + " is shutting down");
            }
        }
    }

    /**
     * Polls the frame listeners every 200 ms on the camera's background thread (the shrinker had
     * merged it into app.lock.DelayedTask).
     */
    public static final class FramePollTask implements Runnable {
        public final CameraXManager target;

        public FramePollTask(CameraXManager target) {
            this.target = target;
        }

        @Override
        public final void run() {
            // The loop body is empty, so this only iterates over the listeners.
            for (frame.FrameListener listener : (java.util.ArrayList<frame.FrameListener>) app.scan2.ScanManager.getInstance().frameListeners) {
            }
            // polls again every 200 ms on the camera's background thread
            target.getMBackgroundHandler().postDelayed(this, 200L);
        }
    }
}
