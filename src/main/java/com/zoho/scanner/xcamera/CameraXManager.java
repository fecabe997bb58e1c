/*
 * Camera view that drives CameraX through its own lifecycle owner. Each constructor runs init().
 * init() creates a single-thread executor, registers a display listener and posts CameraSetupTask
 * to the preview view; that task requests the camera provider and hands it to CameraSelectionTask
 * on the main thread. startCamera() builds a Preview and a VideoCapture use case and binds both to
 * the lifecycle owner. resume(), pause(), stop() and onDetachedFromWindow() move that owner
 * between RESUMED, STARTED and CREATED. resume() also starts a background thread on which
 * FramePollTask repeats until pause() or stop() quits it.
 */
package com.zoho.scanner.xcamera;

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
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.google.common.util.concurrent.ListenableFuture;
import com.zoho.scanner.camera.DrawView;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.collections.SupplierWrapper;

import listeners.AutoFrameListener;
import listeners.BarcodeCallback;
import listeners.FlashListener;
import listeners.ImageCaptureCallback;
import listeners.VideoCaptureCallback;

import app.camera2.CameraLifecycleOwner;
import app.camera2.CameraSelectionTask;
import app.camera2.DisplayRotationListener;
import app.camera2.LifecycleOwnerFactory;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import config.CameraConfig;

public final class CameraXManager extends CameraxPreview {
    
    public final boolean enableCrop = true;

    public Context context;

    public HandlerThread backgroundThread;
    public Handler backgroundHandler;

    /**
     * Video use case created by each startCamera(). Outside camera mode 2, setFlashEnabled reaches
     * the torch through the camera this use case is bound to.
     */
    public VideoCapture<Recorder> previewState;

    /**
     * Holds the Preview use case, which renders into the preview view's surface provider.
     */
    public Preview imageCapture;
    /**
     * Camera returned by the last successful bind, and null before the first one. setFlashEnabled
     * checks it for a flash unit.
     */
    public Camera camera;
    /**
     * Must be set before startCamera() runs; otherwise startCamera() throws IllegalStateException.
     */
    public ProcessCameraProvider cameraProvider;

    /**
     * Resolved on the first getDisplayManager() call; the Kotlin lazy keeps that value afterwards.
     */
    public final Lazy displayManager = LazyKt.lazy(new SupplierWrapper(1, this));

    /**
     * Owner that startCamera() binds the use cases to. CameraX keeps the camera open while its
     * lifecycleRegistry is STARTED or later and closes it at CREATED.
     */
    public final Lazy lifecycleOwner = LazyKt.lazy(LifecycleOwnerFactory.INSTANCE);

    /**
     * Null unless the (Context, boolean) constructor set it; setFlashEnabled treats null the same
     * as false.
     */
    public Boolean videoModeOn;
    /**
     * Lens passed to requireLensFacing: 1 is CameraSelector.LENS_FACING_BACK and 0 is
     * LENS_FACING_FRONT.
     */
    public int cameraFacing = 1;

    public ImageCaptureCallback imageCaptureCallback;

