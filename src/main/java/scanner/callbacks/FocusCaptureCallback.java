/*
 * Turns the outcome of a manual focus capture into feedback on the camera's DrawView focus
 * indicator. Both callbacks move to the UI thread and act only while camera.manualFocusEngaged is
 * set and the request carries the FOCUS_TAG tag. Success paints the success colour and failure the
 * failure colour, and each hides the indicator 300 ms later. Both paths end by calling
 * camera.resetRepeatingPreview.
 */
package scanner.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;

import com.zoho.expense.R;
import com.zoho.scanner.camera.DrawView;
import com.zoho.scanner.cameratwo.ZCameraTwoView;

import logging.Logger2;

public final class FocusCaptureCallback extends CameraCaptureSession.CaptureCallback {


    public final ZCameraTwoView camera;

    public FocusCaptureCallback(ZCameraTwoView camera) {
        this.camera = camera;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // View updates go through runOnUiThread, whichever thread delivered the capture result.
        super.onCaptureCompleted(session, request, result);
        camera.activity.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // Reacts only to the tagged manual focus request
                                       if (camera.manualFocusEngaged) {
                                           // == compares references, so this matches only a tag
                                           // that is the same String object; an equal string built
                                           // separately would be ignored.
                                           if (request.getTag() == "FOCUS_TAG") {
                                               Logger2.e("focus", "onCaptureCompleted");
                                               DrawView drawView = camera.drawView;
                                               final int success = camera.getContext().getResources().getColor(R.color.indicator_success_color);
                                               drawView.indicatorPaint.setColor(success);
                                               drawView.invalidate();
                                               // The success colour stays visible for 300 ms; the flag is
                                               // cleared only then, so further results during that
                                               // time are still handled.
                                               new Handler().postDelayed(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       camera.manualFocusEngaged = false;
                                                       DrawView drawView = camera.drawView;
                                                       drawView.showIndicator = false;
                                                       drawView.invalidate();
                                                   }
                                               }, 300);
                                               // Called at once, not after the delay, so the
                                               // preview resumes while the success colour is still
                                               // shown.
                                               camera.resetRepeatingPreview();
                                           }
                                       }
                                   }

                               });
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);
        camera.activity.runOnUiThread(new Runnable() {

            public void run() {
                if (camera.manualFocusEngaged) {
                    if (request.getTag() == "FOCUS_TAG") {
                        Logger2.e("focus", "Manual AF failure: " + failure);
                        // Unlike success, the flag is cleared at once, so a later result for this request
                        // is ignored.
                        camera.manualFocusEngaged = false;
                        final int failureColor = camera.getContext().getResources().getColor(R.color.indicator_failure_color);
                        DrawView drawView = camera.drawView;
                        drawView.indicatorPaint.setColor(failureColor);
                        drawView.invalidate();
                        // Only the indicator is hidden after the delay, because the flag was
                        // already cleared above.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DrawView drawView = camera.drawView;
                                drawView.showIndicator = false;
                                drawView.invalidate();
                            }
                        }, 300);
                        camera.resetRepeatingPreview();
                    }
                }
            }

        });
    }

}
