/*
 * Inspects the device cameras through the CameraManager system service. getCameraCount counts
 * camera ids, and isCamera2Supported requires every camera to pass isHardwareLevelSupported, which
 * accepts the LIMITED, FULL and level 3 hardware levels. isPortrait reads the current screen
 * orientation. Failures while querying cameras are printed and treated as zero cameras or no
 * support rather than thrown.
 */
package camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import logging.Logger2;

public final class CameraUtils {
    public static int getCameraCount(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
        if (cameraManager != null) {
            // Both exception paths end with 0: a CameraAccessException falls through to the final
            // return, and any other exception returns 0 directly.
            try {
                return cameraManager.getCameraIdList().length;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    @TargetApi(21)
    public static boolean isCamera2Supported(Context context) {
        // With no cameras, or with a failed count, Camera2 counts as unsupported.
        if (getCameraCount(context) == 0) {
            Logger2.log("CameraUtils", "Camera2 reports 0 cameras");
            return false;
        }
        // The count and the id list are fetched again on each pass, and index i picks the camera.
        // The first camera that fails stops the loop, so with two cameras at FULL and LEGACY the
        // result is false at i = 1.
        for (int i = 0; i < getCameraCount(context); i++) {
            boolean z = false;
            CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
            // A missing manager or a CameraAccessException leaves z false, which also counts as
            // unsupported.
            if (cameraManager != null) {
                try {
                    z = isHardwareLevelSupported(cameraManager.getCameraCharacteristics(cameraManager.getCameraIdList()[i]));
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
            if (!z) {
                Logger2.log("CameraUtils", "camera " + i + "doesn't have limited or full support for Camera2 API");
                return false;
            }
        }
        return true;
    }

    public static boolean isHardwareLevelSupported(CameraCharacteristics cameraCharacteristics) {
        String str;
        // Any level outside 0 to 3, such as EXTERNAL (4), lands in the unknown branch and makes
        // the method return false.
        int intValue = ((Integer) cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)).intValue();
        if (intValue == 2) {
            str = "Camera has LEGACY Camera2 support";
        } else if (intValue == 0) {
            str = "Camera has LIMITED Camera2 support";
        } else if (intValue == 1) {
            str = "Camera has FULL Camera2 support";
        } else if (intValue == 3) {
            str = "Camera has level 3 FULL Camera2 support";
        } else {
            str = "Camera has unknown Camera2 support: " + intValue;
        }
        Logger2.log("CameraUtils", str);
        // only LIMITED, FULL and level 3 count as supported
        return intValue == 0 || intValue == 1 || intValue == 3;
    }

    public static boolean isPortrait(Context context) {
        // 1 is Configuration.ORIENTATION_PORTRAIT, so a landscape or undefined orientation returns
        // false.
        return context.getResources().getConfiguration().orientation == 1;
    }
}
