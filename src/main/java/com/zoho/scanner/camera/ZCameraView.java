/*
 * Drives a legacy camera source through a capture cycle and hands the results to listeners.
 * takePicture sets the progress flags and focuses, and a successful focus makes the source call
 * onPictureTaken. onPictureTaken sends a preview image and passes the JPEG bytes to an ImageSaver
 * task. That task decodes the bytes, gives a copy to the raw callback, then either stores a
 * rotated copy (mode 1) or runs edge detection or cropping through the CameraManager's frame
 * callbacks. The flags isPicProgress, isShakenProgress and focusProgress block re-entry until
 * mRollbackState clears them after a delay. The scan mode is saved in preferences and read back
 * while the image is processed.
 */
package com.zoho.scanner.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.scanner.R;
import com.zoho.scanner.animation.ImageAnimation;
import com.zoho.scanner.listeners.CameraListener;
import com.zoho.scanner.listeners.FrameCallback;
import com.zoho.scanner.listeners.ZCameraCallback;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.ratio.AspectRatio;
import com.zoho.scanner.utils.CameraUtils;
import com.zoho.scanner.utils.Log;
import com.zoho.scanner.utils.StorageUtil;
import com.zoho.scanner.zocr.RecognitionIntent;
import com.zoho.scanner.zocr.ZohoOCRPreference;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * ZCameraView is a camera preview with scan modes, picture capture and
 * live frame callbacks.
 */

public class ZCameraView extends CameraPreview implements CameraSource.PictureCallback {

    public static final String TAG = "ZCameraView";
    /**
     * Request code passed to ActivityCompat.requestPermissions, so the activity's permission
     * result can be matched to this request.
     */
    public static final int RC_HANDLE_CAMERA_PERM = 2;
    /**
     * The default of 5 is used as stored, while setEdgeFrameQueue stores twice its argument.
     */
    public int edgeFrameQueue = 5;
    /**
     * Reset to zero by every mRollbackState run.
     */
    public int mFrameCount = 0;
    public int suggestFrameCount = 0;
    public boolean needAutoCapture = false;
    /**
     * EXIF rotation of the latest capture, set in onPictureTaken before ImageSaver starts and read
     * later on the worker thread; the raw bitmap is recycled after rotated storage only when this
     * is nonzero.
     */
    public int pictureRotateDegree = 0;


    /**
     * Cast from the constructor's context, so constructing with a non-Activity context throws
     * ClassCastException.
     */
    public Activity mActivity;
    /**
     * Can become null when startCameraSource or resumeCameraSource fails; the methods that check
     * for null then do nothing.
     */
    public CameraSource mCameraSource;
    /**
     * Notified at the start of every capture that takePicture actually begins.
     */
    public CameraListener.CameraAutoFrameTrigger mAutoFrameTrigger;

    /**
     * Millisecond timestamp set per picture, used as the image ID for both the preview model and
     * the processed image; stopCameraSource resets it to 0.
     */
    public long mImageID;

    /**
     * takePicture does nothing unless this or cameraRawImageCallBack is set.
     */
    public ZCameraCallback.CameraImageCallback imageCaptureCallback;
    public ZCameraCallback.CameraRawImageCallBack cameraRawImageCallBack;

    public ZCameraCallback.BarcodeDataCallback barcodeDataCallback;
    public CameraListener.CameraFlashListener cameraFlashListener;

    /**
     * Blocks overlapping touch focus; cleared 200 ms after a touch-focus result or by any
     * rollback.
     */
    public boolean focusProgress;
    /**
     * Mode 1 is set at creation and uses FLASH_MODE_ON, other modes use the torch; ImageSaver
     * overwrites this field from preferences while processing.
     */
    public int scanMode;

