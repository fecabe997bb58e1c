/*
 * Drives a camera2 preview and still capture for a scanning view. openCamera picks the camera by
 * facing index, builds a one-image JPEG ImageReader and opens the device while holding cameraLock;
 * CameraStateCallback then calls createCameraPreviewSession, whose session callback starts a
 * repeating preview whose results feed captureCallback. takePicture leads through
 * scheduleStillCapture and StillCaptureRunnable to a single JPEG capture, which returns via
 * ImageAvailableListener and ImageAcquireRunnable to ImageProcessTask for decoding and delivery to
 * frame listeners or the image callback. captureState is shared by captureCallback and those
 * runnables, and stateLock keeps closing and session setup apart. startBackgroundThread must run
 * before openCamera, since the reader, device and preview callbacks use backgroundHandler.
 */
package com.zoho.scanner.cameratwo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;

import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.ratio.AspectRatio;

import camera.CameraUtils;
import camera.RotateBitmapTask;

import app.scan2.ScanManager;

import listeners.AutoFrameListener;
import listeners.BarcodeCallback;
import listeners.CaptionConfig;
import listeners.FlashListener;
import listeners.FrameListener;
import listeners.ImageCaptureCallback;
import listeners.RawImageCallback;

import preview.PreviewSize;

import logging.Logger2;

import config.CapturedFrame;

import scanner.callbacks.AnimationDoneCallback;
import scanner.callbacks.ResetScanRunnable;
import scanner.callbacks.ScanTrackerRunnable;

