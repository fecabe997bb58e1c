package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The shape a background takes when none is given: the plain rectangle. */
object Shapes {
    @JvmField
    val DEFAULT: Shape = RectangleShape

    /** The same rectangle, under the name the search screen reads it by. */
    @JvmField
    val Default: Shape = DEFAULT

    /** The same rectangle, under the name the schedule editor's column reads it by. */
    @JvmField
    val RECTANGLE: Shape = DEFAULT
}
