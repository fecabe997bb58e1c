/*
 * Receives the rotation angle, the rotated bitmap and the request id from RotateBitmapTask.
 */
package camera;

import android.graphics.Bitmap;

public interface RotationListener {
    void onBitmapRotated(int i, Bitmap bitmap, Long l);
}
