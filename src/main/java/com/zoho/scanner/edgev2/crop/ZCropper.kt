package com.zoho.scanner.edgev2.crop

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zoho.scanner.cropview.crop.XCropper
import geometry.Point2D

/**
 * The receipt crop screen's cropper (layout crop_image_edit_screen): the crop view of [XCropper] under the names
 * the receipt screen calls. Its colours are given as colour resources; the crop outline can be cleared while the
 * filter strip is open.
 */
class ZCropper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : XCropper(context, attrs) {

    /** Clears the crop outline from the page (true) or draws it again (false). */
    fun setClearRectPoint(clear: Boolean) {
        outlineHidden = clear
        invalidate()
    }

    /** Loads the page at [path], turned by [rotatedDegree], with its corners (the whole page when none). */
    fun setImageToCrop(
        path: String?,
        points: ArrayList<Point2D>?,
        rotatedDegree: Int,
        filterType: Int,
        listener: ZImageCropProgressListener.ImageLoadedListener,
        noPointList: Boolean
    ) {
        setImageToCrop(path, null, points, rotatedDegree, filterType, 0, listener, noPointList)
    }

    override fun setCropLineBorderColor(color: Int) {
        super.setCropLineBorderColor(ContextCompat.getColor(context, color))
    }

    override fun setCropEdgeColor(color: Int) {
        super.setCropEdgeColor(ContextCompat.getColor(context, color))
    }

    /** Draws the page through the filter [filterType] (1 original, 2 grey, 3 black and white). */
    fun setConvert(filterType: Int, listener: ZImageCropProgressListener.ImageFilterListener) {
        setConvert(filterType, 0, listener)
    }

    /** Saves the area inside the corners over the page's file. */
    fun saveCrop(listener: ZImageCropProgressListener.ImageCroppedListener) {
        saveCrop(false, listener)
    }

    /** Turns the page a quarter clockwise. */
    fun rotate90Clockwise() {
        repeat(3) { rotate90AntiClockwise() }
    }
}
