package com.zoho.scanner.cropview.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.scan.ScanProcessor
import boofcv.android.ConvertBitmap
import boofcv.struct.image.GrayU8
import com.zoho.scanner.cropview.filter.XImageFilter
import com.zoho.scanner.edgev2.crop.CroppedImageInfo
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener
import geometry.DoublePoint
import geometry.Point2D
import java.io.FileOutputStream

/**
 * The crop screen's view: the page drawn to fit, with its four corners (top left, top right, bottom right, bottom
 * left, in the page's own pixels) joined by lines; a corner is dragged with the finger. The page can be turned a
 * quarter anticlockwise and drawn through a filter; saving straightens the area inside the corners
 * ([ScanProcessor.cropToBitmap]) and writes it as a JPEG.
 */
open class XCropper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var lifecycleListener: LifecycleListener? = null
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    private var imagePath: String? = null
    private var croppedPath: String? = null
    private var page: Bitmap? = null
    private var shown: Bitmap? = null
    private var initialRotation = 0
    private var rotation = 0
    private var filterType = 1
    private val corners = ArrayList<PointF>()
    private var initialCorners: List<PointF> = emptyList()
    private var draggedCorner = -1
    private val pageRect = RectF()
    private var scale = 1f

    /** Whether the corners stand elsewhere than where the page was given them. */
    val isCroppedPointChanged: Boolean
        get() = corners.size != initialCorners.size ||
                corners.zip(initialCorners).any { (a, b) -> a.x != b.x || a.y != b.y }

    fun setLifeCycleListener(listener: LifecycleListener) {
        lifecycleListener = listener
    }

    /** Whether the corners and their outline are left undrawn (the page alone shows). */
    protected var outlineHidden = false

    open fun setCropLineBorderColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    open fun setCropEdgeColor(color: Int) {
        edgePaint.color = color
        invalidate()
    }

    /**
     * Loads the page to crop, turned by [rotatedDegree], with the corners found on it (the whole page when there
     * are none), drawn through [filterType]; the listener hears whether the page could be read.
     */
    fun setImageToCrop(
        path: String?,
        croppedImagePath: String?,
        points: ArrayList<Point2D>?,
        rotatedDegree: Int,
        filterType: Int,
        @Suppress("UNUSED_PARAMETER") strength: Int,
        listener: ZImageCropProgressListener.ImageLoadedListener,
        noPointList: Boolean
    ) {
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        if (bitmap == null) {
            listener.imageLoadedFailed("Unable to read the image")
            return
        }
        imagePath = path
        croppedPath = croppedImagePath
        initialRotation = rotatedDegree
        rotation = rotatedDegree
        this.filterType = filterType
        page = turn(bitmap, rotatedDegree)
        initialCorners = if (noPointList || points == null || points.size != 4) {
            wholePage()
        } else {
            points.map { PointF(it.x, it.y) }
        }
        resetPoints()
        applyFilter()
        listener.imageLoadedSuccess()
    }

    /** Turns the page a quarter anticlockwise; the corners turn with it. */
    fun rotate90AntiClockwise() {
        val bitmap = page ?: return
        val width = bitmap.width.toFloat()
        page = turn(bitmap, -90)
        // A point (x, y) of the old page lands at (y, width - x); the old top right is now the top left.
        for (corner in corners) {
            val x = corner.x
            corner.x = corner.y
            corner.y = width - x
        }
        if (corners.size == 4) {
            corners.add(corners.removeAt(0))
        }
        rotation = (rotation + 270) % 360
        applyFilter()
    }

    /** The page as it was loaded: its first turn and the current filter. */
    fun resetImage() {
        val bitmap = imagePath?.let { BitmapFactory.decodeFile(it) } ?: return
        page = turn(bitmap, initialRotation)
        rotation = initialRotation
        applyFilter()
    }

    /** The corners as the page was given them. */
    fun resetPoints() {
        corners.clear()
        initialCorners.forEach { corners.add(PointF(it.x, it.y)) }
        invalidate()
    }

    /** Draws the page through another filter type. */
    fun setConvert(filterType: Int, @Suppress("UNUSED_PARAMETER") strength: Int, listener: ZImageCropProgressListener.ImageFilterListener) {
        if (page == null) {
            listener.imageFilterFailed()
            return
        }
        this.filterType = filterType
        applyFilter()
        listener.imageFilterSuccess()
    }

    /** Straightens the area inside the corners, writes it to the cropped path and tells the listener. */
    fun saveCrop(@Suppress("UNUSED_PARAMETER") keepRotation: Boolean, listener: ZImageCropProgressListener.ImageCroppedListener) {
        val bitmap = shown
        val path = croppedPath ?: imagePath
        if (bitmap == null || path == null || corners.size != 4) {
            listener.imageCroppedFailed()
            return
        }
        try {
            val planar = ConvertBitmap.bitmapToPlanar(bitmap, null, GrayU8::class.java, null)
            val points = corners.map { DoublePoint(it.x.toDouble(), it.y.toDouble()) }
            val cropped = ScanProcessor.cropToBitmap(planar, points)
            FileOutputStream(path).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val info = CroppedImageInfo()
            info.savedPath = path
            info.bitmap = cropped
            info.rotatedDegree = rotation
            info.isCropped = true
            info.cropPoints = points
            listener.imageCroppedSuccess(info)
        } catch (e: Exception) {
            listener.imageCroppedFailed()
        }
    }

    fun onCropDestroy() {
        lifecycleListener?.onCropDestroyed()
        page = null
        shown = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = shown ?: return
        scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val left = (width - bitmap.width * scale) / 2
        val top = (height - bitmap.height * scale) / 2
        pageRect.set(left, top, left + bitmap.width * scale, top + bitmap.height * scale)
        canvas.drawBitmap(bitmap, null, pageRect, bitmapPaint)
        if (corners.size != 4 || outlineHidden) {
            return
        }
        val outline = Path()
        corners.forEachIndexed { index, corner ->
            val x = pageRect.left + corner.x * scale
            val y = pageRect.top + corner.y * scale
            if (index == 0) outline.moveTo(x, y) else outline.lineTo(x, y)
        }
        outline.close()
        canvas.drawPath(outline, linePaint)
        for (corner in corners) {
            canvas.drawCircle(pageRect.left + corner.x * scale, pageRect.top + corner.y * scale, 10 * density, edgePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = shown ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val reach = 32 * density
                draggedCorner = corners.indices.minByOrNull { distance(corners[it], event) }
                    ?.takeIf { distance(corners[it], event) <= reach } ?: -1
            }
            MotionEvent.ACTION_MOVE -> if (draggedCorner >= 0 && scale > 0f) {
                val corner = corners[draggedCorner]
                corner.x = ((event.x - pageRect.left) / scale).coerceIn(0f, bitmap.width.toFloat())
                corner.y = ((event.y - pageRect.top) / scale).coerceIn(0f, bitmap.height.toFloat())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> draggedCorner = -1
        }
        return true
    }

    private fun distance(corner: PointF, event: MotionEvent): Float {
        val dx = pageRect.left + corner.x * scale - event.x
        val dy = pageRect.top + corner.y * scale - event.y
        return kotlin.math.sqrt(dx * dx + dy * dy)
    }

    private fun wholePage(): List<PointF> {
        val bitmap = page ?: return emptyList()
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        return listOf(PointF(0f, 0f), PointF(w, 0f), PointF(w, h), PointF(0f, h))
    }

    private fun applyFilter() {
        val filter = XImageFilter()
        filter.setBitmap(page)
        shown = filter.setConvertImage(filterType) ?: page
        invalidate()
    }

    private fun turn(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
