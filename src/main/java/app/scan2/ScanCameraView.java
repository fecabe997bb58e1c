/*
 * Camera preview that focuses, captures and delivers scanned images. startFocusCapture marks the
 * view busy and runs autoFocusThenCapture, which on a successful focus calls takePicture with
 * CameraSource callbacks that hold this view. BitmapDecodeTask decodes picture bytes off the UI
 * thread and routes the bitmap either through RotateBitmapTask and CaptureResultCallback or
 * through ScanManager's frame listeners. Results reach the client through notifyImageCaptured or
 * handleCapturedModel. The busy flags set when a capture starts are cleared together by
 * scheduleReset, which the capture, error and configuration-change paths post through handler.
 */
package app.scan2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import com.zoho.expense.R;
import com.zoho.scanner.camera.CameraPreview;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.ratio.AspectRatio;

import logging.Logger2;
import animation.AnimationEffect;

import camera.RotateBitmapTask;
import listeners.AutoFrameListener;
import listeners.FlashListener;
import listeners.FrameListener;
import listeners.BarcodeCallback;
import listeners.ImageCaptureCallback;
import listeners.RawImageCallback;
import config.CameraConfig;
import config.CapturedFrame;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ScanCameraView extends CameraPreview implements CameraSource.CameraEventListener {
    public static final int DEFAULT_SCAN_MODE = 0;
    /**
     * Camera wrapper driven by this view; startCamera copies it into the inherited cameraSource,
     * and a failed start releases it and sets it to null, after which startCamera and setScanMode
     * return without effect.
     */
    public CameraSource cameraController;
    /**
     * Value 1 makes setCameraFlash use flash-on instead of torch; BitmapDecodeTask overwrites it
     * with the stored camera mode on each decode.
     */
    public int scanMode;
    /**
     * Target of every scheduleReset post; it is not created here and must be assigned before any
     * reset is scheduled.
     */
    public Handler handler;
    /**
     * Stamped onto each model by handleCapturedModel; a configuration change zeroes it.
     */
    public long imageId;
    public RawImageCallback rawImageCallback;

    /**
     * Set when startFocusCapture begins a capture; cleared by scheduleReset and immediately on a
     * configuration change.
     */
    public boolean captureBusy;
    /**
     * Holds twice the configured frame count; see setEdgeFrameQueue.
     */
    public int edgeFrameQueue;
    public int frameAfterSwitch;
    public int secondsAfterSwitch;
    /**
     * Boxed flag read by processCapturedBitmap; it must be non-null by then because unboxing null
     * throws.
     */
    public Boolean enableCrop;
    /**
     * Used for runOnUiThread and the application context during capture delivery, so it must be
     * set before a picture is taken.
     */
    public Activity activity;
    /**
     * Persists camera type and flash state per Context; getCameraMode and the flash setters read
     * and write through it.
     */
    public CameraConfig cameraModeHelper;
    public FlashListener flashListener;
    /**
     * Scan modes in which handleCapturedModel plays the capture animation; must be non-null
     * whenever animationEnabled is true.
     */
    public ArrayList<Integer> allowedScanModes;

    public boolean animationEnabled;
    /**
     * Told each time startFocusCapture begins a new capture.
     */
    public AutoFrameListener autoFrameListener;
    /**
     * Only ever set here by scheduleReset, which zeroes it.
     */
    public int pendingFrames;

    public ImageCaptureCallback imageCaptureCallback;
    public AnimationEffect animationEffect;

    /**
     * Cleared by scheduleReset and 200 ms after an indicator color is shown.
     */
    public boolean capturing;
    /** Set by a tap to focus; blocks further taps until the next reset. */
    public boolean manualFocusEngaged;
    /**
     * Guards startFocusCapture, so a second call does nothing until a reset or a failed focus
     * clears it; it also lets setCameraFlash proceed when the flash support check fails.
     */
    public boolean focusing;
    public boolean autoCapture;
    /**
     * True while handleCapturedModel is animating a capture; CaptureResultCallback skips
     * notifyImageCaptured while it is set, and AnimationDoneCallback clears it.
     */
    public boolean processing;
    public boolean mirrored;
    /**
     * Rotation handed to frame listeners and RotateBitmapTask; CaptureResultCallback recycles the
     * source bitmap only when this is nonzero.
     */
    public int orientation;

    /**
     * Static entry used by callbacks and tasks; it ends in onCaptureError and a reset after 100
     * ms.
     */
    public static void reportCameraError(ScanCameraView scanView, String message) {
        scanView.setCameraErrorCall(message);
    }

    /**
     * Called from BitmapDecodeTask's background thread, which is why the outline invalidate is
     * posted to the UI thread.
     */
    public static void processCapturedBitmap(ScanCameraView scanView, Bitmap bitmap, Long timestamp) {
        scanView.setPath(null);
        // The cleared outline is redrawn on the UI thread.
        scanView.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanView.drawView.invalidate();
            }
        });

        // With cropping, every non-null listener gets a CapturedFrame carrying the timestamp,
        // application context and rotation, plus a weak reference to this view, and delivery is
        // then up to the listener.
        if (scanView.getEnableCrop()) {
            CapturedFrame<Bitmap> frame = new CapturedFrame<>(bitmap);
            frame.imageId = timestamp;
            frame.context = scanView.activity.getApplicationContext();
            frame.rotation = scanView.orientation;
            for (FrameListener listener : (ArrayList<FrameListener>) ScanManager.getInstance().callback) {
                if (listener != null) {
                    listener.processCapturedFrame(frame, new WeakReference<>(scanView), false);
                }
            }
        } else {
            // Without cropping, each listener's rotateImage returns a model or null; every
            // non-null model is delivered, so two listeners returning models produce two
            // onImageCaptured calls and two resets.
            for (FrameListener listener : (ArrayList<FrameListener>) ScanManager.getInstance().callback) {
                if (listener != null) {
                    ImageBitmapModel model = listener.rotateImage(scanView.orientation, bitmap, timestamp);
                    if (model != null) {
                        scanView.notifyImageCaptured(model);
                    }
                }
            }
        }
    }

    /**
     * Cancels the timer of each registered listener; called on scan mode change, on detach and on
     * configuration change.
     */
    public static void releaseCallbacks() {
        for (FrameListener listener : (ArrayList<FrameListener>) ScanManager.getInstance().callback) {
            if (listener != null) {
                listener.cancelTimer();
            }
        }
    }

    /**
     * Accepts null and already recycled bitmaps, so callers may pass both model bitmaps without
     * checking which exist.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public ScanCameraView(Context context) {
        super(context);
    }

    public void setPreviewFreezeWhileCapture(boolean isEnable) {
    }

    /**
     * Tells the capture callback, if any, that the capture failed, then clears the busy flags
     * after 100 ms so a new capture can start.
     */
    private void setCameraErrorCall(String message) {
        if (imageCaptureCallback != null) {
            imageCaptureCallback.onCaptureError();
        }
        scheduleReset(100);
    }

    /**
     * Reads the camera type stored through cameraModeHelper, not the scanMode field.
     */
    public int getCameraMode() {
        return cameraModeHelper.getCameraType(getContext());
    }

    private void setCameraMode(int scanMode) {
        cameraModeHelper.setCameraType(getContext(), scanMode);
    }

    /**
     * Does nothing when the facing is unchanged; otherwise releases the running source and
     * restarts, and startCamera points cameraSource back at cameraController with the new facing.
     */
    public void setCameraFacing(int facing) {
        if (cameraController.cameraFacing != facing) {
            if (cameraSource != null) {
                cameraSource.release();
            }
            cameraController.cameraFacing = facing;
            startCamera();
        }
    }

    /**
     * Posts one runnable that clears focusing, captureBusy, capturing, pendingFrames and
     * manualFocusEngaged after delay milliseconds; processing and imageId are left alone. Delays
     * used: 0 after decoding, 10 on configuration change, 100 on errors, 500 after delivery.
     * Pending resets are not cancelled, so each posted one runs.
     */
    public void scheduleReset(int delay) {
        final Runnable resetTask = new Runnable() {
            @Override
            public void run() {
                Logger2.debug("ScanTracker", "postDelayed:resetting");
                focusing = false;
                captureBusy = false;
                capturing = false;
                pendingFrames = 0;
                manualFocusEngaged = false;
            }
        };
        handler.postDelayed(resetTask, delay);
    }

    /**
     * Zero selects the default of 5, and the stored value is doubled: 0 gives 10, 3 gives 6.
     */
    public void setEdgeFrameQueue(int edgeFrameQueue) {
        if (edgeFrameQueue == 0) {
            edgeFrameQueue = 5;
        }
        this.edgeFrameQueue = edgeFrameQueue * 2;
    }

    public Boolean getEnableCrop() {
        return enableCrop;
    }

    public int getEdgeFrameQueue() {
        return edgeFrameQueue;
    }

    public int getSecondsAfterSwitch() {
        return secondsAfterSwitch;
    }

    public int getFrameAfterSwitch() {
        return frameAfterSwitch;
    }

    /**
     * Torch keeps the light on continuously, and the chosen state is persisted; with no controller
     * nothing is changed or persisted.
     */
    private void setTorchMode(boolean isEnable) {
        if (cameraController != null) {
            cameraController.setFlashMode(isEnable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            cameraModeHelper.setFlashEnabled(getContext(), isEnable);
        }
    }

    /**
     * Flash-on fires the light only when a picture is taken; the state is persisted as for the
     * torch.
     */
    private void setFlashMode(boolean isEnable) {
        if (cameraController != null) {
            cameraController.setFlashMode(isEnable ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            cameraModeHelper.setFlashEnabled(getContext(), isEnable);
        }
    }

    /**
     * Reports false when there is no camera, no current flash mode, no supported list, or a list
     * holding only off; for example [off] gives false and [off, torch] gives true. A null
     * controller or a failing getParameters is caught and also gives false.
     */
    public boolean getFlashSupported() {
        try {
            Camera camera = cameraController.camera;
            if (camera == null) {
                return false;
            }
            Camera.Parameters params = camera.getParameters();
            if (params.getFlashMode() == null) {
                return false;
            }
            List<String> supportedFlashModes = params.getSupportedFlashModes();
            if (supportedFlashModes == null || supportedFlashModes.isEmpty()) {
                return false;
            }
            return supportedFlashModes.size() != 1 || !supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setAutoFrameListener(AutoFrameListener autoFrameListener) {
        this.autoFrameListener = autoFrameListener;
    }

    public void setCaptionTitle(String title) {
        setMainCaption_text(title);
    }

    public void setBarcodeCallback(BarcodeCallback barcodeCallback) {
    }

    /**
     * Proceeds when flash is reported supported or a focus is in progress; mode 1 uses flash-on
     * for the capture and every other mode uses torch.
     */
    public void setCameraFlash(boolean isEnable) {
        if (getFlashSupported() || focusing) {
            if (scanMode != 1) {
                setTorchMode(isEnable);
            } else {
                setFlashMode(isEnable);
            }
        }
    }

    /**
     * Without a controller the mode is not changed. Otherwise listener timers are cancelled, the
     * caption layout is hidden if visible, and modes 2 and 3 switch to facing 0; mode 2 shows the
     * text layout again when orientationHelper's stored camera type is 2.
     */
    public void setScanMode(int scanMode) {
        if (cameraController == null) {
            return;
        }
        releaseCallbacks();
        if (this.captionContainer.getVisibility() == View.VISIBLE) {
            setTextLayoutVisibility(View.GONE);
        }
        if (scanMode == 2) {
            setCameraFacing(0);
            if (this.captionContainer.getVisibility() != View.VISIBLE) {
                int cameraMode = orientationHelper.getCameraType(getContext());
                if (cameraMode == 2) {
                    setTextLayoutVisibility(View.VISIBLE);
                }
            }
        } else if (scanMode == 3) {
            setCameraFacing(0);
        }
        // flashListener is notified both before the switch and after flash and torch have been
        // forced off and persisted as disabled.
        if (flashListener != null) {
            flashListener.onFlashChanged();
        }
        // The new mode is persisted, both light modes are switched off, and the indicator and
        // outline are cleared.
        this.scanMode = scanMode;
        setCameraMode(this.scanMode);
        setFlashMode(false);
        setTorchMode(false);
        this.drawView.showIndicator = false;
        setPath(null);
        this.drawView.invalidate();
        if (flashListener != null) {
            flashListener.onFlashChanged();
        }
    }

    public void setFlashListener(FlashListener flashListener) {
        this.flashListener = flashListener;
    }

    /**
     * Assigns a static field, so the ratio applies to every CameraPreview instance.
     */
    public void setCameraRatio(AspectRatio aspectRatio) {
        CameraPreview.aspectRatio = aspectRatio;
    }

    public void setAutoCapture(boolean isAutoCapture) {
        autoCapture = isAutoCapture;
    }

    public void setImageCaptureCallback(ImageCaptureCallback imageCaptureCallback) {
        this.imageCaptureCallback = imageCaptureCallback;
    }

    public ImageCaptureCallback getImageCaptureCallback() {
        return imageCaptureCallback;
    }

    public void setCameraRawImageCallBack(RawImageCallback rawImageCallback) {
        this.rawImageCallback = rawImageCallback;
    }

    public BarcodeCallback getBarcodeDataCallback() {
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        // Listener timers are cancelled before the view is detached.
        releaseCallbacks();
        super.onDetachedFromWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The source is released while holding its lock so the release cannot overlap other blocks
        // synchronized on that lock; capture flags are cleared at once and fully reset 10 ms
        // later, then the camera is restarted.
        releaseCallbacks();
        if (cameraSource != null) {
            synchronized (cameraSource.lock) {
                cameraSource.release();
            }
            cameraSource = null;
        }
        if (this.captionContainer.getVisibility() == View.VISIBLE) {
            setTextLayoutVisibility(View.GONE);
        }
        captureBusy = false;
        imageId = 0L;
        scheduleReset(10);
        startCamera();
    }

    /**
     * Installs PreviewFrameCallback once, points the inherited cameraSource at cameraController,
     * copies captionConfig and requests a start. If starting throws, the controller is released
     * under its lock and set to null, so later calls do nothing until a new controller is
     * assigned.
     */
    public void startCamera() {
        if (cameraController != null) {
            try {
                if (cameraController.previewCallback == null) {
                    cameraController.previewCallback = new PreviewFrameCallback(this);
                }
                if (cameraController == null) {
                    if (cameraSource != null) {
                        cameraSource.release();
                    }
                }
                cameraSource = cameraController;
                if (cameraSource != null) {
                    cameraSource.captionConfig = captionConfig;
                    startRequested = true;
                    startCameraSource();
                }
            } catch (Exception e) {
                Logger2.error("ZCameraView", "Unable to start camera source.", e);
                synchronized (cameraController.lock) {
                    cameraController.release();
                }
                cameraController = null;
            }
        }
    }

    /**
     * Stamps imageId on the model, optionally plays the capture animation, then hands the model to
     * onPreviewImageCaptured; with no capture callback both bitmaps are recycled instead.
     */
    public void handleCapturedModel(ImageBitmapModel model) {
        model.setImageID(imageId);
        // The animation shows a mutable copy of the cropped bitmap, or of the uncropped one when
        // no crop exists, so the model's bitmaps stay independent of the copy that
        // AnimationDoneCallback recycles when the effect reports done.
        if (animationEnabled && allowedScanModes.contains(scanMode)) {
            processing = true;
            Bitmap bitmap;
            if (model.getCroppedBitmap() == null) {
                bitmap = model.getUnCroppedBitmap();
            } else {
                bitmap = model.getCroppedBitmap();
            }
            Bitmap bitmap2 = bitmap.copy(bitmap.getConfig(), true);
            // The effect is built once on iconView and reused for later captures; each capture
            // replaces its listener.
            if (animationEffect == null) {
                animationEffect = new AnimationEffect(getContext(), iconView);
            }
            AnimationEffect animationEffect = this.animationEffect;
            AnimationDoneCallback animationCallback = new AnimationDoneCallback(this, bitmap2);
            Animation animation = animationEffect.animation;
            animation.setAnimationListener(animationEffect);
            animationEffect.listener = animationCallback;
            ImageView imageView = animationEffect.imageView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap2);
                imageView.setVisibility(View.VISIBLE);
                imageView.startAnimation(animation);
            }
        }
        if (getImageCaptureCallback() != null) {
            Logger2.debug("ScanTracker", "onPreviewImageCaptured:" + imageId);
            getImageCaptureCallback().onPreviewImageCaptured(model);
        } else {
            recycleBitmap(model.getUnCroppedBitmap());
            recycleBitmap(model.getCroppedBitmap());
        }
        processing = false;
    }

    /**
     * Delivers only when both a callback and a model exist, but always schedules a reset after 500
     * ms, so the busy flags clear even for a null model.
     */
    public void notifyImageCaptured(ImageBitmapModel model) {
        if (getImageCaptureCallback() != null && model != null) {
            Logger2.debug("ScanTracker", "onImageCaptured:" + model.getImageID());
            getImageCaptureCallback().onImageCaptured(model);
        }
        scheduleReset(500);
    }

    /**
     * With neither a capture nor a raw-image callback there is no consumer, so nothing starts.
     */
    public void startFocusCapture() {
        if (getImageCaptureCallback() == null && rawImageCallback == null) {
            return;
        }
        // While a focus is in progress further calls are ignored; otherwise the outline and
        // indicator are cleared, the view is marked busy, autoFrameListener is notified and
        // autofocus starts with capture.
        if (!focusing) {
            this.drawView.showIndicator = false;
            setPath(null);
            this.drawView.invalidate();
            captureBusy = true;
            focusing = true;
            if (autoFrameListener != null) {
                autoFrameListener.onCaptureTriggered();
            }
            Logger2.debug("ScanTracker", "Focus init");
            autoFocusThenCapture(true);
        }
    }

    /**
     * Colors the indicator, then after 200 ms hides it and clears capturing and the outline. new
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one.
     */
    public void setIndicatorSuccessorFailure(int color) {
        this.drawView.indicatorPaint.setColor(color);
        this.drawView.invalidate();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ScanCameraView.this.drawView.showIndicator = false;
                ScanCameraView.this.capturing = false;
                ScanCameraView.this.setPath(null);
                ScanCameraView.this.drawView.invalidate();
            }
        }, 200L);
    }

    /**
     * Focuses, then either captures (isCapture true) or only shows a success or failure indicator
     * color (false). A null controller or an exception while setting up focus reports failure to
     * the same wrapper, so in capture mode the failure path runs and a reset follows.
     */
    public void autoFocusThenCapture(final boolean isCapture) {
        Context context = getContext();
        CameraSource controller = cameraController;
        final FocusResultCallback wrapper = new FocusResultCallback() {
            public void onFocusResult(boolean z) {
                if (isCapture) {
                    // Capture runs under the source lock with fresh shutter and picture callbacks
                    // whose scanListener is this view; a missing camera schedules a reset instead.
                    if (z) {
                        Logger2.debug("ScanTracker", "capture init after focus");
                        ScanCameraView view = ScanCameraView.this;
                        CameraSource source = view.cameraController;
                        synchronized (source.lock) {
                            try {
                                Camera camera = source.camera;
                                if (camera != null) {
                                    CameraSource.ShutterCallback shutterListener = source.new ShutterCallback();
                                    CameraSource.PictureCallback pictureListener = source.new PictureCallback();
                                    pictureListener.scanListener = view;
                                    // takePicture is called only while previewing; otherwise
                                    // nothing is captured and a reset is scheduled.
                                    if (source.previewEnabled) {
                                        camera.takePicture(shutterListener, null, pictureListener);
                                    } else {
                                        view.scheduleReset(100);
                                    }
                                } else {
                                    view.scheduleReset(100);
                                }
                            } catch (Exception e) {
                                // An exception from takePicture goes through reportCameraError,
                                // which notifies onCaptureError and resets after 100 ms.
                                e.printStackTrace();
                                reportCameraError(view, e.getMessage());
                            }
                        }
                    } else {
                        // Failed focus in capture mode shows a short toast (duration 0 is
                        // Toast.LENGTH_SHORT), clears focusing at once so a new attempt can start,
                        // then takes the error path.
                        Toast.makeText(ScanCameraView.this.getContext(), R.string.not_clear, 0).show();
                        focusing = false;
                        reportCameraError(ScanCameraView.this, ScanCameraView.this.getResources().getString(R.string.not_clear));
                    }
                } else {
                    Context context2;
                    int colorRes;
                    // Without capture, success and failure only choose the indicator color
                    // resource.
                    if (z) {
                        context2 = ScanCameraView.this.getContext();
                        colorRes = R.color.indicator_success_color;
                    } else {
                        context2 = ScanCameraView.this.getContext();
                        colorRes = R.color.indicator_failure_color;
                    }
                    int resolve = androidx.core.content.ContextCompat.getColor(context2, colorRes);
                    setIndicatorSuccessorFailure(resolve);
                }
            }
        };
        String manufacturerName = Build.MANUFACTURER;
        try {
            if (controller != null) {
                // On a device whose manufacturer equals the samsung_device string, any running
                // autofocus is cancelled first; on others the focus mode is switched to macro.
                if (manufacturerName.equalsIgnoreCase(context.getResources().getString(R.string.samsung_device))) {
                    synchronized (controller.lock) {
                        Camera camera = controller.camera;
                        if (camera != null) {
                            camera.cancelAutoFocus();
                        }
                    }
                } else {
                    controller.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                }
                // The request carries the manufacturer, context, controller and wrapper to the
                // AutoFocusCallback passed to Camera.autoFocus.
                final FocusRequest request = new FocusRequest(manufacturerName, context, controller, wrapper);
                synchronized (controller.lock) {
                    Camera camera = controller.camera;
                    // If the camera is gone, no autofocus is started and the wrapper is not
                    // called.
                    if (camera != null) {
                        CameraSource.AutoFocusCallback autoFocusListener = controller.new AutoFocusCallback();
                        autoFocusListener.focusCallback = request;
                        camera.autoFocus(autoFocusListener);
                    }
                }
            } else {
                wrapper.onFocusResult(false);
            }
        } catch (Exception e) {
            wrapper.onFocusResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Decodes picture bytes on a background thread and routes the bitmap; all delivery happens in
     * doInBackground, which always returns null. The view is held weakly so a pending task does
     * not keep it alive.
     */
    public static final class BitmapDecodeTask extends AsyncTask<Long, Void, Bitmap> {
        public long timestamp = 0L;
        public final WeakReference<ScanCameraView> scanViewRef;
        public final byte[] data;

        public BitmapDecodeTask(byte[] data, ScanCameraView scanView) {
            this.data = data;
            this.scanViewRef = new WeakReference<>(scanView);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        @SuppressLint("WrongThread")
        public Bitmap doInBackground(Long... params) {
            // The timestamp must be passed as the first execute argument; it becomes the image id
            // downstream.
            timestamp = params[0];
            if (data != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                ScanCameraView scanView = scanViewRef.get();
                // If the view has been collected, the decoded bitmap is recycled and nothing is
                // delivered.
                if (scanView == null) {
                    recycleBitmap(bitmap);
                    return null;
                }
                try {
                    // Busy flags are cleared on the UI thread as soon as decoding finishes, before
                    // delivery.
                    scanView.activity.runOnUiThread(new ScanResetTask(scanView));
                    scanView.scanMode = scanView.getCameraMode();
                    if (scanView.rawImageCallback != null) {
                        bitmap.copy(bitmap.getConfig(), true);
                        // When no capture callback exists, a reset after 100 ms is scheduled here.
                        if (scanView.imageCaptureCallback == null) {
                            scanView.scheduleReset(100);
                        }
                    }
                    if (scanView.imageCaptureCallback != null) {
                        Logger2.debug("ScanTracker", "onPostExecute:" + timestamp);
                        // Stored camera mode 1 rotates asynchronously with RotateBitmapTask and
                        // CaptureResultCallback fills the model; other modes go through
                        // processCapturedBitmap.
                        if (scanView.getCameraMode() == 1) {
                            ImageBitmapModel model = new ImageBitmapModel();
                            CaptureResultCallback resultCallback = new CaptureResultCallback(model, scanView, bitmap);
                            new RotateBitmapTask(scanView.orientation, bitmap, resultCallback).execute(new Long[]{timestamp});
                        } else {
                            processCapturedBitmap(scanView, bitmap, timestamp);
                        }
                    }
                } catch (Exception e) {
                    // Any failure recycles the bitmap and takes the error path, which schedules a
                    // reset.
                    recycleBitmap(bitmap);
                    reportCameraError(scanView, e.getMessage());
                }
            } else {
                // With no bytes there is nothing to decode, so the task cancels itself.
                cancel(true);
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
        }
    }

    /** Told whether the camera's focus attempt succeeded. */
    public interface FocusResultCallback {
        /**
         * Also receives false when no controller exists or focus setup throws, since
         * autoFocusThenCapture reports those as failures.
         */
        void onFocusResult(boolean success);
    }
}