    public ExecutorService cameraExecutor;
    public boolean focusProgress;
    public final DisplayRotationListener displayListener = new DisplayRotationListener(this);
    public final FramePollTask backgroundRunnable = new FramePollTask(this);
    /**
     * No-argument Handler, bound to the looper of the thread that constructs this view.
     */
    public final Handler mainHandler = new Handler();
    public int edgeFrameQueue = 5;
    public FlashListener flashListener;
    /**
     * Holds -1 until CameraSetupTask stores the preview display's id here.
     */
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
        // getDisplay() returns null while the view is detached, so this works only once the view
        // is attached to a window.
        getAutoFitTextureView().getDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    public final void startCamera() {
        DisplayMetrics metrics = this.getMetrics();
        double previewRatio = (double)Math.max(metrics.widthPixels, metrics.heightPixels) / (double)Math.min(metrics.widthPixels, metrics.heightPixels);
        // 0 when the screen is closer to 4:3, 1 when it is closer to 16:9
        int previewAspectRatio = Math.abs(previewRatio - 1.3333333333333333) <= Math.abs(previewRatio - 1.7777777777777777) ? 0 : 1;
        int displayRotation = getAutoFitTextureView().getDisplay().getRotation();
        // Target resolution is the full physical display size from getRealMetrics, in the current
        // orientation.
        Size resolution = new Size(getMetrics().widthPixels, getMetrics().heightPixels);
        ProcessCameraProvider provider = this.cameraProvider;
        if (provider == null) {
            throw new IllegalStateException("Camera initialization failed.");
        } else {
            CameraSelector cameraConfig = new CameraSelector.Builder().requireLensFacing(this.cameraFacing).build();
            this.imageCapture = new Preview.Builder()
                    .setTargetResolution(resolution)
                    .setTargetRotation(displayRotation)
                    .build();
            // The highest quality the camera offers, else the nearest below or above SD.
            QualitySelector qualitySelector = QualitySelector.from(Quality.HIGHEST, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD));
            Recorder recorder = new Recorder.Builder().setQualitySelector(qualitySelector).build();
            this.previewState = VideoCapture.withOutput(recorder);
            try {
                // Clears earlier bindings, so a restart such as the one from setCameraFacing
                // replaces the old use cases instead of adding to them.
                provider.unbindAll();
                // COMPATIBLE mode makes PreviewView render through a TextureView.
                getAutoFitTextureView().setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
                Preview preview = this.imageCapture;
                if (preview != null) {
                    // The surface provider is attached before binding, so frames reach the view as
                    // soon as the camera starts.
                    preview.setSurfaceProvider(this.getAutoFitTextureView().getSurfaceProvider());
                }
                this.camera = provider.bindToLifecycle(
                        this.getCameraXLifeCycleOwner(),
                        cameraConfig,
                        this.imageCapture,
                        previewState
                );
            } catch (Exception e1) {
                // Binding errors are only logged. After unbindAll, camera still holds the
                // reference from the previous bind.
                Log.e("Video", "Use case binding failed", e1);
            }
        }
    }

    public final void init(Context context) {
        this.context = context;
        // Executor owned by this view; onDetachedFromWindow shuts it down.
        this.cameraExecutor = Executors.newSingleThreadExecutor();
        // With a null handler, callbacks arrive on the calling thread's looper.
        // onDetachedFromWindow removes this registration.
        this.getDisplayManager().registerDisplayListener(this.displayListener, (Handler) null);
        // View.post defers the setup until the view is attached, so getDisplay() in
        // CameraSetupTask has a display to return.
        this.getAutoFitTextureView().post(new CameraSetupTask(this));
    }

    public final void resume() {
        // Moving the owner to STARTED and then RESUMED lets CameraX open the bound camera.
        getCameraXLifeCycleOwner().lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        getCameraXLifeCycleOwner().lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        // A new thread is made on each call. An unstarted thread is never alive, so the start
        // branch below always runs and its null checks cannot fail.
        this.backgroundThread = new HandlerThread("CameraBackground");
        if (!this.backgroundThread.isAlive()) {
            HandlerThread thread = this.backgroundThread;
            if (thread != null) {
                thread.start();
                HandlerThread startedThread = this.backgroundThread;
                if (startedThread != null) {
                    // getLooper() blocks until the started thread has prepared its looper.
                    Looper looper = startedThread.getLooper();
                    this.setMBackgroundHandler(new Handler(looper));
                    Handler handler = this.getMBackgroundHandler();
                    // Starts the poll loop, since FramePollTask re-posts itself on this same
                    // handler.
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
        // Throws UnsupportedOperationException if resume() has never run, because backgroundThread
        // is still null.
        stopBackgroundThread();
        // STARTED keeps the camera bound and open; stop() goes down to CREATED instead, which
        // closes it.
        getCameraXLifeCycleOwner().lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // When the camera has a flash, this turns the torch off and stores false in CameraConfig.
        setFlashEnabled(false);
    }

    public final void stop() {
        stopBackgroundThread();
        getCameraXLifeCycleOwner().lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        setFlashEnabled(false);
    }

    public final void stopBackgroundThread() {
        HandlerThread thread = this.backgroundThread;
        if (thread != null) {
            if (thread.isAlive()) {
                HandlerThread thread1 = this.backgroundThread;
                if (thread1 != null) {
                    // quitSafely runs the messages already due and drops later ones.
                    // FramePollTask's pending delayed re-post is dropped, so the loop ends.
                    thread1.quitSafely();
                } else {
                    throw new UnsupportedOperationException("mBackgroundThread is not initialized");
                }
                try {
                    HandlerThread thread2 = this.backgroundThread;
                    if (thread2 != null) {
                        // Waits for the thread to finish. If this wait is interrupted, the trace
                        // is printed and the thread may still be running.
                        thread2.join();
                    } else {
                        throw new UnsupportedOperationException("mBackgroundThread is not initialized");
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        } else {
            throw new UnsupportedOperationException("mBackgroundThread is not initialized");
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // CREATED makes CameraX close the camera for this owner.
        getCameraXLifeCycleOwner().lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        ExecutorService executor = cameraExecutor;
        if (executor != null) {
            executor.shutdown();
        } else {
            throw new UnsupportedOperationException("cameraExecutor is not initialized");
        }
        setFlashEnabled(false);
        getDisplayManager().unregisterDisplayListener(displayListener);
        super.onDetachedFromWindow();
    }

    public final int getCameraMode() {
        Context currentContext = this.context;
        if (currentContext != null) {
            // Reads the camera type through captionHelper for this context. Type 2 selects the
            // Camera-based torch path in setFlashEnabled.
            return captionHelper.getCameraType(currentContext);
        } else {
            throw new UnsupportedOperationException("mContext is not initialized");
        }
    }

    private final void setCameraErrorCall(String permission) {
        ImageCaptureCallback callback = imageCaptureCallback;
        if (callback != null) {
            callback.onCaptureError();
        }
        // The capture callback hears of the error first; then the focus reset is queued on
        // mainHandler.
        Runnable task = new FocusResetTask(this);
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
        CameraConfig.setCameraType(currentContext, cameraMode);
        DrawView drawView = this.drawView;
        // Hides the indicator and clears the drawn path, so no outline from the previous mode
        // stays on screen.
        drawView.showIndicator = false;
        setPath(null);
        drawView.invalidate();
        // 0 and 8 are View.VISIBLE and View.GONE. A visible caption is hidden on every mode change
        // and shown again only for mode 2 when captionHelper also reports type 2.
        if (this.captionContainer.getVisibility() == 0) {
            setTextLayoutVisibility(8);
        }

        if (cameraMode == 2) {
            if (this.captionContainer.getVisibility() != 0 && captionHelper.getCameraType(getContext()) == 2) {
                setTextLayoutVisibility(0);
            }
        }
        if(flashListener != null){
            // The listener is told after every mode change, because setFlashEnabled picks its
            // torch path by whether the mode is 2.
            flashListener.onFlashChanged();
        }

    }

    /**
     * Toggles the lens: an argument of 0 selects 1 (back) and any other value selects 0 (front).
     * For example, passing the current value 1 switches to the front camera.
     */
    public final void setCameraFacing(int cameraFacing) {
        ProcessCameraProvider provider = this.cameraProvider;
        // Nothing happens without a provider, or when the default back or front camera is missing
        // or its info is unavailable.
        if (provider != null) {
            // the default back camera must be available
            try {
                if (!provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) return;
            } catch (CameraInfoUnavailableException e) {
                return;
            }
            ProcessCameraProvider currentProvider = this.cameraProvider;
            if (currentProvider != null) {
                int facing;
                // the default front camera must be available too
                try {
                    if (!currentProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) return;
                    facing = cameraFacing == 0 ? 1 : 0;
                } catch (CameraInfoUnavailableException e) {
                    return;
                }
                this.cameraFacing = facing;
                // Rebinds with the new lens; startCamera() unbinds the old use cases first.
                startCamera();
            }
        }
    }

    public final void setEdgeFrameQueue(int edgeFrameQueue) {
        this.edgeFrameQueue = edgeFrameQueue;
    }

    public final void setFlashEnabled(boolean flashEnabled) {
        Camera currentCamera = this.camera;
        boolean engagementManager;
        if (currentCamera != null) {
            // Without a bound camera or a flash unit the call does nothing, and CameraConfig is
            // not updated.
            engagementManager = currentCamera.getCameraInfo().hasFlashUnit();
        } else {
            engagementManager = false;
        }

        if (engagementManager) {
            CameraControl cameraControl;
            // In mode 2 the torch goes through the bound Camera. Otherwise it goes through the
            // camera the VideoCapture use case is attached to, which is null when that use case is
            // unbound.
            if (this.getCameraMode() == 2) {
                Camera boundCamera = this.camera;
                if (boundCamera != null) {
                    cameraControl = boundCamera.getCameraControl();
                    if (cameraControl != null) {
                        cameraControl.enableTorch(flashEnabled);
                    }
                }
            } else {
                VideoCapture<Recorder> previewState;
                CameraInternal pi;
                if (Boolean.TRUE.equals(getIsVideoModeOn()) && flashEnabled) {
                    previewState = this.previewState;
                    if (previewState != null) {
                        pi = previewState.getCamera();
                        cameraControl = pi != null ? pi.getCameraControl(): null;
                        if (cameraControl != null) {
                            cameraControl.enableTorch(flashEnabled);
                        }
                    }

                } else {
                    previewState = this.previewState;
                    if (previewState != null) {
                        pi = previewState.getCamera();
                        cameraControl = pi != null ? pi.getCameraControl(): null;
                        if (cameraControl != null) {
                            cameraControl.enableTorch(flashEnabled);
                        }
                    }
                }
            }

            Context currentContext = this.context;
            if (currentContext != null) {
                // The requested state is stored only after a torch call was attempted.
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
        // Throws until resume() has created the handler.
        Handler handler = this.backgroundHandler;
        if (handler != null) {
            return handler;
        } else {
            throw new UnsupportedOperationException("mBackgroundHandler is not initialized");
        }
    }

    public final void setMBackgroundHandler(@NonNull Handler handler) {
        this.backgroundHandler = handler;
    }

    public final void setAutoCapture(boolean autoCapture) {

    }

    /**
     * Adapts a Handler to Executor by posting each runnable. post returns false once the handler's
     * looper is quitting, and that is reported as RejectedExecutionException.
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
     * Posted once the preview view is laid out: keeps the id of its display (display changes are
     * matched against it) and asks for the camera provider, which CameraSelectionTask then binds.
     */
    public static final class CameraSetupTask implements Runnable {
        public final CameraXManager target;

        public CameraSetupTask(CameraXManager target) {
            this.target = target;
        }

        @Override
        public final void run() {
            target.lensFacing = target.getAutoFitTextureView().getDisplay().getDisplayId();
            ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(target.context);
            // The provider future completes asynchronously, and CameraSelectionTask then runs on
            // the main thread.
            providerFuture.addListener(new CameraSelectionTask(target, providerFuture), ContextCompat.getMainExecutor(target.context));
        }
    }

    /** Run 100 ms after a camera error: clears the focus-in-progress flag so a new capture can start. */
    public static final class FocusResetTask implements Runnable {
        public final CameraXManager target;

        public FocusResetTask(CameraXManager target) {
            this.target = target;
        }

        @Override
        public final void run() {
            target.focusProgress = false;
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
            for (listeners.FrameListener listener : (java.util.ArrayList<listeners.FrameListener>) app.scan2.ScanManager.getInstance().callback) {
            }
            // polls again every 200 ms on the camera's background thread
            target.getMBackgroundHandler().postDelayed(this, 200L);
        }
    }
}
