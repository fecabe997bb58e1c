package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The shape a background takes when none is given: the plain rectangle. */
object Shapes {
    @JvmField
    val DEFAULT: Shape = RectangleShape
}
