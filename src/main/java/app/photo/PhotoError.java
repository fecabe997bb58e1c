package app.photo;

/**
 * Reasons a photo load or pick can fail, passed to onPhotoFailed on the photo callbacks.
 */
public enum PhotoError {
    PHOTO_FETCH_FAILED,
    PERMISSION_FAILED_FOR_CAMERA,
    PERMISSION_FAILED_FOR_STORAGE,
    PHOTO_URL_FAILED,
    PHOTO_UNSELECTED,
    ;

    PhotoError() {
        // Default trace; the instance is not kept.
        new Exception("No Exception");
    }
}
