package util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The torn edge under the expense card of the details screen: a row of white teeth across the
 * view's width, each as high as the view and twice as wide. Written from its callers (the details
 * layout and binding), which only show and hide it.
 */
class ZigzagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        if (h <= 0f || width <= 0) return
        val tooth = 2 * h
        path.reset()
        path.moveTo(0f, 0f)
        var x = 0f
        while (x < width) {
            path.lineTo(x + tooth / 2, h)
            path.lineTo(x + tooth, 0f)
            x += tooth
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