import animation.AnimationEffect;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.SortedSet;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ZCameraTwoView extends CameraTwoPreview {
    /**
     * Maps display rotation to a base angle used when computing pictureRotateDegree in
     * createCameraPreviewSession, e.g. ROTATION_0 gives 90.
     */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    public final CameraStateCallback cameraStateCallback = new CameraStateCallback(this);
    public final ImageAvailableListener imageAvailableListener = new ImageAvailableListener(this);
    /**
     * One permit guards camera opening: openCamera takes it and CameraStateCallback returns it
     * once the device opens, disconnects or errors. closeCameraSession also takes it, so it waits
     * for a pending open.
     */
    public final Semaphore cameraLock = new Semaphore(1);
    public final int frameAfterSwitch = 10;
    public final int secondsAfterSwitch = 5;
    public int pictureRotateDegree = 0;
    /**
     * Created lazily on the first animated capture and reused afterwards.
     */
    public AnimationEffect captureAnimator;
    /** Which focus modes the camera offers. */
    public final CameraTwoUtils focusController = new CameraTwoUtils();
    public boolean animateCapture;
    /**
     * Raw list checked with contains(currentMode), where the int is boxed to Integer, so it only
     * matches Integer entries.
     */
    public ArrayList animatedModes;
    /**
     * Set by takePicture and checked there, so a second takePicture does nothing while it stays
     * true; it also lets setCamera2FlashEnable run when flash is unsupported.
     */
    public boolean captureFrozen;
    public boolean enableRepeat = true;
    public boolean isClosing;
    public boolean isSwitching;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraCharacteristics cameraCharacteristics;
    public String cameraId;
    public int sensorOrientation;
    public ImageReader imageReader;
    public CaptureRequest previewRequest;
    public CameraDevice cameraDevice;
    public CaptureRequest.Builder previewRequestBuilder;
    public CameraCaptureSession captureSession;
    /**
     * Created by startBackgroundThread when missing and dropped by stopBackgroundThread. It is
     * posted to backgroundHandler in scan modes 2 and 3, and removed whenever the mode changes or
     * a capture animation starts outside mode 1.
     */
    public ScanTrackerRunnable autoFocusRunnable;
    public ImageProcessTask imageProcessTask = null;

    /**
     * Capture step read by captureCallback: 1 waits for focus, 2 and 3 follow the exposure
     * precapture, 4 marks a still capture in progress, and 5 asks the next result to restore the
     * preview. resetRepeatingPreview puts it back to 0, where results are ignored.
     */
    public int captureState = 0;
    public int edgeFrameQueue = 5;
    public int lastMode = 0;
    public boolean autoCapture = false;
    public int scanMode = 1;
    public final CameraCaptureSession.CaptureCallback captureCallback =
        new CameraCaptureSession.CaptureCallback() {

          // Runs for partial and complete results alike, so a step can advance on a partial
          // result; states 0 and 4 fall to the default and do nothing.
          private void handleResult(CaptureResult result) {
            switch (captureState) {
              case 1: {
                // Waiting for the focus to lock before taking the picture
                boolean isAfSupported = focusController.isAutoFocusSupported(cameraCharacteristics);

                // Without auto focus there is nothing to wait for, so control falls through to the
                // capture below.
                if (!isAfSupported) {
                  Logger2.debug("ScanTracker", "Auto focus not supported");
                } else {
                  final Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                  Logger2.debug("ScanTracker", "focus State:" + afState);

                  // A null AF state is likewise treated as ready; any locked state, focused or
                  // not, moves on.
                  if (afState != null) {
                    if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState
                            || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {

                      Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                      Logger2.debug("ScanTracker", "focus State af:" + aeState);

                      captureState = 4;
                    } else {
                      // Focus is still moving: leave captureState at 1 so the next result checks
                      // again.
                      return;
                    }
                  }
                }

                captureState = 4;
                scheduleStillCapture();
                break;
              }
              case 2: {
                // Waiting for the exposure precapture sequence to start
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                // A missing AE state counts as started, so cameras that report none don't stall in
                // state 2.
                if (aeState == null
                        || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                        || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                  captureState = 3;
                }
                break;
              }

              case 3: {
                // Waiting for the exposure precapture sequence to finish
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                // Leaves once precapture is over or the state is unknown, and only then takes the
                // picture.
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                  captureState = 4;
                  scheduleStillCapture();
                }
                break;
              }
              case 5: {
                // State 5 is set by triggerAutoFocus; resetRepeatingPreview sets captureState back
                // to 0, so this runs once per trigger.
                resetRepeatingPreview();
                break;
              }
              default: {
                break;
              }
            }
          }

          @Override
          public void onCaptureCompleted(
                  CameraCaptureSession session,
                  CaptureRequest request,
                  TotalCaptureResult result) {
            handleResult(result);
          }

          @Override
          public void onCaptureProgressed(
                  CameraCaptureSession session,
                  CaptureRequest request,
                  CaptureResult partialResult) {
            handleResult(partialResult);
          }
        };
    public long captureTimestamp = 0L;
    /**
     * Bound to the looper of the thread that constructs the view; used for the delayed
     * ResetScanRunnable posts.
     */
    public final Handler mainHandler = new Handler();
    public AutoFrameListener autoFrameTrigger;
    public PreviewSize previewSize;
    public int cameraFacing = 0;
    /**
     * Serializes restartCamera, startCameraIfClosed and onConfigured, so a session is not
     * installed while the camera is being closed or reopened.
     */
    public final Object stateLock = new Object();
    public boolean capturingImage;
    /** Set by a tap to focus; the focus capture's callback clears it. */
    public boolean manualFocusEngaged;
    /**
     * Default true: after a still capture the repeating preview is not restarted by
     * StillCaptureCallback or by a failed StillCaptureRunnable.
     */
    public boolean previewFreezeWhileCapture = true;
    public final CameraCaptureSession.StateCallback sessionStateCallback =
        new CameraCaptureSession.StateCallback() {

          @Override
          public void onClosed(CameraCaptureSession session) {
            Logger2.debug("ZCameraView2", "CameraCaptureSession.StateCallback onClosed");

            // Only clears the field when the closed session is the current one, so a newer session
            // already stored is kept.
            if (captureSession != null && captureSession.equals(session)) {
              captureSession = null;
            }
          }

          @Override
          public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
            Logger2.debug("ZCameraView2", "CameraCaptureSession.StateCallback onConfigureFailed");

            String errorMessage = "Failed";
            logError(errorMessage);
          }

          @Override
          public void onConfigured(CameraCaptureSession session) {
            Logger2.debug("ZCameraView2", "CameraCaptureSession.StateCallback onConfigured");

            synchronized (stateLock) {
              if (cameraDevice == null) {
                Logger2.debug(
                        "ZCameraView2",
                        "CameraCaptureSession.StateCallback onConfigured mCameraDevice is null = "
                                + (cameraDevice == null ? true : false));

                // Camera was closed before the session could be configured
                return;
              }

              Logger2.debug(
                      "ZCameraView2",
                      "CameraCaptureSession.StateCallback onConfigured captureSession is null = "
                              + (captureSession == null ? true : false));
              // Stored before applyRepeatingSettings, because setCamera2FlashEnable inside it does
              // nothing while captureSession is null.
              captureSession = session;
              try {
                applyRepeatingSettings();
                previewRequest = previewRequestBuilder.build();
                // From here each preview result reaches handleResult through captureCallback.
                captureSession.setRepeatingRequest(
                        previewRequest, captureCallback, backgroundHandler);
              } catch (final CameraAccessException e) {
                e.printStackTrace();
              } catch (Exception e) {
                Logger2.debug("ZCameraView2", "CameraCaptureSession.StateCallback exception " + e.getMessage());
              }
            }
          }
        };
    public ImageCaptureCallback imageCaptureCallback;
    public RawImageCallback rawImageCallback;
    public CaptionConfig imageChooser;
    public FlashListener flashListener;
    public boolean flashSupported;
    public Boolean enableCrop = true;

    /*******************************
     * Init view
     *******************************/
    public ZCameraTwoView(Context context) {
        super(context);
    }

    public ZCameraTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZCameraTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends CONTROL_AF_TRIGGER_CANCEL in a new repeating request and sets captureState to 5, so
     * the next result handled by captureCallback calls resetRepeatingPreview. A missing session or
     * builder throws and is only printed.
     */
    public static void triggerAutoFocus(ZCameraTwoView cameraView) {
        try {

            // Cancel the pending auto-focus trigger and reset the preview afterwards
            cameraView
                    .previewRequestBuilder
                    .set(CaptureRequest.CONTROL_AF_TRIGGER, null);
            cameraView.captureState = 5;

            cameraView
                    .previewRequestBuilder
                    .set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            cameraView.captureSession.setRepeatingRequest(
                    cameraView.previewRequestBuilder.build(), cameraView.captureCallback, cameraView.backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through setCameraErrorCall: the image callback gets onCaptureError and a
     * ResetScanRunnable is posted to mainHandler 100 ms later.
     */
    public static void showCameraError(ZCameraTwoView cameraView, String message) {
        cameraView.setCameraErrorCall(message);
    }

    /**
     * Cancels the timer of every non-null frame listener registered with ScanManager; called
     * before closing the camera, on scan mode changes and when a picture is taken.
     */
    public static void notifyListenersOnStop() {

      ArrayList<FrameListener> frameList = (ArrayList<FrameListener>) ScanManager.getInstance().callback;
      /*Notify to frame listener*/

      for (FrameListener frameListener : frameList) {
        if (frameListener != null) {
          frameListener.cancelTimer();
        }
      }
    }

    /**
     * Null and already recycled bitmaps are skipped, so calling it twice on one bitmap is
     * harmless.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void logError(String message) {
        Logger2.warn("ZCameraView2", message);
    }

    /*******************************
     * Life cycle methods
     *******************************/
    @Override
    public final void onDetachedFromWindow() {
        // Frame listener timers are stopped before the view leaves the window.
        notifyListenersOnStop();
        super.onDetachedFromWindow();
    }

    public BarcodeCallback getBarcodeDataCallback() {
        return null;
    }

    public void setBarcodeCallback(BarcodeCallback barcodeCallback) {}

    /*******************************
     * Getter methods
     *******************************/
    public int getCameraMode() {
        // The mode lives in the controller, keyed by context, and is read again on every call;
        // scanMode is a separate field that setScanMode and ImageProcessTask keep in step.
        return controller.getCameraType(getContext());
    }

    private void setCameraMode(int mode) {
        controller.setCameraType(getContext(), mode);
    }

    public int getEdgeFrameQueue() {
        return edgeFrameQueue;
    }

    public void setEdgeFrameQueue(int edgeFrameQueue) {
        // Zero falls back to the default 5; any other value, negative included, is stored as is.
        this.edgeFrameQueue = edgeFrameQueue != 0 ? edgeFrameQueue : 5;
    }

    public int getViewHeight() {
        return this.getHeight();
    }

    public AutoFrameListener getmAutoFrameTrigger() {
        return autoFrameTrigger;
    }

    public void setmAutoFrameTrigger(AutoFrameListener mAutoFrameTrigger) {
        this.autoFrameTrigger = mAutoFrameTrigger;
    }

    public ImageCaptureCallback getImageCaptureCallback() {
        return imageCaptureCallback;
    }

    public void setImageCaptureCallback(ImageCaptureCallback imageCaptureCallback) {
        this.imageCaptureCallback = imageCaptureCallback;
    }

    /**
     * Grabs the current texture view frame. In portrait it is returned as is; otherwise it is
     * redrawn through the view's transform and the original is recycled, so the caller owns the
     * returned bitmap in both cases.
     */
    public Bitmap getTransformImage() {
        Bitmap bitmap = getAutoFitTextureView().getBitmap();

        if (CameraUtils.isPortrait(getContext())) {
            return bitmap;
        }

        Bitmap rotated =
                Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        getAutoFitTextureView().getTransform(null),
                        true);

        recycleBitmap(bitmap);
        return rotated;
    }

    /*******************************
     * Setter Methods
     *******************************/
    public void setCameraFacing(int facing) {
        // Acts only on a change: the camera is stopped with the old facing, the new index is
        // stored, then startCameraIfClosed reopens it using the index into getCameraIdList, e.g. 1
        // picks the second id.
        if (this.cameraFacing != facing) {
            restartCamera();
            this.cameraFacing = facing;
            startCameraIfClosed();
        }
    }

    /**
     * Returns the preview size chosen for the current aspect ratio
     *
     * @return previewSize
     */
    @Override
    public PreviewSize getPreviewRatioSize() {
        return previewSize;
    }

    /**
     * Order matters: flash is turned off while the old mode still applies, then the new mode is
     * stored, listeners and the overlay are reset, and onScanModeChanged reschedules the scan
     * tracker for the new mode.
     */
    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
        setCamera2FlashEnable(false);
        setCameraMode(scanMode);
        notifyListenersOnStop();
        drawView.showIndicator = false;
        setPath(null);
        drawView.invalidate();
        onScanModeChanged(scanMode);
    }

    public void setCameraRatio(AspectRatio aspectRatio) {
        this.previewRatio = aspectRatio;
    }

    public void setCaptionTitle(String title) {
        setMainCaption_text(title);
    }

    /**
     * Needs an open session and either flash support or a frozen capture. Outside camera type 1
     * the torch is switched at once; in type 1 only the preference is saved, and
     * scheduleStillCapture applies it at capture time.
     */
    public void setCamera2FlashEnable(boolean enable) {
        if (flashSupported || captureFrozen) {
            if (captureSession != null) {
                if (getCameraMode() != 1) {
                    setTorchMode(enable);
                }

                controller.setFlashEnabled(getContext(), enable);
            }
        }
    }

    public int getPictureRotateDegree() {
        return pictureRotateDegree;
    }

    public void setAutoCapture(boolean autoCapture) {
        this.autoCapture = autoCapture;
    }

    public void setPreviewFreezeWhileCapture(boolean previewFreezeWhileCapture) {
        this.previewFreezeWhileCapture = previewFreezeWhileCapture;
    }

    public int getFrameAfterSwitch() {
        return frameAfterSwitch;
    }

    public int getSecondsAfterSwitch() {
        return secondsAfterSwitch;
    }

    public void setCameraRawImageCallBack(RawImageCallback imageCaptureCallback) {
        this.rawImageCallback = imageCaptureCallback;
    }

    public void setFlashListener(FlashListener flashListener) {
        this.flashListener = flashListener;
    }

    public Boolean getEnableCrop() {
        return enableCrop;
    }

    public void setAutoFrameListener(AutoFrameListener autoFrameTrigger) {
        this.autoFrameTrigger = autoFrameTrigger;
    }

    /**
     * The image callback, when set, gets onCaptureError, then a ResetScanRunnable runs on
     * mainHandler 100 ms later.
     */
    private void setCameraErrorCall(String errrorMessage) {
        if (imageCaptureCallback != null) {
            imageCaptureCallback.onCaptureError();
        }

        ResetScanRunnable resetScanRunnable = new ResetScanRunnable(this);
        mainHandler.postDelayed(resetScanRunnable, 100);
    }

    /**
     * With flash support, flash on adds the torch only in camera type 1 and flash off forces
     * FLASH_MODE_OFF; flash on in other types leaves the builder's flash mode alone.
     */
    private void setAutoFlash(CaptureRequest.Builder requestBuilder) {
        if (flashSupported) {
            if (controller.getFlashState(activity)) {
                if (getCameraMode() == 1) {
                    requestBuilder.set(
                            CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                }
            } else {
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            }
        }
    }

    /*****************************
     * Internal helper functions
     *****************************/

    /**
     * Configure the previewrequest builder
     */
    public final void applyRepeatingSettings() {
        // CONTROL_MODE_AUTO makes the camera apply the AF and AE modes set on the builder.
        this.previewRequestBuilder.set(
                CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

        // Continuous picture focus is preferred and plain AUTO is the fallback; a camera with
        // neither keeps the template's AF mode.
        boolean isAfSupported = focusController.isContinuousAutoFocusSupported(cameraCharacteristics);

        if (isAfSupported) {
            this.previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        } else {

            boolean isAfSupported2 = focusController.isAutoFocusSupported(cameraCharacteristics);

            if (isAfSupported2) {
                previewRequestBuilder.set(
                        CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            }
        }

        // This can install a callback-less repeating request through setTorchMode; onConfigured
        // and resetRepeatingPreview call setRepeatingRequest right after, which replaces it with
        // one that reports to captureCallback.
        setCamera2FlashEnable(controller.getFlashState(activity));
    }

    public final void createCameraPreviewSession() {
        Logger2.debug("ZCameraView2", "createCameraPreviewSession");
        try {
            SurfaceTexture texture = this.textureView.getSurfaceTexture();
            Logger2.debug(
                    "ZCameraView2",
                    "createCameraPreviewSession mCameraDevice : "
                            + (cameraDevice == null ? true : false)
                            + "\n autoFitTextureView : "
                            + (this.textureView != null));

            if (cameraDevice != null) {

                // A session already in place is kept; building a new one needs captureSession
                // cleared first, as closeCameraSession and the session's onClosed do.
                if (captureSession == null) {

                    // configure the size of texture view
                    int width = surfaceWidth;
                    int height = surfaceHeight;

                    // The surface's short side goes to width: a 1920x1080 surface becomes width
                    // 1080, height 1920.
                    if (width >= height) {
                        int temp = width;
                        width = height;
                        height = temp;
                    }

                    SortedSet<PreviewSize> sizes = getmPreviewSizes().sizes(this.previewRatio);
                    // Takes the first size, in the ratio set's order, whose width is at least
                    // height and whose height is at least width, e.g. 1920x1080 for the case
                    // above. Each miss sets sizes.last(), so with no fit the last size wins. An
                    // empty set leaves previewSize unchanged.
                    for (PreviewSize size : sizes) {
                        if (size.getWidth() >= height && size.getHeight() >= width) {
                            previewSize = size;
                            break;
                        }

                        previewSize = sizes.last();
                    }

                    texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

                    // create surface to the view the camera2preview
                    Surface previewSurface = new Surface(texture);

                    this.previewRequestBuilder =
                            this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

                    this.previewRequestBuilder.addTarget(previewSurface);

                    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

                    // With display rotation ROTATION_0 (90) and a sensor orientation of 90: (90 +
                    // 90 + 270) % 360 = 90; ROTATION_90 (0) with the same sensor gives 0.
                    // sensorOrientation comes from openCamera, which must run first.
                    pictureRotateDegree =
                            (ORIENTATIONS.get(rotation) + sensorOrientation + 270) % 360;

                    // Both the preview surface and the JPEG reader surface are outputs, so the
                    // still request can later target the reader; a null handler delivers session
                    // callbacks on the calling thread's looper.
                    this.cameraDevice.createCaptureSession(
                            Arrays.asList(previewSurface, this.imageReader.getSurface()),
                            this.sessionStateCallback,
                            null);
                }
            }

        } catch (Exception exp) {
            Logger2.error("ZCameraView2", Log.getStackTraceString(exp));
        }
    }

    /**
     * restart the preview session
     */
    public final void restartPreviewSession() {
        Logger2.debug("ZCameraView2", "createCameraPreviewSession 2");
        createCameraPreviewSession();
    }

    /**
     * Open the camera and adjust the view size with preview sizes
     */
    public final void openCamera() {

        // Without camera permission nothing is opened and the lock is never touched.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            logError("Please Enable camera permission");
            return;
        }

        if (CameraUtils.isCamera2Supported(getContext())) {
            @SuppressLint("WrongConstant")
            CameraManager manager =
                    (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

            if (manager != null) {
                try {
                    // cameraFacing indexes the id list; an index past its end throws
                    // ArrayIndexOutOfBoundsException, which the catch below does not take and
                    // which reaches startCameraIfClosed's handler.
                    String cameraId = manager.getCameraIdList()[this.cameraFacing];
                    CameraCharacteristics characteristics =
                            manager.getCameraCharacteristics(cameraId);

                    this.cameraCharacteristics = characteristics;
                    StreamConfigurationMap map =
                            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map != null) {

                        setDynamicPreviewSize(map);

                        // A reader from an earlier open is closed before it is replaced.
                        if (null != imageReader) {
                            imageReader.close();
                        }

                        SortedSet<PreviewSize> sizes = getmPictureSizes().sizes(previewRatio);
                        PreviewSize largest = null;

                        ArrayList pictureSizes = new ArrayList();

                        // add sizes in TreeSet to arraylist
                        for (PreviewSize previewSize : sizes) {
                            pictureSizes.add(previewSize);
                            Logger2.debug("quality", "" + previewSize.toString());
                        }

                        // The chooser gets the sizes in set order; without one the set's last
                        // entry is used, and an empty set throws NoSuchElementException from
                        // last().
                        if (imageChooser != null) {
                            largest = imageChooser.selectSize(pictureSizes);
                        } else {
                            largest = sizes.last();
                        }

                        Logger2.debug("quality", "Chosen" + largest.toString());

                        // This first reader is closed and replaced at once by the next assignment.
                        imageReader =
                                ImageReader.newInstance(
                                        largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, /*maxImages*/ 1);

                        imageReader.setOnImageAvailableListener(imageAvailableListener, null);
                        imageReader.close();

                        // Capacity one: a new JPEG can only be acquired after ImageProcessTask has
                        // closed the previous image.
                        imageReader =
                                ImageReader.newInstance(
                                        largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, /*maxImages*/ 1);

                        // Image callbacks arrive on the background thread; ImageAvailableListener
                        // moves them to the UI thread.
                        imageReader.setOnImageAvailableListener(
                                imageAvailableListener, backgroundHandler);

                        this.sensorOrientation =
                                characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                        activity.getWindowManager().getDefaultDisplay().getRotation();

                        Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        // A missing flash entry counts as no flash.
                        flashSupported = available == null ? false : available;

                        this.cameraId = cameraId;
                    }
                } catch (CameraAccessException e) {
                    Logger2.error("ZCameraView2", Log.getStackTraceString(e));
                }
            }
        } else {
            logError("Camera2 not supported for this device, please use camera1");
            return;
        }

        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

        boolean locked = false;
        try {
            // The lock is released by CameraStateCallback, or below when opening throws, so it
            // stays held until the open resolves; a 2.5 s wait ends in a RuntimeException.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            locked = true;

            if (cameraManager != null) {
                cameraManager.openCamera(
                        this.cameraId, this.cameraStateCallback, this.backgroundHandler);
            }

        } catch (Exception e) {
            if (locked) {
                cameraLock.release();
            }
            // The timeout exception above is caught here too and rewrapped; locked is still false
            // then, so only a permit actually taken is returned.
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }
    }

    /**
     * Close all the ongoing camera processes
     */
    public final void closeCameraSession() {
        // Stops listener timers, then waits without a timeout for the lock, so a close cannot run
        // while an open is pending. The session goes before the device that owns it, and the
        // reader last. Every field is nulled so startCameraIfClosed and createCameraPreviewSession
        // see a closed camera.
        try {

            /*Notify to listeners*/
            notifyListenersOnStop();
            cameraLock.acquire();

            if (null != this.captureSession) {
                this.captureSession.close();
                this.captureSession = null;
            }

            if (null != this.cameraDevice) {
                this.cameraDevice.close();
                this.cameraDevice = null;
            }

            if (null != imageReader) {
                imageReader.close();
                imageReader = null;
            }

        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * Sets flash for the mode: outside type 1 the torch follows the saved flash state, while in
     * type 1 the preview runs with flash off because the flash is applied only for the still
     * capture. captureState returns to 0 so captureCallback ignores results. Failures, such as a
     * null session, are logged.
     */
    public final void resetRepeatingPreview() {
        try {
            if (getCameraMode() != 1) {
                if (controller.getFlashState(getContext())) {
                    previewRequestBuilder.set(
                            CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                } else {
                    previewRequestBuilder.set(
                            CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                }
            } else {
                this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            }

            applyRepeatingSettings();
            captureState = 0;
            previewRequest = this.previewRequestBuilder.build();
            captureSession.setRepeatingRequest(previewRequest, captureCallback, backgroundHandler);
        } catch (Exception e) {
            Logger2.error("ZCameraView2", e.getMessage());
        }
    }

    /**
     * Each call starts a fresh thread and handler without stopping an earlier one;
     * stopBackgroundThread is the counterpart. The tracker is created only when missing, and
     * onScanModeChanged then posts it in modes 2 and 3.
     */
    public final void startBackgroundThread() {
        this.backgroundThread = new HandlerThread("CameraBackground");
        this.backgroundThread.start();
        this.backgroundHandler = new Handler(backgroundThread.getLooper());

        if (this.autoFocusRunnable == null) {
            this.autoFocusRunnable = new ScanTrackerRunnable(this);
        }

        onScanModeChanged(scanMode);
    }

    public final void stopBackgroundThread() {

        if (this.backgroundHandler != null) {
            // quitSafely lets messages already due run before the looper ends; join then waits for
            // the thread, and the fields are cleared only if the join completes.
            this.backgroundThread.quitSafely();

            try {
                this.backgroundThread.join();
                this.backgroundThread = null;
                this.autoFocusRunnable = null;
                this.backgroundHandler = null;
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                Logger2.exception(ex);
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
    }

    /**
     * Stops the camera without reopening it. Under stateLock the session, device and reader are
     * closed and the background thread ended. Then the caption is hidden, the switch and capture
     * flags cleared, and a ResetScanRunnable posted 10 ms later; startCameraIfClosed reopens.
     */
    public final void restartCamera() {

        synchronized (stateLock) {
            if (this.cameraDevice != null) {
                this.closeCameraSession();
            }

            stopBackgroundThread();
        }

        if (captionContainer != null
                && captionContainer.getVisibility() == View.VISIBLE) {
            setTextLayoutVisibility(View.GONE);
        }

        isSwitching = false;
        capturingImage = false;
        mainHandler.postDelayed(new ResetScanRunnable(this), 10);
    }

    /**
     * Runs only while no device is stored. The background thread starts first because openCamera
     * hands backgroundHandler to the reader and the device callback; cameraDevice itself is set
     * later in onOpened, not here.
     */
    public final void startCameraIfClosed() {

        synchronized (stateLock) {
            if (cameraDevice == null) {
                try {
                    startBackgroundThread();
                    openCamera();
                } catch (Exception exp) {
                    Logger2.error("ZCameraView2", Log.getStackTraceString(exp));
                }
            }
        }
    }

    private void setTorchMode(boolean enable) {
        try {
            // The repeating preview is stopped, rebuilt with the new flash mode and restarted with
            // no callback, so captureCallback sees no results until another request installs it.
            // In camera type 1 the torch stays off even when enabled.
            captureSession.stopRepeating();

            if (enable) {
                if (getCameraMode() != 1) {
                    previewRequestBuilder.set(
                            CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                } else {
                    previewRequestBuilder.set(
                            CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                }
            } else {
                previewRequestBuilder.set(
                        CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            }

            previewRequest = previewRequestBuilder.build();
            captureSession.setRepeatingRequest(previewRequest, null, null);

        } catch (Exception exp) {
            Logger2.debug("ZCameraView2", Log.getStackTraceString(exp));
        }
    }

    /**
     * Removing the tracker first keeps a mode change from stacking posts; only modes 2 and 3 post
     * it again, and the flash listener is told in every case.
     */
    public final void onScanModeChanged(int mode) {
        if (captionContainer != null
                && captionContainer.getVisibility() == View.VISIBLE) {
            setTextLayoutVisibility(View.GONE);
        }

        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacks(autoFocusRunnable);
        }

        switch (mode) {
            case 2:
                // Modes 2 and 3 force facing index 0, which restarts the camera if another facing
                // was active.
                this.setCameraFacing(0);
                showCaptionIfLandscape();
                if (backgroundHandler != null) {
                    backgroundHandler.post(autoFocusRunnable);
                }
                break;

            case 3:
                this.setCameraFacing(0);
                if (backgroundHandler != null) {
                    backgroundHandler.post(autoFocusRunnable);
                }
                break;

            default:
                break;
        }

        if (flashListener != null) {
            flashListener.onFlashChanged();
        }
    }

    /**
     * Does nothing without an image or raw callback. captureFrozen stops a second request, and the
     * overlay and listener timers are cleared before the capture is scheduled.
     */
    public final void takePicture() {
        if (getImageCaptureCallback() == null && rawImageCallback == null) {
            return;
        }

        if (!captureFrozen) {
            notifyListenersOnStop();
            drawView.showIndicator = false;
            setPath(null);
            drawView.invalidate();
            captureFrozen = true;

            if (autoFrameTrigger != null) {
                autoFrameTrigger.onCaptureTriggered();
            }

            scheduleStillCapture();
        }
    }

    /**
     * In camera type 1 with flash on and supported, the torch is lit on the preview and the
     * capture waits 500 ms; otherwise it runs with no delay. new Handler() binds to the calling
     * thread's looper, so from captureCallback the capture runs on the background thread, and a
     * caller without a looper gets a RuntimeException.
     */
    public final void scheduleStillCapture() {
        int delay = 0;

        if (controller.getFlashState(activity)
                && flashSupported
                && getCameraMode() == 1) {
            try {
                if (captureSession != null && previewRequestBuilder != null) {
                    previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                    previewRequest = previewRequestBuilder.build();
                    captureSession.setRepeatingRequest(previewRequest, captureCallback, backgroundHandler);
                    delay = 500;
                }
            } catch (Exception e) {
                logError(Log.getStackTraceString(e));
            }
        }

        new Handler().postDelayed(new StillCaptureRunnable(this), delay);
    }

    public final void notifyImageCaptured(ImageBitmapModel model) {
        if (getImageCaptureCallback() != null && model != null) {
            Logger2.debug("ScanTracker", "onImageCaptured:" + model.getImageID());

            getImageCaptureCallback().onImageCaptured(model);
        }
    }

    /**
     * The image takes captureTimestamp as its ID. In an animated mode, a mutable copy of the
     * cropped bitmap, or of the uncropped one when no crop exists, is animated, and outside type 1
     * the scan tracker is paused meanwhile. The model then goes to the image callback, or both
     * bitmaps are recycled when there is none.
     */
    public final void processCapturedImage(ImageBitmapModel imageBitmapModel) {
        imageBitmapModel.setImageID(captureTimestamp);

        int currentMode = getCameraMode();

        if (animateCapture && animatedModes.contains(currentMode)) {

            capturingImage = true;
            Bitmap source =
                    imageBitmapModel.getCroppedBitmap() == null
                        ? imageBitmapModel.getUnCroppedBitmap()
                        : imageBitmapModel.getCroppedBitmap();
            Bitmap bitmap = source.copy(source.getConfig(), true);

            // Pause the scan tracker while the capture animation runs
            if (backgroundHandler != null && currentMode != 1) {
                backgroundHandler.removeCallbacks(autoFocusRunnable);
            }

            if (captureAnimator == null) {
                captureAnimator = new AnimationEffect(getContext(), overlayImage);
            }

            captureAnimator.startAnimation(
                bitmap, new AnimationDoneCallback(this, bitmap, currentMode));
        }

        if (getImageCaptureCallback() != null) {
            Logger2.debug("ScanTracker", "onPreviewImageCaptured:" + captureTimestamp);

            getImageCaptureCallback().onPreviewImageCaptured(imageBitmapModel);
        } else {
            recycleBitmap(imageBitmapModel.getUnCroppedBitmap());
            recycleBitmap(imageBitmapModel.getCroppedBitmap());
        }

        capturingImage = false;
    }

    /**
     * Synchronized so JPEGs from consecutive captures are handed to listeners one at a time. With
     * crop enabled, each non-null listener gets the frame with pictureRotateDegree. Otherwise each
     * listener rotates it and every non-null result is delivered, so two listeners can produce two
     * deliveries.
     */
    public final synchronized void onBitmapCaptured(Bitmap data, Long id) {

        setPath(null);
        // postInvalidate because this is reached from ImageProcessTask's worker thread.
        drawView.postInvalidate();

        if (getEnableCrop()) {

            CapturedFrame<Bitmap> capturedFrame = new CapturedFrame<>(data);

            capturedFrame.imageId = id;
            capturedFrame.context = activity.getApplicationContext();
            capturedFrame.rotation = pictureRotateDegree;

            ArrayList<FrameListener> cameraListenerList = (ArrayList<FrameListener>) ScanManager.getInstance().callback;

            for (FrameListener frameListener : cameraListenerList) {
                if (frameListener != null) {
                    frameListener.processCapturedFrame(
                            capturedFrame, new WeakReference<>(this), true);
                }
            }
        } else {

            ArrayList<FrameListener> cameraListenerList = (ArrayList<FrameListener>) ScanManager.getInstance().callback;

            for (FrameListener frameListener : cameraListenerList) {
                if (frameListener != null) {
                    ImageBitmapModel imageBitmapModel =
                            frameListener.rotateImage(pictureRotateDegree, data, id);

                    if (imageBitmapModel != null) {
                        notifyImageCaptured(imageBitmapModel);
                    }
                }
            }
        }
    }

    /**
     * Turns one acquired JPEG Image into a Bitmap on the thread pool and routes it. The bytes are
     * copied and the Image closed at once, freeing the one-image reader. A CameraRestartTask is
     * then posted to the UI thread, and the bitmap goes to RotateBitmapTask in type 1 or to
     * onBitmapCaptured otherwise. The view is held weakly, so a view already collected only costs
     * a recycled bitmap.
     */
    public static final class ImageProcessTask extends AsyncTask<Long, Void, Bitmap> {

        public final Image image;
        public final WeakReference<ZCameraTwoView> viewRef;
        public long captureId = 0L;

        public ImageProcessTask(Image image, ZCameraTwoView cameraView) {
            this.image = image;
            this.viewRef = new WeakReference<>(cameraView);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("NewApi")
        @Override
        public final void onPostExecute(Bitmap bitmap) {}

        @SuppressLint({"NewApi", "WrongThread"})
        @Override
        public final Bitmap doInBackground(Long[] id) {
            byte[] bytes = null;

            try {
                // The ID is the view's captureTimestamp passed in by ImageAcquireRunnable.
                this.captureId = id[0];

                ByteBuffer byteBuffer = this.image.getPlanes()[0].getBuffer();
                bytes = new byte[byteBuffer.remaining()];
                byteBuffer.get(bytes);

            } catch (Exception exp) {

                Logger2.warn("ZCameraView2", Log.getStackTraceString(exp));
                cancel(true);
            } finally {
                // Closing in finally frees the reader's single slot even when the copy fails.
                this.image.close();
            }

            if (bytes != null) {

                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                ZCameraTwoView cameraView = viewRef.get();

                // The view may already be gone; the decoded bitmap is then dropped.
                if (cameraView == null) {
                    recycleBitmap(bitmap);
                    return null;
                }
                cameraView.activity.runOnUiThread(new CameraRestartTask(cameraView));
                int captureMode = 0;

                try {
                    captureMode = cameraView.getCameraMode();
                    // Keeps the scanMode field in step with the controller's stored mode.
                    cameraView.scanMode = captureMode;

                    if (cameraView.rawImageCallback != null) {
                        bitmap.copy(bitmap.getConfig(), true);
                    }

                    if (cameraView.imageCaptureCallback != null) {

                        Logger2.debug(
                                "ScanTracker",
                                "onPostExecute with rotation degree:"
                                        + cameraView.pictureRotateDegree
                                        + ", ID"
                                        + captureId);

                        // Type 1 rotates asynchronously and hands the result to this package's
                        // ImageCaptureCallback; other types go through onBitmapCaptured on this
                        // worker thread.
                        if (cameraView.getCameraMode() == 1) {

                            ImageBitmapModel imageBitmapModel = new ImageBitmapModel();
                            new RotateBitmapTask(
                                    cameraView.pictureRotateDegree,
                                    bitmap,
                                    new com.zoho.scanner.cameratwo.ImageCaptureCallback(imageBitmapModel, cameraView, bitmap))
                                    .execute(captureId);
                        } else {
                            cameraView.onBitmapCaptured(bitmap, captureId);
                        }
                    }

                } catch (Exception excep) {
                    Logger2.debug("ZCameraView2", Log.getStackTraceString(excep));
                    recycleBitmap(bitmap);

                    showCameraError(cameraView, Log.getStackTraceString(excep));
                }
            } else {
                // No bytes were copied, so the task is cancelled; onPostExecute does nothing
                // either way.
                cancel(true);
            }

            return null;
        }
    }
}
