/*
 * Touch listener that feeds every touch event to a GestureDetector backed by the inner
 * GestureListener. onDown returns true so the detector keeps receiving the rest of each gesture. A
 * fling only produces a true or false result from its distance and speed. A confirmed single tap
 * is passed as a focus point to the camera manager of the owning fragment, which expects the outer
 * instance to be a CameraFragment.TapGestureHandler.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.camera.CameraFragment;

import com.zoho.scanner.ZCameraViewManager;

/**
 * A View.OnTouchListener implementation that detects swipes and single taps.
 */
public class GestureHandler implements View.OnTouchListener {

    public final GestureDetector mDetector;

    public GestureHandler(FragmentActivity context) {
        mDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result is returned as whether the touch was consumed.
        return mDetector.onTouchEvent(motionEvent);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Distance is compared in MotionEvent pixels and velocity in the pixels per second the
         * detector reports; both must exceed 100.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger axis decides the direction. For example, diffX 150, diffY 40 and
                // velocityX 300 count as a horizontal swipe, while diffX 80 does not pass the
                // distance threshold.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    result = true;
                }
            } catch (Exception exception) {
                // a missing or broken event is not treated as a fling
            }
            return result;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            // the tap position is handed to the camera preview of the owning screen
            CameraFragment.TapGestureHandler handler = (CameraFragment.TapGestureHandler) GestureHandler.this;
            // A null event or a missing camera manager skips focusing, and the default result is
            // still returned.
            if (e != null) {
                ZCameraViewManager cameraViewManager = handler.getFragment().cameraManager;
                if (cameraViewManager != null) {
                    cameraViewManager.focusOnTap(null, e.getX(), e.getY());
                }
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
