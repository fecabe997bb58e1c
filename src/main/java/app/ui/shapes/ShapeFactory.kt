package app.ui.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes for the Java composables, whose sizes come as plain dp floats. */
object ShapeFactory {
    /** Rounded corners of the given size (dp) on all four corners. */
    @JvmStatic
    fun roundedCorners(size: Float): Shape = RoundedCornerShape(size.dp)
}
