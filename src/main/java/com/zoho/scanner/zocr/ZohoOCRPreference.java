/*
 * Reads and writes camera settings in a private SharedPreferences file: flash on or off, camera
 * mode and sensor orientation. The getters fall back to false, 1 and 90 when nothing is stored.
 * The writers use apply, which updates memory at once and saves to disk asynchronously.
 */
package com.zoho.scanner.zocr;

import android.content.Context;
import android.content.SharedPreferences;

public class ZohoOCRPreference {

    public static final String CAMERA_PREF = "ZOHO_CAMERA_STORAGE";
    public static final String CAMERA_ORIENTATION = "CAMERA_ORIENTATION";
    public static final String CAMERA_MODE = "SWITCH_MODE";
    public static final String NORMAL_FLASH_MODE = "NORMAL_FLASH_MODE";

    /**
     * Opened on each call; Android returns the same shared instance for a given name within a
     * process.
     */
    private SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences(CAMERA_PREF, Context.MODE_PRIVATE);
    }



    /**
     * ZohoScanEngine writes false here when it is constructed, so flash starts off for each new
     * engine.
     */
    public boolean getCameraFlashMode(Context context) {
        SharedPreferences preference = getPreference(context);
        return preference.getBoolean(NORMAL_FLASH_MODE, false);
    }

    public int getCameraMode(Context context) {
        SharedPreferences preference = getPreference(context);
        return preference.getInt(CAMERA_MODE, 1);
    }

    public void putCameraFlashMode(Context context, boolean flashMode) {
        SharedPreferences preferences = getPreference(context);
        preferences.edit().putBoolean(NORMAL_FLASH_MODE, flashMode).apply();;
    }

    public void putCameraMode(Context context, int mode) {
        SharedPreferences preferences = getPreference(context);
        preferences.edit().putInt(CAMERA_MODE, mode).apply();;
    }

    public int getCameraSensorOrientation(Context context) {
        SharedPreferences preference = getPreference(context);
        return preference.getInt(CAMERA_ORIENTATION, 90);
    }

    public void putCameraSensorOrientation(Context context, int CameraOrientation){
        SharedPreferences preferences = getPreference(context);
        preferences.edit().putInt(CAMERA_ORIENTATION, CameraOrientation).apply();
    }
}
