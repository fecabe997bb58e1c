package app.ui.graphics

import android.graphics.PorterDuff
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

/** Compose's blend modes by their value (BlendMode's Int: 0 Clear … 5 SrcIn … 28 Luminosity). */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

private fun blendModeOf(value: Int): BlendMode = blendModes.getOrElse(value) { BlendMode.SrcOver }

/** The platform tint filter of a colour in a blend mode (API 29 and up: a BlendModeColorFilter). */
object ColorFilterFactory {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun create(color: Long, blendMode: Int): android.graphics.ColorFilter =
        ColorFilter.tint(Color(color.toULong()), blendModeOf(blendMode)).asAndroidColorFilter()
}

/** The PorterDuff mode of a blend mode, for platforms before API 29. */
object PorterDuffModeFactory {
    @JvmStatic
    fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = when (blendModeOf(blendMode)) {
        BlendMode.Clear -> PorterDuff.Mode.CLEAR
        BlendMode.Src -> PorterDuff.Mode.SRC
        BlendMode.Dst -> PorterDuff.Mode.DST
        BlendMode.DstOver -> PorterDuff.Mode.DST_OVER
        BlendMode.SrcIn -> PorterDuff.Mode.SRC_IN
        BlendMode.DstIn -> PorterDuff.Mode.DST_IN
        BlendMode.SrcOut -> PorterDuff.Mode.SRC_OUT
        BlendMode.DstOut -> PorterDuff.Mode.DST_OUT
        BlendMode.SrcAtop -> PorterDuff.Mode.SRC_ATOP
        BlendMode.DstAtop -> PorterDuff.Mode.DST_ATOP
        BlendMode.Xor -> PorterDuff.Mode.XOR
        BlendMode.Plus -> PorterDuff.Mode.ADD
        BlendMode.Modulate -> PorterDuff.Mode.MULTIPLY
        BlendMode.Screen -> PorterDuff.Mode.SCREEN
        BlendMode.Overlay -> PorterDuff.Mode.OVERLAY
        BlendMode.Darken -> PorterDuff.Mode.DARKEN
        BlendMode.Lighten -> PorterDuff.Mode.LIGHTEN
        else -> PorterDuff.Mode.SRC_OVER
    }
}
