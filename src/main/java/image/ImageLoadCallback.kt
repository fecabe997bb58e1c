package image

import com.squareup.picasso.Callback

/**
 * A picture load's outcome as the screens hear it: [onSuccess], or [onFailure] with the error
 * (the loader's onError hands on to it).
 */
abstract class ImageLoadCallback : Callback {
    override fun onError(e: Exception) {
        onFailure(e)
    }

    open fun onFailure(e: Exception) {}
}
