package com.zoho.scanner.edgev2

import androidx.annotation.Keep
import com.zoho.expense.R

@Keep
class EdgeV2SdkHelper {

    @Keep
    interface EdgeV2CameraCallback {
        // called when the limit on the number of captured images has been reached
        fun maxImageLimitReached()
    }

    // to get max limit on number of images to be captured
    var maxLimit = -1
        /**
         * Only setMaxLimitForImageCapturing can change it, so it stays -1 until a non-negative
         * limit is given.
         */
        private set

    var alertDialogTheme: Int = R.style.EdgeV2AlertDialogTheme

    // to set limit on the number of images to be captured, negative values are ignored
    fun setMaxLimitForImageCapturing (maxLimit: Int) {
        // Zero is accepted, while any negative value leaves the previous limit in place.
        if (maxLimit >= 0) {
            this.maxLimit = maxLimit
        }
    }

    private var mCallback: EdgeV2CameraCallback? = null

    fun getCallback(): EdgeV2CameraCallback? = mCallback

    fun setCallback(callback: EdgeV2CameraCallback) {
        mCallback = callback
    }

    @Keep
    companion object {
        /**
         * Created lazily on first access with no locking, so it should only be reached from one
         * thread.
         */
        private var mInstance: EdgeV2SdkHelper? = null

        /**
         * Always returns the same helper once created, so settings made through it apply to every
         * later caller.
         */
        val instance: EdgeV2SdkHelper
            get() {
                if (mInstance == null) {
                    mInstance = EdgeV2SdkHelper()
                }
                return mInstance!!
            }
    }

}
