package config;

import android.content.Context;

import com.zoho.scanner.zocr.ZohoOCRPreference;

/**
 * The camera previews' view of the scanner's stored camera settings: the camera mode (2 is the
 * auto-detect mode, whose outline and caption are shown) and the flash, kept by ZohoOCRPreference.
 */
public class CameraConfig {

    public static void setCameraType(Context context, int mode) {
        new ZohoOCRPreference().putCameraMode(context, mode);
    }

    public static void setFlashEnabled(Context context, boolean enabled) {
        new ZohoOCRPreference().putCameraFlashMode(context, enabled);
    }

    public int getCameraType(Context context) {
        return new ZohoOCRPreference().getCameraMode(context);
    }

    /** Whether the flash is switched on in the stored settings. */
    public boolean getFlashState(Context context) {
        return new ZohoOCRPreference().getCameraFlashMode(context);
    }

    public int getSupportLevel(Context context) {
        return getCameraType(context);
    }

    /** {@link #setCameraType}, under the name the camera manager calls. */
    public void setCurrentCameraMode(Context context, int mode) {
        setCameraType(context, mode);
    }

    /** {@link #getCameraType}, under the name the camera manager calls. */
    public int getCurrentCameraMode(Context context) {
        return getCameraType(context);
    }

    /** Stores whether the camera records video (the CameraX back end) rather than taking pictures. */
    public void setIsVideoModeOn(Context context, boolean videoModeOn) {
        context.getSharedPreferences(ZohoOCRPreference.CAMERA_PREF, Context.MODE_PRIVATE).edit()
                .putBoolean("VIDEO_MODE", videoModeOn).apply();
    }
}
