package graphics

import androidx.compose.ui.graphics.Color

/** Plain Compose colours as packed longs, as the Java composables pass them. */
object Colors {
    /** A sheet's background. */
    @JvmField
    val BACKGROUND: Long = Color.White.value.toLong()

    /** The empty search's background: white, as the offline logs' empty state. */
    @JvmField
    val Default: Long = Color.White.value.toLong()

    /** The search icon's tint: none of its own (the icon keeps its colours). */
    @JvmField
    val Tint: Long = Color.Unspecified.value.toLong()
}
