package app.photo;

import ca.e_2;
import ca.g_2;

/**
 * Reports every fetch failure as PHOTO_FETCH_FAILED; the request and result are ignored.
 */
public final class PhotoFetchFailureListener implements  g_2.b_2 {
    public final PhotoCallbacks.PhotoCallback callback;

    public PhotoFetchFailureListener(PhotoCallbacks.PhotoCallback callback) {
        this.callback = callback;
    }


    @Override
    public void a(g_2 request, e_2 result) {
        callback.onPhotoFailed(PhotoError.PHOTO_FETCH_FAILED);
    }
}
