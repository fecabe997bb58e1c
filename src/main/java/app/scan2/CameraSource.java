/*
 * Opens and configures a legacy android.hardware.Camera and handles its capture and focus
 * callbacks. openCamera finds the camera facing cameraFacing and records its preview and picture
 * sizes. It then sets orientation, sizes, frame-rate range, formats, focus and flash, attaches
 * previewCallback and queues four preview buffers. It returns the camera without storing it in the
 * camera field, and it needs activity, textureView and previewCallback set first. PictureCallback
 * passes each JPEG to a ScanCameraView and restarts preview; AutoFocusCallback falls back through
 * other focus modes after a failed focus. lock guards the camera field in the setters, release and
 * the preview restart.
 */
package app.scan2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import camera.CameraUtils;

import listeners.FrameListener;
import listeners.CaptionConfig;

import com.zoho.expense.R;
import com.zoho.scanner.camera.Camera1TextureView;
import com.zoho.scanner.camera.CameraPreview;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.ratio.AspectRatio;

import config.CameraConfig;

import exif.ExifReader;

import logging.Logger2;

import preview.PreviewSize;
import preview.PreviewSizeMap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

@SuppressWarnings("deprecation")
public final class CameraSource {

    private static final String TAG = "OpenCameraSource";
    /**
     * Held by setFlashMode, setFocusMode, release and the preview restart so the camera can't be
     * released between their null check and their use of it.
     */
    public final Object lock = new Object();
    /**
     * Each map groups supported sizes by aspect ratio in its ratios map, one sorted set per ratio;
     * openCamera clears and refills both on every open.
     */
    public final PreviewSizeMap previewSizes = new PreviewSizeMap();
    public final PreviewSizeMap pictureSizes = new PreviewSizeMap();
    /**
     * Arrays hash by identity, so each queued preview buffer is its own key to the ByteBuffer
     * wrapping it; release clears the map.
     */
    public final HashMap<byte[], ByteBuffer> buffers = new HashMap<>();
    /**
     * openCamera leaves this untouched; the setters, release and the preview restart act only
     * while it is non-null, and release sets it back to null.
     */
    public Camera camera;
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    public Activity activity;
    /**
     * Frames per second; openCamera multiplies it by 1000 to compare it with the camera's fps
     * ranges, which are in thousandths of a frame per second.
     */
    public float requestedFps = 30.0f;
    public PreviewSize selectedPreviewSize;
    /**
     * Requested modes; after openCamera each holds the mode actually in force, and flash may read
     * back as null.
     */
    public String focusMode = null;
    public String flashMode = null;

    /**
     * Cleared while a taken picture is being handed off and set again just before preview
     * restarts.
     */
    public boolean previewEnabled = true;

    public CaptionConfig captionConfig;
    @SuppressLint("MissingPermission")
    public Camera1TextureView textureView;
    public PreviewFrameCallback previewCallback;