    public CameraListener.CameraManualModeListener cameraManualModeListener;
    public int frame = 10;
    public int intervalSec = 5;
    public boolean autoSwitchManualInSec = false;
    public boolean autoSwitchManualInFrame = false;
    public boolean enableEdge = true;
    /**
     * Boxed; processEdgeDetection unboxes it, so it must be non-null when a capture reaches that
     * step.
     */
    public Boolean enableCrop = true;
    public boolean isEnablePreviewFreeze = true;
    /**
     * Scan modes that get the capture animation; previewCallback calls contains on it whenever
     * animation is enabled, so it must be set first.
     */
    public ArrayList<Integer> animateMode;
    public boolean doAnimate;
    /**
     * While true, onImageCropped and the mode 1 rotated path drop finished models instead of
     * sending them.
     */
    public boolean isAnimating;
    public boolean isShakenProgress;
    public ImageAnimation imageAnimation;
    public ImageSaver saver = null;
    /**
     * Set by takePicture to block a second capture and touch focus; cleared by a focus failure or
     * a rollback.
     */
    public boolean isPicProgress;
    public ZohoOCRPreference prefUtils;
    /**
     * Bound to the looper of the thread that constructs the view, and runs every delayed rollback.
     */
    public Handler resetProcess = new Handler();

