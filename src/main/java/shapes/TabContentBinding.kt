package shapes

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The shape a background takes when none is given: the plain rectangle. */
object TabContentBinding {
    @JvmField
    val shape: Shape = RectangleShape
}