    @SuppressLint("InlinedApi")
    public final Camera openCamera() {
        // -1 means no camera faces the requested direction.
        int requestedCameraId = getIdForRequestedCamera(cameraFacing);
        if (requestedCameraId == -1) {
            throw new RuntimeException("Could not find requested camera.");
        }
        Camera camera = Camera.open(requestedCameraId);
        // Any RuntimeException from here on releases the just-opened camera before being rethrown,
        // so a failed setup doesn't leave the device held open.
        try {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(requestedCameraId, cameraInfo);
        if(cameraInfo.canDisableShutterSound) {
            camera.enableShutterSound(false);
        }
        Camera.Parameters parameters = camera.getParameters();
        // Clearing first keeps sizes from an earlier open, possibly of the other camera, out of
        // the maps.
        previewSizes.ratios.clear();
        for (Camera.Size previewSize : parameters.getSupportedPreviewSizes()) {
            previewSizes.add(new PreviewSize(previewSize.width, previewSize.height));
        }

        pictureSizes.ratios.clear();

        for (Camera.Size pictureSize : parameters.getSupportedPictureSizes()) {
            pictureSizes.add(new PreviewSize(pictureSize.width, pictureSize.height));
        }

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int rotationValue = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        // An unexpected rotation value is logged and treated as 0 degrees.
        int degrees = 0;
        switch (rotationValue) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                Logger2.warn(TAG, "Bad rotation value: " + rotationValue);
        }
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(requestedCameraId, info);
        int angle;
        int displayAngle;
        // Front example: sensor orientation 270 with rotation 0 gives angle 270 and displayAngle
        // (360-270)%360 = 90, since the front preview is mirrored. Back example: orientation 90
        // with rotation 90 gives (90-90+360)%360 = 0 for both.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360; // compensate the mirror
        } else { // back-facing
            angle = (info.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        camera.setDisplayOrientation(displayAngle);

        // angle sets the rotation applied to captured pictures, while displayAngle only turns the
        // on-screen preview; displayAngle is also saved under CAMERA_ORIENTATION.
        parameters.setRotation(angle);

        SharedPreferences pref = activity.getSharedPreferences("ZOHO_CAMERA_STORAGE", Context.MODE_PRIVATE);
        pref.edit().putInt("CAMERA_ORIENTATION", displayAngle).apply();

        AspectRatio desiredAspectRatio = CameraPreview.aspectRatio;
        SortedSet<PreviewSize> sizes = previewSizes.ratios.get(desiredAspectRatio);
        // When the preferred ratio has no preview sizes, the static CameraPreview.aspectRatio is
        // overwritten with the fallback, so the picture-size choice below and later opens use it.
        // With no preview sizes at all, sizes stays null and the loop below throws, which releases
        // the camera.
        if (sizes == null) {
            // Falls back to the matching ratio, or else the last one available
            AspectRatio ratio = null;
            for (AspectRatio candidate : previewSizes.ratios.keySet()) {
                ratio = candidate;
                if (ratio.equals(CameraPreview.aspectRatio)) {
                    break;
                }
            }
            CameraPreview.aspectRatio = ratio;
            sizes = previewSizes.ratios.get(ratio);
        }

        int preferredWidth = textureView.getWidth();
        int preferredHeight = textureView.getHeight();
        // In portrait the view's sides are swapped before matching, so a 1080x1920 view is
        // compared as 1920x1080.
        if (CameraUtils.isPortrait(activity)) {
            int oldWidth = preferredWidth;
            preferredWidth = preferredHeight;
            preferredHeight = oldWidth;
        }

        PreviewSize previewSizeFinal = null;

        // Takes the first size in set order that covers the view in both dimensions, or else the
        // last. E.g. with 1280x720 then 1920x1080 and a 1920x1080 view, 1920x1080 is chosen. A
        // 2560x1440 view gets the last size, and a view not yet laid out (0x0) gets the first.
        for (PreviewSize size : sizes) {
            previewSizeFinal = size;
            if (preferredWidth <= size.width && preferredHeight <= size.height) {
                break;
            }
        }
        selectedPreviewSize = previewSizeFinal;

        AspectRatio finalDesiredAspectRatio = CameraPreview.aspectRatio;
        // Picture sizes use the same aspect ratio as the preview when the device offers it, so the
        // capture matches the framing on screen.
        SortedSet<PreviewSize> sizes2 = pictureSizes.ratios.get(finalDesiredAspectRatio);
        if (sizes2 == null) {
            // Falls back to the last picture ratio available
            for (AspectRatio candidate : pictureSizes.ratios.keySet()) {
                // The loop ends on the last key's set; if the camera lists no picture sizes,
                // sizes2 stays null and the next loop throws.
                sizes2 = pictureSizes.ratios.get(candidate);
            }
        }

        ArrayList<PreviewSize> sizesArrayList = new ArrayList<>();
        for(PreviewSize size : sizes2) {
            sizesArrayList.add(size);
            String quality = "Camera v1:" + size.toString();
            Logger2.info("quality", quality);
        }
        PreviewSize largestDesiredSize;

        // captionConfig chooses from a list copy of the ratio's sizes in set order; without it the
        // set's last size is taken.
        if (captionConfig != null) {
            largestDesiredSize = captionConfig.selectSize(sizesArrayList);
        } else {
            largestDesiredSize = sizes2.last();
        }
        String quality = "Camera v1: Chosen" + largestDesiredSize.toString();
        Logger2.info("quality", quality);
        parameters.setPreviewSize(selectedPreviewSize.width, selectedPreviewSize.height);
        parameters.setPictureSize(largestDesiredSize.width, largestDesiredSize.height);

        int[] bestRange = null;
        // Each range scores |target-min| + |target-max|. For 30 fps the target is 30000:
        // [15000,30000] scores 15000, while [30000,30000] scores 0 and wins. On ties the earlier
        // range is kept because the test is strict.
        int desiredPreviewFpsScaled = (int) (requestedFps * 1000.0f);

        int bestRangeDiff = Integer.MAX_VALUE;

        Camera.Parameters armageddon = camera.getParameters();

        for (int[] range : armageddon.getSupportedPreviewFpsRange()) {
            int deltaMinScaled = desiredPreviewFpsScaled - range[0];
            int deltaMaxScaled = desiredPreviewFpsScaled - range[1];
            int diff = Math.abs(deltaMinScaled) + Math.abs(deltaMaxScaled);
            if (diff < bestRangeDiff) {
                bestRangeDiff = diff;
                bestRange = range;
            }
        }

        if (bestRange == null) {
            throw new RuntimeException("Could not find suitable preview frames per second range.");
        }
        // Applies the chosen range to the parameters.
        parameters.setPreviewFpsRange(bestRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                bestRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);

        // A fixed range such as [30000,30000] is replaced by the first supported range whose min
        // and max differ, e.g. [15000,30000]; if none differ, the fixed range stays.
        if (bestRange[0] == bestRange[1]) {
            List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
            for (int[] range : supportedPreviewFpsRanges) {
                int min = range[0];
                int max = range[1];
                if (min != max) {
                    parameters.setPreviewFpsRange(min, max);
                    break;
                }
            }
        }

        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setPreviewFormat(ImageFormat.NV21);

        if (focusMode != null) {
            if (parameters.getSupportedFocusModes().contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            } else {
                String msg = "Camera focus mode: " + focusMode + " is not supported on this device.";
                "error: ".concat(TAG).concat(": ").concat(msg);
            }
        }
        // Read back so the field holds the mode actually set, which is the camera's current mode
        // when the requested one was unsupported.
        focusMode = parameters.getFocusMode();

        // getSupportedFlashModes returns null on cameras without flash, hence the extra check.
        if (flashMode != null && parameters.getSupportedFlashModes() != null) {
            if (parameters.getSupportedFlashModes().contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            } else {
                String msg = "Camera flash mode: " + flashMode + " is not supported on this device.";
                "error: ".concat(TAG).concat(": ").concat(msg);
            }
        }

        flashMode = parameters.getFlashMode();

        camera.setParameters(parameters);
        camera.setPreviewCallback(previewCallback);
        // Four buffers sized for the selected preview size are queued, and each is also recorded
        // in buffers.
        camera.addCallbackBuffer(createPreviewBuffer(selectedPreviewSize));
        camera.addCallbackBuffer(createPreviewBuffer(selectedPreviewSize));
        camera.addCallbackBuffer(createPreviewBuffer(selectedPreviewSize));
        camera.addCallbackBuffer(createPreviewBuffer(selectedPreviewSize));

        return camera;
        } catch (RuntimeException e) {
            camera.release();
            throw e;
        }
    }


