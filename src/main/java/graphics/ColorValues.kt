package graphics

import androidx.compose.ui.graphics.Color

/** Colour values (Color's value) the mileage composables read. */
object ColorValues {
    /** No colour of its own: text takes the surrounding content colour, a background draws nothing. */
    @JvmField
    val defaultColor: Long = Color.Unspecified.value.toLong()
}