    public ZCameraView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Creates the camera source at once, so the camera permission is checked during
        // construction.
        mActivity = (Activity) context;
        prefUtils = new ZohoOCRPreference();
        createCameraSource();
    }

    /**
     * <p>Creates Camera source with custom size and focus mode for camera
     */

    @SuppressLint("InlinedApi")
    private void createCameraSource() {

        // Check if the camera permission is granted

        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // If the permission is missing, the toast is shown and the activity finished, but the
            // method does not return, so the camera source below is still built.
            Toast.makeText(getContext(), getContext().getString(R.string.user_permission_error), Toast.LENGTH_LONG).show();

            mActivity.finish();

        }

        // Every newly built source starts in scan mode 1.
        scanMode = 1;
        prefUtils = new ZohoOCRPreference();

        getResources().getDisplayMetrics();
        // Back-facing camera (0), auto focus when the manufacturer matches a string resource and
        // continuous picture focus otherwise, with a requested 1280x1024 preview at 2 fps.
        mCameraSource = new CameraSource.Builder(mActivity)
                .setFacing(0)
                .setFocusMode(Build.MANUFACTURER.equalsIgnoreCase(getResources().getString(R.string.samsung_device)) ?
                        Camera.Parameters.FOCUS_MODE_AUTO : Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .setRequestedPreviewSize(1280, 1024)
                .setRequestedFps(2f)
                .build();

        // Without Camera2 support, the saved mode is set to 1 and saved flash to off, so values
        // stored earlier do not carry over.
        if (!CameraUtils.isCamera2ApiSupported(getContext())) {
            prefUtils.putCameraMode(getContext(), scanMode);
            prefUtils.putCameraFlashMode(getContext(), false);
        }
    }

    /**
     * <p>
     * Enable the edge detection mode during scan if inner views in {@link ZCameraView}
     *
     * @param enableEdge boolean type to indicate edge detection and rectangle crop
     */
    public void isEdgeEnabled(boolean enableEdge) {
        this.enableEdge = enableEdge;
    }

    public void setAutoCapture(boolean autoCapture) {
        this.needAutoCapture = autoCapture;

    }

    /**
     * <p>Enable the auto crop image with edge detection; when enabled the captured image
     * is passed to {@link FrameCallback#getEdgeDataCallback}, otherwise crop points are
     * requested from {@link FrameCallback#getCameraCropPoints}.
     *
     * @param enableCrop boolean type to indicate crop of bitmap using edge points
     */
    public void enableCameraCropImage(Boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public Boolean getEnableCrop() {
        return this.enableCrop;
    }

    /**
     * The mode list is raw; previewCallback tests it with the boxed scanMode, so it should hold
     * Integer values.
     */
    public void setImagePreviewAnimate(boolean doAnimate, ArrayList mode) {
        animateMode = mode;
        this.doAnimate = doAnimate;
    }

    private void requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission");
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        // Requests only when no rationale is due; when a rationale should be shown, nothing is
        // requested.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(mActivity, permissions, RC_HANDLE_CAMERA_PERM);
        }
    }

    /**
     * <p>Enable the camera flash light which is required at the time manual mode or authentication
     * mode.
     *
     * @param flashState boolean type value for flash
     */
    public void setCameraFlash(boolean flashState) {
        // Applied when flash is supported or a capture is running; mode 1 sets FLASH_MODE_ON to
        // fire with the picture, other modes keep the torch lit, and both save the state.
        if (this.getFlashSupported() || isPicProgress) {
            if (scanMode != 1)
                setTorchMode(flashState);
            else
                setFlashMode(flashState);
        }
    }

    /**
     * <p>Listener used to know the flash light if it's on or off
     *
     * @param cameraFlashListener represent CameraFlashListener
     *                            with onCameraFlashChanged method API
     */
    public void setFlashListener(CameraListener.CameraFlashListener cameraFlashListener) {
        this.cameraFlashListener = cameraFlashListener;
    }

    /**
     * The early returns inside try still pass through the finally return, which yields
     * isFlashAvailable; that is false at those points, so the result is unchanged.
     */
    public boolean getFlashSupported() {
        boolean isFlashAvailable = false;
        try {
            if (mCameraSource.mCamera == null) {
                return false;
            }
            Camera.Parameters param = mCameraSource.mCamera.getParameters();
            if (param.getFlashMode() == null) {
                return false;
            }
            List<String> supportedFlashModes = param.getSupportedFlashModes();
            // For example, supported modes ["off"] give false, while ["off", "torch"] give true.
            if (supportedFlashModes == null || supportedFlashModes.isEmpty() || (supportedFlashModes.size() == 1 && supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
                isFlashAvailable = false;
            } else {
                isFlashAvailable = true;
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            isFlashAvailable = false;
        } finally {
            return isFlashAvailable;
        }
    }

    /**
     * <p>Resets the caption and animation for the given scan mode and switches to the
     * back camera for modes 2 and 3
     */
    private void configureModeCallbacks(int scanMode) {
        // The caption and animation are reset for every mode; unknown mode values only get that
        // reset plus the flash-off notice.
        stopAnimationDrawable();
        setCaptionInvisible();
        switch (scanMode) {
            case 1:
                break;
            case 2:
                // setCameraFacing restarts the camera only when the current facing differs from 0.
                setCameraFacing(0);
                startAnimationDrawable();
                setCaptionVisible();
                break;
            case 3:
                setCameraFacing(0);
                break;
        }
        if (cameraFlashListener != null) {
            cameraFlashListener.onCameraFlashChanged(false);
        }
    }


    public void setCameraFacing(int cameraFacing) {
        // Stop, change the facing, restart; the same facing is a no-op with no restart.
        if (mCameraSource.getCameraFacing() != cameraFacing) {
            stop();
            mCameraSource.mFacing = cameraFacing;   //change the facing in camera source.. i.e switch camera..
            startCameraSource();
        }
    }

    private void stopDetectRectangle() {
        // With the callback cleared, the next startCameraSource or resumeCameraSource installs the
        // live frame callback again.
        mCameraSource.setCallback(null);  //stop receiving preview frames
    }

    /**
     * <p>Sending callback on Bitmap and Edge points which used to get image bitmap and
     * connection points used to make rectangle view
     *
     * @param croppedModel bitmap callback from library
     */
    public synchronized void onImageCropped(ImageBitmapModel croppedModel) {
        // Synchronized because results can arrive from frame callbacks on several threads.
        if (imageCaptureCallback != null) {
            Log.d("ScanTracker", "isAnimating:" + isAnimating + ",ID:" + croppedModel.getImageID());
            // While an animation runs, the model is neither sent nor followed by a rollback from
            // here.
            if (!isAnimating) {
                sendToImageCaptureCallback(croppedModel);
            }
        } else {
            // With no listener, only the progress flags are reset, after 100 ms.
            mRollbackState(100);
        }
    }

    /**
     * <p>Releases the camera preview if preview freeze while capture is enabled.
     */
    private void freezeCamera() {
        if (this.isEnablePreviewFreeze)
            release();
    }

    /**
     * <p>Resumes the camera preview if preview freeze while capture is enabled.
     */
    private void unFreezeCamera() {
        if (this.isEnablePreviewFreeze)
            resumeCameraSource();
    }

    /**
     * <p>Sets the live frame queue size used for edge detection; the stored value is twice
     * the given size, and 0 falls back to 5
     *
     * @param size of live frame queue size
     */
    public void setEdgeFrameQueue(int size) {
        // For example, size 3 stores 6, and 0 becomes 5 and stores 10.
        if (size == 0) {
            size = 5;
        }
        this.edgeFrameQueue = size * 2;
    }

    /**
     * <p>Callback on manual mode triggered based on time threshold
     *
     * @param isAutoSwitch     if true then this callback works otherwise skipped
     * @param intervalSec      time in seconds for callback
     * @param modeListener     to know callback triggered to change the camera mode live from library
     */
    public void autoSwitchToManualModeInSec(boolean isAutoSwitch, int intervalSec, CameraListener.CameraManualModeListener modeListener) {
        autoSwitchManualInSec = isAutoSwitch;
        this.intervalSec = intervalSec;
        this.cameraManualModeListener = modeListener;
    }

    /**
     * <p>Callback on manual mode triggered based on threshold frame count as integer
     *
     * @param isAutoSwitch    if true then this callback works otherwise skipped
     * @param intervalFrame   minimum frame count for callback
     * @param modeListener    to know callback triggered to change the camera mode live from library
     */
    public void autoSwitchToManualModeInFrame(boolean isAutoSwitch, int intervalFrame, CameraListener.CameraManualModeListener modeListener) {
        autoSwitchManualInFrame = isAutoSwitch;
        this.frame = intervalFrame;
        this.cameraManualModeListener = modeListener;
    }

    public void setCameraRatio(AspectRatio aspectRatio) {
        defaultAspectRatio = aspectRatio;
    }

    /**
     * <p>Focuses the camera and captures a picture once focus succeeds, unless a capture
     * is already in progress or no image callback is set
     */
    public void takePicture() {
        // Returns before touching any flag, so no rollback is needed.
        if (getImageCaptureCallback() == null && cameraRawImageCallBack == null) {
            return;
        }
        if (!isPicProgress) {
            // Clears any touch-focus indicator before the capture focus starts.
            mDrawView.focusDraw = false;
            setPath(null);
            invalidateDraw();
            // These flags stay set until a rollback or a focus failure clears them.
            isShakenProgress = true;
            isPicProgress = true;
            if (mAutoFrameTrigger != null) {
                mAutoFrameTrigger.OnFrameTrigger();
            }
            Log.d("ScanTracker", "Focus init");
            // true makes the focus listener take the picture once focus succeeds.
            cameraFocus(true);
        }
    }

    private void setTorchMode(boolean isTorchOn) {
        if (mCameraSource != null) {
            // Torch keeps the light on continuously, unlike FLASH_MODE_ON in setFlashMode; both
            // save the choice in preferences.
            mCameraSource.setFlashMode(isTorchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            prefUtils.putCameraFlashMode(this.getContext(), isTorchOn);
        }
    }

    private void setFlashMode(boolean isFlashOn) {
        if (mCameraSource != null) {
            mCameraSource.setFlashMode(isFlashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            prefUtils.putCameraFlashMode(this.getContext(), isFlashOn);
        }
    }


    /**
     * <p>Returns whether auto capture is enabled
     *
     * @return true if auto capture is enabled
     */
    public boolean isNeedAutoCapture() {
        return needAutoCapture;
    }

    @Override
    public void onPictureTaken(byte[] imageData) {
        // Called by the camera source once the JPEG is ready, on the path started by cameraFocus.
        mImageID = System.currentTimeMillis();

        Log.d("ScanTracker", "takePicture:" + mImageID);
        if (getImageCaptureCallback() != null) {
            // Mode 1 builds the preview from the TextureView's current frame; other modes leave
            // the preview to each live frame callback.
            if (prefUtils.getCameraMode(getContext()) == 1) {
                Bitmap bitmapTexture = getTextureView().getBitmap();
                ImageBitmapModel croppedModel = new ImageBitmapModel();
                croppedModel.setUnCroppedBitmap(bitmapTexture);
                previewCallback(croppedModel);

            } else {
                List<FrameCallback> callbackList = CameraManager.getInstance().getLiveFrameCallbacks();
                for (FrameCallback callbacks : callbackList) {
                    // Stays true until sendToPreviewCaptureCallback or animationDone clears it, so
                    // cropped results that arrive meanwhile are dropped.
                    isAnimating = true;
                    if (callbacks != null)
                        callbacks.getCameraOnePreviewCallback(ZCameraView.this);

                }
            }

        }

        // Read from the JPEG's EXIF before the task starts, because the task reads this field
        // later.
        pictureRotateDegree = CameraUtils.getCamera1ExifRotationDegree(imageData);

        // processing bitmap from byte image -->
        saver = new ImageSaver(imageData, this);
        // The thread pool executor lets saves run in parallel instead of on AsyncTask's default
        // serial queue.
        saver.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mImageID);
    }

    /**
     * Static and holding the view weakly, so a pending save does not keep a strong reference to
     * the view.
     */
    public static class ImageSaver extends AsyncTask<Long, Void, Bitmap> {
        public long imgId = 0;
        public final byte[] mImage;
        public WeakReference<ZCameraView> zCameraViewWeakReference;

        public ImageSaver(byte[] image, ZCameraView zCameraViewInstance) {
            mImage = image;
            zCameraViewWeakReference = new WeakReference<>(zCameraViewInstance);
        }

        @SuppressLint("WrongThread")
        @Override
        public Bitmap doInBackground(Long... params) {
            // The image ID arrives as the first execute argument.
            imgId = params[0];
            if (mImage == null) {
                this.cancel(true);
                return null;
            }
            // If the bytes cannot be decoded, this is null; with a raw callback set, the copy
            // below then throws, and the catch reports the error.
            Bitmap rawBitmap = BitmapFactory.decodeByteArray(mImage, 0, mImage.length);
            // The view is held weakly so a pending save does not keep the view and its activity
            // alive; if the view has been collected, the bitmap is released and nothing is sent.
            ZCameraView cameraView = zCameraViewWeakReference.get();
            if (cameraView == null) {
                if (rawBitmap != null) {
                    rawBitmap.recycle();
                }
                return null;
            }

            try {
                // Posts a zero-delay rollback as soon as decoding finishes, so a new capture can
                // start while this image is still processed.
                cameraView.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cameraView.mRollbackState(0);
                    }
                });
                // Refreshes the field from preferences, which processEdgeDetection then passes to
                // the recognition request.
                cameraView.scanMode = cameraView.getCameraMode();
                if (cameraView.cameraRawImageCallBack != null) {
                    // The listener gets its own mutable copy, so the original can still be
                    // processed or recycled; with no image callback, the flags reset after 100 ms.
                    cameraView.cameraRawImageCallBack.onRawImageCaptured(rawBitmap.copy(rawBitmap.getConfig(), true));
                    if (cameraView.imageCaptureCallback == null) {
                        cameraView.mRollbackState(100);
                    }
                }
                if (cameraView.imageCaptureCallback != null) {
                    // sending image to live frame callback...
                    Log.d("ScanTracker", "onPostExecute:" + imgId);
                    // Mode 1 stores a rotated copy and sends it uncropped; other modes go through
                    // edge detection or crop points.
                    if (cameraView.getCameraMode() == 1) {
                        ImageBitmapModel model = new ImageBitmapModel();
                        StorageUtil.storeRotatedCameraImageInCache(rawBitmap, new StorageUtil.ImageBitmapRotatedCallBack() {
                            @Override
                            public void onImageRotated(Bitmap bitmap, Long imgID,int degree) {
                                try {
                                    model.setUnCroppedBitmap(bitmap);
                                    model.setImageID(imgID);
                                    model.setCropped(false);
                                    if (!cameraView.isAnimating) {
                                        cameraView.sendToImageCaptureCallback(model);
                                    }
                                } catch (Exception exp) {
                                    Log.e(TAG, exp.getMessage());
                                    cameraView.setCameraErrorCall("Camera already closed");
                                } finally {
                                    // The raw bitmap is recycled only when a rotation was applied.
                                    if (cameraView.pictureRotateDegree != 0) {
                                        cameraView.clearBitmap(rawBitmap);
                                    }

                                }
                            }
                        }, imgId, cameraView.pictureRotateDegree);
                    } else {
                        cameraView.processEdgeDetection(rawBitmap, imgId);
                    }
                }


            } catch (Exception exp) {
                // Any failure recycles the decoded bitmap and reports the message through
                // onImageFailed, which also schedules a rollback.
                cameraView.clearBitmap(rawBitmap);
                cameraView.setCameraErrorCall(exp.getMessage());
            }
            // Always null, because every result goes out through callbacks, not onPostExecute.
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Skips null and already recycled bitmaps, so repeated calls are harmless.
     */
    private void clearBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void setCameraMode(int cameraMode) {
        // The mode is stored in preferences, not only in the field; getCameraMode reads
        // preferences on every call.
        prefUtils.putCameraMode(getContext(), cameraMode);
    }

    public int getCameraMode() {
        return prefUtils.getCameraMode(getContext());
    }


    public void setAutoFrameListener(CameraListener.CameraAutoFrameTrigger listener) {
        mAutoFrameTrigger = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        // Live frame callback timers are cancelled before the view leaves the window.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    private void cancelTimer() {
        List<FrameCallback> callbackList = CameraManager.getInstance().getLiveFrameCallbacks();
        for (FrameCallback callbacks : callbackList) {
            if (callbacks != null)
                callbacks.cancellingTimer();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A full stop and start rebuilds the preview for the new configuration.
        super.onConfigurationChanged(newConfig);
        stopCameraSource();
        startCameraSource();
    }

    /**
     * <p>Resume the camera preview after capture the frame manually or automatically
     */
    public void resumeCameraSource() {
        if (mCameraSource != null) {
            try {
                // Installs the live frame callback again if it was cleared.
                if (mCameraSource.mCallback == null) {
                    enableLiveFrameRecognition();
                }
                // Sets safePicture before starting, which startCameraSource does not do.
                mCameraSource.safePicture=true;
                start(mCameraSource);

            } catch (Exception e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // On failure the source is released and dropped, so later null-guarded calls
                // become no-ops.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    public boolean isAnimationEnable() {
        return doAnimate;
    }

    public Boolean isEdgeEnable() {
        return enableEdge;
    }

    public void startCameraSource() {
        if (mCameraSource != null) {
            try {
                if (mCameraSource.mCallback == null) {
                    enableLiveFrameRecognition();
                }
                start(mCameraSource);


            } catch (Exception e) {
                Log.e(TAG, "Unable to start camera source.", e);
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    /**
     * Unlike stopCameraSource, keeps the image ID and schedules no rollback.
     */
    public void pauseCameraSource() {
        cancelTimer();
        release();
        isShakenProgress = false;
    }

    public void stopCameraSource() {
        cancelTimer();
        release();
        isShakenProgress = false;
        mImageID = 0;
        // Clears the progress flags 10 ms after stopping.
        mRollbackState(10);
    }


    public ZCameraCallback.CameraImageCallback getImageCaptureCallback() {
        return imageCaptureCallback;
    }

    /**
     * <p>Callback on live frame that can trigger count API after successful recognition after
     * detecting edge points
     *
     * @param imageCallback live frame callback result of edge detection and crop if enabled
     */
    public void setImageCaptureCallback(ZCameraCallback.CameraImageCallback imageCallback) {
        this.imageCaptureCallback = imageCallback;
    }

    public ZCameraCallback.BarcodeDataCallback getBarcodeDataCallback() {
        return barcodeDataCallback;
    }

    public void setBarcodeCallback(ZCameraCallback.BarcodeDataCallback barcodeCallback) {
        this.barcodeDataCallback = barcodeCallback;
    }

    public void setCaptionTitle(String captionText) {
        setMainCaption_text(captionText);
    }

    public void setCameraRawImageCallBack(ZCameraCallback.CameraRawImageCallBack camera12ImageCallBack) {
        cameraRawImageCallBack = camera12ImageCallBack;
    }

    public void setPreviewFreezeWhileCapture(boolean enableFreeze) {
        this.isEnablePreviewFreeze = enableFreeze;

    }

    /**
     * Does nothing until a camera source exists.
     */
    public void setScanMode(int scanMode) {
        if (mCameraSource == null) {
            return;
        }
        cancelTimer();
        // Receives the new mode before the field changes and may restart the camera with the back
        // lens.
        configureModeCallbacks(scanMode);
        this.scanMode = scanMode;
        setCameraMode(scanMode);
        // Both flash variants are turned off, so neither mode's setting survives the switch.
        setFlashMode(false);
        setTorchMode(false);
        mDrawView.focusDraw = false;
        setPath(null);
        invalidateDraw();
        if (cameraFlashListener != null) {
            cameraFlashListener.onCameraFlashChanged(false);
        }
    }

    /**
     * <p>Method used to pass live preview frames to the registered frame callbacks
     */
    public void enableLiveFrameRecognition() {
        // Each preview frame goes to every callback registered at that moment, because the list is
        // fetched again per frame; the source must be non-null.
        mCameraSource.setCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                List<FrameCallback> callbackList = CameraManager.getInstance().getLiveFrameCallbacks();
                for (FrameCallback callbacks : callbackList) {
                    if (callbacks != null) {
                        callbacks.onPreviewFrame(data, camera, ZCameraView.this);

                    }
                }
            }
        });
    }

    public boolean focusOnTouch(MotionEvent event, float x, float y) {
        // A null event allows a programmatic focus request; otherwise only the first touch of a
        // gesture counts.
        if (event == null || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (!isPicProgress && !focusProgress) { // restricting focus called at capturing..
                focusProgress = true;
                mDrawView.focusDraw = true;
                mDrawView.setFocusView((int) x, (int) y);
                cameraFocus(false);
                // Returns true only when a new focus actually started.
                return true;
            }
        }

        return false;
    }

    private void cameraFocus(boolean needCapture) {
        new FocusListener(getContext(), mCameraSource, new FocusListener.AutoFocusListener() {
            @Override
            public void onAutoFocus(boolean success) {
                // The capture path takes the picture on success; on failure it shows a toast,
                // clears isPicProgress and reports the error, which schedules the full rollback.
                if (needCapture) {
                    if (success) {
                        Log.d("ScanTracker", "capture init after focus");
                        mCameraSource.takePicture(null, ZCameraView.this);
                    } else {
                        Toast.makeText(getContext(), R.string.not_clear, Toast.LENGTH_SHORT).show();
                        isPicProgress = false;
                        setCameraErrorCall(getResources().getString(R.string.not_clear));
                    }
                } else {
                    // Touch focus only colours the indicator green or red according to the focus
                    // result.
                    setIndicatorSuccessorFailure(success ? ContextCompat.getColor(getContext(), R.color.indicator_success_color) :
                            ContextCompat.getColor(getContext(), R.color.indicator_failure_color));

                }
            }
        });
    }

    public void setIndicatorSuccessorFailure(int color) {
        mDrawView.updateIndicatorColor(color);
        // The handler uses the calling thread's looper; after 200 ms the indicator is hidden and
        // focusProgress cleared so touch focus works again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawView.focusDraw = false;
                focusProgress = false;
                setPath(null);
                invalidateDraw();
            }
        }, 200);

    }

    /**
     * Called from ImageSaver's background work with the decoded bitmap.
     */
    private void processEdgeDetection(Bitmap imgBitmap, Long imgID) {
        setPath(null);
        invalidateDraw();
        if (getEnableCrop()) {
            // The recognition request carries the image ID, application context, scan mode,
            // rotation and animation flag, and each callback gets it with a weak reference to this
            // view.
            RecognitionIntent<Bitmap> service = new RecognitionIntent<Bitmap>(imgBitmap);
            service.setImageID(imgID);
            service.setContext(mActivity.getApplicationContext());
            service.setScanMode(scanMode);
            service.setCameraTwoDegree(pictureRotateDegree);
            service.setNeedPreviewAnimation(isAnimationEnable());
            List<FrameCallback> callbackList = CameraManager.getInstance().getLiveFrameCallbacks();
            for (FrameCallback callbacks : callbackList) {
                if (callbacks != null) {  // service needed to call recognition service...
                    callbacks.getEdgeDataCallback(service, new WeakReference<>(ZCameraView.this), false);

                }
            }
        } else {
            List<FrameCallback> callbackList = CameraManager.getInstance().getLiveFrameCallbacks();
            for (FrameCallback callbacks : callbackList) {
                if (callbacks != null) {
                    // Each callback computes crop points synchronously; every non-null model is
                    // sent, so several callbacks can produce several results.
                    ImageBitmapModel croppedModel = callbacks.getCameraCropPoints(imgID, pictureRotateDegree,imgBitmap);
                    if(croppedModel!=null)
                    {
                        sendToImageCaptureCallback(croppedModel);
                    }
                }
            }
        }
    }

    private void mRollbackState(int delay) {
        // Several rollbacks can be pending at once; each resets the same four values, so order
        // does not matter.
        resetProcess.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("ScanTracker", "postDelayed:resetting");
                isPicProgress = false;
                isShakenProgress = false;
                focusProgress = false;
                mFrameCount = 0;
            }
        }, delay);
    }

    private void sendToImageCaptureCallback(ImageBitmapModel croppedModel) {
        if (getImageCaptureCallback() != null) {
            if (croppedModel != null) {
                Log.d("ScanTracker", "onImageCaptured:" + croppedModel.getImageID());
                getImageCaptureCallback().onImageCaptured(croppedModel);
            }
        }
        // Scheduled even when nothing was sent, so the view never stays blocked; after a
        // successful send, capture unlocks after 500 ms.
        mRollbackState(500);
    }

    private void setCameraErrorCall(String error) {
        // Reports the failure, then schedules a rollback after 100 ms.
        if (imageCaptureCallback != null) {
            imageCaptureCallback.onImageFailed(error);
        }
        mRollbackState(100);
    }

    private void sendToPreviewCaptureCallback(ImageBitmapModel croppedModel) {
        if (getImageCaptureCallback() != null) {
            Log.d("ScanTracker", "onPreviewImageCaptured:" + mImageID);
            getImageCaptureCallback().onPreviewImageCaptured(croppedModel);
        } else {
            // With no listener, the preview bitmaps are recycled here.
            clearBitmap(croppedModel.getUnCroppedBitmap());
            clearBitmap(croppedModel.getCroppedBitmap());
        }
        isAnimating = false;
    }

    public boolean isAutoSwitchManualEnabledInSeconds() {
        return autoSwitchManualInSec;
    }

    public boolean isAutoSwitchManualEnabledInFrames() {
        return autoSwitchManualInFrame;
    }

    public int getEdgeFrameQueue() {
        return edgeFrameQueue;
    }

    public void setManualModeFromListener() {
        // Notifies the listener while a camera source exists; otherwise stops the callback timers
        // instead.
        if (cameraManualModeListener != null && mCameraSource != null) {
            cameraManualModeListener.onManualModeChanged();
        } else {
            cancelTimer();
        }
    }

    public int getSecondsAfterSwitch() {
        return intervalSec;
    }

    public int getFrameAfterSwitch() {
        return frame;
    }

    public void previewCallback(ImageBitmapModel croppedModel) {
        // Stamps the current capture's ID so the preview matches the later processed image.
        croppedModel.setImageID(mImageID);
        if (isAnimationEnable() && animateMode.contains(scanMode)) {
            isAnimating = true;
            // Animates the cropped bitmap when there is one, otherwise the uncropped one; the copy
            // lets the animation recycle its own bitmap.
            Bitmap animateBit = (croppedModel.getCroppedBitmap() == null ? croppedModel.getUnCroppedBitmap() : croppedModel.getCroppedBitmap());
            animateImage(animateBit.copy(animateBit.getConfig(), true));
        }
        sendToPreviewCaptureCallback(croppedModel);

    }

    public void animateImage(Bitmap imgBitmap) {
        if (imageAnimation == null) {
            // Created once on the first animation and reused afterwards.
            imageAnimation = new ImageAnimation(getContext(), imageView);
        }
        imageAnimation.startImageAnimation(imgBitmap, new ImageAnimation.AnimationDoneListener() {
            @Override
            public void animationDone() {
                // The animation's copy is recycled when it ends, and isAnimating is cleared so
                // later results are sent again.
                clearBitmap(imgBitmap);
                Log.d("ScanTracker", "animationDone");
                isAnimating = false;
            }
        });
    }

}
