/*
 * Callbacks a camera screen sends its host for focus taps, horizontal swipes, closing, progress
 * and captured or preview bitmaps.
 */
package com.zoho.finance.multipleattachment

import android.graphics.Bitmap
import android.view.MotionEvent

interface CameraGestureListener {

    fun onTapToFocus(event: MotionEvent?)

    fun onSwipeLeftToRight()

    fun onSwipeRightToLeft()

    fun onCloseCameraScreen()

    /**
     * Calling this with no argument shows the progress.
     */
    fun showHidePhotoProgress(show: Boolean = true)

    fun onTakePicture(bitmap: Bitmap?, timeInMills: Long?)

    fun onPreviewCapture(bitmap: Bitmap?, timeInMills: Long?)
}
