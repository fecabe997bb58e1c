package com.zoho.scanner.edgev2.activity

import android.view.View
import com.zoho.expense.R
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener

/**
 * Gets the result when convertImage applies a filter through the cropper: either way the progress shown while
 * the filter ran goes.
 */
class CropImageFilterListener(private val activity: CropViewActivity) : ZImageCropProgressListener.ImageFilterListener {
    override fun imageFilterSuccess() {
        activity.findViewById<View>(R.id.progress_bar_layout)?.visibility = View.GONE
    }

    override fun imageFilterFailed() {
        activity.findViewById<View>(R.id.progress_bar_layout)?.visibility = View.GONE
    }
}
