// The camera library's capture pipeline (Camera2 interop, shrunk name), which no served artifact in the build holds:
// only what app.dratania.CrashReportHelper calls, the 3A convergence check and its result-checker interface.
package t0;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class e0_2 {

    private e0_2() {
    }

    /** Whether auto focus, auto exposure and auto white balance have settled in this result. */
    public static boolean a(TotalCaptureResult result, boolean torchAsFlash) {
        if (result == null) {
            return false;
        }
        Integer afMode = result.get(CaptureResult.CONTROL_AF_MODE);
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        boolean afReady = afMode == null || afMode == CaptureResult.CONTROL_AF_MODE_OFF || afState == null
                || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
                || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED
                || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        boolean aeReady = aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                || (torchAsFlash && aeState == CaptureResult.CONTROL_AE_STATE_LOCKED);
        Integer awbState = result.get(CaptureResult.CONTROL_AWB_STATE);
        boolean awbReady = awbState == null || awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED;
        return afReady && aeReady && awbReady;
    }

    public static final class e_2 {

        private e_2() {
        }

        /** Decides from one capture result whether the wait is over. */
        public interface a_2 {
            boolean a(TotalCaptureResult totalCaptureResult);
        }
    }
}