    /**
     * Sizes a buffer for one NV21 frame at 12 bits per pixel, plus one byte: 1920x1080 gives
     * 24,883,200 bits, or 3,110,400 bytes, so 3,110,401. The array is stored against its
     * ByteBuffer wrapper before being returned.
     */
    public final byte[] createPreviewBuffer(PreviewSize previewSize) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        long sizeInBits = previewSize.width * previewSize.height * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0) + 1;

        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        if (!buffer.hasArray() || buffer.array() != byteArray) {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }

        buffers.put(byteArray, buffer);
        return byteArray;
    }

/**
 * Scans ids from 0 and returns the first camera whose facing matches, or -1 if none does.
 */
private int getIdForRequestedCamera(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public final class ShutterCallback implements Camera.ShutterCallback {
        @Override
        public final void onShutter() {

        }
    }

    /**
     * scanListener must be a ScanCameraView, since it is cast to one; with no listener the picture
     * is ignored and only the preview restart runs.
     */
    public final class PictureCallback implements Camera.PictureCallback {
        public CameraEventListener scanListener;

        @Override
        public final void onPictureTaken(
                byte[] data, Camera camera) {
            if (scanListener != null) {
                previewEnabled = false;

                ScanCameraView listener = (ScanCameraView) scanListener;

                listener.imageId = System.currentTimeMillis();

                Logger2.info("ScanTracker", "takePicture:" + listener.imageId);

                // Camera type 1 takes the uncropped bitmap straight from the texture view;
                // otherwise each non-null FrameListener slot in the ScanManager singleton is told
                // of the capture, with processing set first.
                if (listener.getImageCaptureCallback() != null) {
                    if (new CameraConfig().getCameraType(listener.getContext()) == 1) {
                        ImageBitmapModel imageBitmapModel = new ImageBitmapModel();
                        imageBitmapModel.setUnCroppedBitmap(listener.getTextureView().getBitmap());
                        listener.handleCapturedModel(imageBitmapModel);
                    } else {
                        ArrayList<FrameListener> listeners = (ArrayList) ScanManager.getInstance().callback;

                        for (FrameListener frameCallback : listeners) {
                            if (frameCallback != null) {
                                listener.processing = true;
                                frameCallback.onPreviewCapture(listener);
                            }
                        }
                    }
                }

                // EXIF Orientation values 3, 6 and 8 map to 180, 90 and 270 degrees; any other
                // value, or a read error, leaves 0.
                int orientation = 0;
                try {
                    ExifReader reader = new ExifReader(new ByteArrayInputStream(data));
                    int exifOrientation = reader.getIntAttribute(1, "Orientation");
                    switch(exifOrientation) {
                        case 3:
                            orientation = 180;
                            break;
                        case 6:
                            orientation = 90;
                            break;
                        case 8:
                            orientation = 270;
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                listener.orientation = orientation;

                // Decoding runs on the shared AsyncTask thread pool, tagged with the same imageId
                // that was logged above.
                ScanCameraView.BitmapDecodeTask task =
                        new ScanCameraView.BitmapDecodeTask(data, listener);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, listener.imageId);
            }
            // Runs whether or not a listener was set; after release the camera field is null and
            // preview stays stopped. A failing startPreview shows a toast instead of propagating.
            synchronized (lock) {
                Camera activeCamera = CameraSource.this.camera;
                if (activeCamera != null) {
                    try {
                        previewEnabled = true;
                        activeCamera.startPreview();
                    } catch (RuntimeException e) {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * The boolean is the camera's focus success flag; on failure, focus modes are tried in order
     * until the controller accepts one. The result is passed on to focusCallback.focusCallback in
     * both cases.
     */
    public final class AutoFocusCallback implements Camera.AutoFocusCallback {
        public FocusRequest focusCallback;

        @Override
        public final void onAutoFocus(boolean empty, Camera camera) {
            if (focusCallback != null) {
                if (!empty) {
                    Context context = focusCallback.context;
                    String samsung = context.getResources().getString(R.string.samsung_device);
                    String xioami = context.getResources().getString(R.string.xiaomi_device);

                    String focusMode = focusCallback.token;

                    List<String> focusModes;
                    // When the token matches either device string from resources, auto focus is
                    // tried first; otherwise continuous-picture comes first, with fixed last in
                    // both orders.
                    if (focusMode.equalsIgnoreCase(samsung) || focusMode.equalsIgnoreCase(xioami)) {
                        focusModes = new ArrayList<>(Arrays.asList(Camera.Parameters.FOCUS_MODE_AUTO,
                                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                                Camera.Parameters.FOCUS_MODE_FIXED));
                    } else {
                        focusModes = new ArrayList<>(Arrays.asList(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                                Camera.Parameters.FOCUS_MODE_AUTO,
                                Camera.Parameters.FOCUS_MODE_FIXED));
                    }

                    Iterator<String> mode = focusModes.iterator();

                    // Stops at the first mode setFocusMode accepts, or when the list runs out.
                    while (true) {
                        if (mode.hasNext()) {
                            if (focusCallback.cameraController.setFocusMode(mode.next())) {
                                break; // Found supported mode
                            }
                        } else {
                            break; // No supported mode found
                        }
                    }
                }

                focusCallback.focusCallback.onFocusResult(empty);
            }
        }
    }

    /**
     * Applies the mode only if the camera lists it, and the field changes only on success. Any
     * exception, including the null list on cameras without flash, is printed and swallowed.
     */
    public final void setFlashMode(String flashMode) {
        synchronized (lock) {
            try {
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    List<String> supportedFlashModes =
                            parameters.getSupportedFlashModes();

                    if (supportedFlashModes.contains(flashMode)) {
                        parameters.setFlashMode(flashMode);
                        camera.setParameters(parameters);
                        this.flashMode = flashMode;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the camera is open and mode is non-null and supported, after the mode
     * has been applied and stored in focusMode.
     */
    public final boolean setFocusMode(String mode) {
        boolean result = false;
        synchronized (lock) {
            if (camera != null && mode != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> supportedFocusModes = parameters.getSupportedFocusModes();

                if (supportedFocusModes.contains(mode)) {
                    parameters.setFocusMode(mode);
                    camera.setParameters(parameters);
                    focusMode = mode;
                    result = true;
                }
            }
            return result;
        }
    }

    /**
     * Stops preview and detaches the callback and texture before releasing; a texture-clearing
     * failure is logged without stopping the release. Because camera is nulled, repeat calls only
     * clear buffers.
     */
    public final void release() {
        synchronized (lock) {
            buffers.clear();
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                try {
                    camera.setPreviewTexture(null);
                } catch (Exception ex) {
                    Logger2.warn(TAG,"Failed to clear camera preview: " + ex);
                }
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Marker type for PictureCallback's listener; the only implementation it handles is
     * ScanCameraView.
     */
    public interface CameraEventListener {
    }
}
