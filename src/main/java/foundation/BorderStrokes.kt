package foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A border of the given width in dp and colour (Color's value); BorderStroke's own factory holds a hyphen. */
object BorderStrokes {
    @JvmStatic
    fun borderStroke(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /** The same from a width already in dp as a float (a dimension resource's value). */
    @JvmStatic
    fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
