/*
 * Turns the cropper's save outcome into either the activity's result or an error toast.
 */
package com.zoho.scanner.edgev2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.zoho.expense.R
import com.zoho.scanner.edgev2.crop.CroppedImageInfo
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener
import com.zoho.scanner.edgev2.models.ImageMetaData

/**
 * Callback that saveCroppedImage passes to the cropper's saveCrop: the saved page goes back to the camera in
 * the result ("imageMetaData", "isExistingImage"); a failed save leaves the screen open.
 */
class CropSaveCallback(private val activity: CropViewActivity) : ZImageCropProgressListener.ImageCroppedListener {
    override fun imageCroppedSuccess(croppedImageInfo: CroppedImageInfo) {
        // With no incoming metadata a fresh ImageMetaData is used, so the result still carries a
        // page.
        val page = activity.imageMetaData ?: ImageMetaData()
        page.croppedImagePath = croppedImageInfo.savedPath
        page.isCropped = croppedImageInfo.isCropped
        page.rotatedDegree = croppedImageInfo.rotatedDegree
        // The filter type comes from the activity field, not from the cropper's info.
        page.imageFilterType = activity.imageFilterType
        // Stored corners are replaced, so reopening this page gives setupCropper these points.
        page.setPointList(croppedImageInfo.cropPoints)
        val result = Intent()
        result.putExtra("imageMetaData", page)
        result.putExtra("isExistingImage", activity.isExistingImage)
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    override fun imageCroppedFailed() {
        // On failure the progress view is hidden and the screen stays open, so Done can be tapped
        // again.
        activity.findViewById<View>(R.id.progress_bar_layout)?.visibility = View.GONE
        Toast.makeText(activity, R.string.zf_common_error_try_again_message, Toast.LENGTH_SHORT).show()
    }
}
