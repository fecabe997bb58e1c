/*
 * Reports whether a camera's Camera2 characteristics list a particular focus, exposure or
 * white-balance mode. Each public check reads one available-modes array from the characteristics
 * and scans it for one mode constant using the shared private helper. Every check returns false
 * below Lollipop or when the characteristic is absent.
 */
package com.zoho.scanner.cameratwo;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

public class CameraTwoUtils {

    /**
     * Linear scan that stops at the first match, so duplicates in the array don't matter; an empty
     * array yields false.
     */
    private boolean isSupported(int[] avaliableModes, int onModeToCheck) {
        for (int i : avaliableModes) {
            if (i == onModeToCheck) {
                return true;
            }
        }
        return false;
    }

    public boolean isAutoFocusSupported(CameraCharacteristics cameraCharacteristics) {
        int[] avaliableModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        // Example: an AF modes array of {0, 1, 4} contains CONTROL_AF_MODE_AUTO (1), so this
        // returns true on Lollipop or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && avaliableModes != null && isSupported(avaliableModes, CaptureRequest.CONTROL_AF_MODE_AUTO);
    }

    public boolean isAutoExposureSupported(CameraCharacteristics cameraCharacteristics) {
        int[] avaliableModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && avaliableModes != null && isSupported(avaliableModes, CaptureRequest.CONTROL_AE_MODE_ON);
    }

    public boolean isAutoWhiteBalanceSupported(CameraCharacteristics cameraCharacteristics) {
        int[] avaliableModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && avaliableModes != null && isSupported(avaliableModes, CaptureRequest.CONTROL_AWB_MODE_AUTO);
    }

    public boolean isContinuousAutoFocusSupported(CameraCharacteristics cameraCharacteristics) {
        int[] avaliableModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        // Reads the same AF modes array as isAutoFocusSupported but looks for continuous-picture
        // focus (4), so a camera can pass one of the two checks and fail the other.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && avaliableModes != null && isSupported(avaliableModes, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
    }

}
