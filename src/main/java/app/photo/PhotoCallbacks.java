/*
 * Groups the callback through which photo loading returns either a Bitmap or a PhotoError.
 */
package app.photo;

import android.graphics.Bitmap;

public final class PhotoCallbacks {

    public interface PhotoCallback {
        void onPhotoLoaded(Bitmap bitmap);
        void onPhotoFailed(PhotoError error);
    }
}
