/*
 * Adapts a Coil ImageRequest.Listener to PhotoCallback: every request error is reported as
 * PHOTO_FETCH_FAILED, and the ErrorResult's details are discarded.
 */
package app.photo;

import coil3.request.ErrorResult;
import coil3.request.ImageRequest;

public final class PhotoFetchFailureListener implements  ImageRequest.Listener {
    public final PhotoCallbacks.PhotoCallback callback;

    public PhotoFetchFailureListener(PhotoCallbacks.PhotoCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        callback.onPhotoFailed(PhotoError.PHOTO_FETCH_FAILED);
    }
}
