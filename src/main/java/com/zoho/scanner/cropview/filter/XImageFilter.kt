package com.zoho.scanner.cropview.filter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint

/**
 * Makes the filtered previews of the crop screen from one picture: [setBitmap] gives the picture,
 * [rotateFilterImage] turns it with the crop, [setConvertImage] draws it through a filter type
 * (1 original, 2 gray, 3 black and white, 6 brighten, 8 white warm, 9 magic, 10 text enhancer).
 */
class XImageFilter {
    private var source: Bitmap? = null

    fun setBitmap(bitmap: Bitmap?) {
        source = bitmap
    }

    /** Turns the picture by the given degrees (a multiple of 90 as the crop rotates). */
    fun rotateFilterImage(degrees: Int) {
        val bitmap = source ?: return
        if (degrees % 360 == 0) return
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        source = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** The picture drawn through the filter type; null while no picture is set. */
    fun setConvertImage(filterType: Int): Bitmap? {
        val bitmap = source ?: return null
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix(filterType))
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    private fun colorMatrix(filterType: Int): ColorMatrix {
        val matrix = ColorMatrix()
        when (filterType) {
            2 -> matrix.setSaturation(0f)
            3 -> {
                matrix.setSaturation(0f)
                matrix.postConcat(contrast(3f))
            }
            6 -> matrix.set(floatArrayOf(
                1f, 0f, 0f, 0f, 40f,
                0f, 1f, 0f, 0f, 40f,
                0f, 0f, 1f, 0f, 40f,
                0f, 0f, 0f, 1f, 0f))
            8 -> matrix.set(floatArrayOf(
                1.1f, 0f, 0f, 0f, 20f,
                0f, 1.05f, 0f, 0f, 20f,
                0f, 0f, 0.9f, 0f, 10f,
                0f, 0f, 0f, 1f, 0f))
            9 -> {
                matrix.setSaturation(1.3f)
                matrix.postConcat(contrast(1.4f))
            }
            10 -> {
                matrix.setSaturation(0f)
                matrix.postConcat(contrast(1.8f))
            }
        }
        return matrix
    }

    /** Scales each channel around the middle grey by the given factor. */
    private fun contrast(scale: Float): ColorMatrix {
        val offset = 128f * (1f - scale)
        return ColorMatrix(floatArrayOf(
            scale, 0f, 0f, 0f, offset,
            0f, scale, 0f, 0f, offset,
            0f, 0f, scale, 0f, offset,
            0f, 0f, 0f, 1f, 0f))
    }
}
