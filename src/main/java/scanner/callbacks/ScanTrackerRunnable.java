/*
 * Passes the camera to every non-null FrameListener in ScanManager's callback list, then posts
 * itself again. One run therefore starts a loop that repeats every 200 ms until it is removed from
 * the handler.
 */
package scanner.callbacks;

import app.scan2.ScanManager;

import com.zoho.scanner.cameratwo.ZCameraTwoView;

import listeners.FrameListener;

import java.util.ArrayList;

public final class ScanTrackerRunnable implements Runnable {

    public final ZCameraTwoView camera;

    public ScanTrackerRunnable(ZCameraTwoView camera) {
        this.camera = camera;
    }

    @Override
    public final void run() {
        // The singleton's callback field is cast to a list of FrameListener, and null entries are
        // skipped.
        for(FrameListener listener : (ArrayList<FrameListener>) ScanManager.getInstance().callback) {
            if(listener != null) listener.onCameraTwoFrame(camera);
        }
        // Re-schedules itself to notify the listeners every 200 ms
        camera.backgroundHandler.postDelayed(this, 200L);
    }
}
