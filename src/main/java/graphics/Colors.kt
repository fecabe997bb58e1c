package graphics

import androidx.compose.ui.graphics.Color

/** Plain Compose colours as packed longs, as the Java composables pass them. */
object Colors {
    /** A sheet's background. */
    @JvmField
    val BACKGROUND: Long = Color.White.value.toLong()
}
