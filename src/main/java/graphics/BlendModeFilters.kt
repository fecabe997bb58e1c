package graphics

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The platform blend-mode colour filter (API 29+) for a Compose colour and blend mode. */
object BlendModeFilters {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun create(color: Long, blendMode: Int): android.graphics.ColorFilter =
        android.graphics.BlendModeColorFilter(Color(color.toULong()).toArgb(), androidBlendMode(BlendMode(blendMode)))

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun androidBlendMode(mode: BlendMode): android.graphics.BlendMode = when (mode) {
        BlendMode.Clear -> android.graphics.BlendMode.CLEAR
        BlendMode.Src -> android.graphics.BlendMode.SRC
        BlendMode.Dst -> android.graphics.BlendMode.DST
        BlendMode.SrcOver -> android.graphics.BlendMode.SRC_OVER
        BlendMode.DstOver -> android.graphics.BlendMode.DST_OVER
        BlendMode.SrcIn -> android.graphics.BlendMode.SRC_IN
        BlendMode.DstIn -> android.graphics.BlendMode.DST_IN
        BlendMode.SrcOut -> android.graphics.BlendMode.SRC_OUT
        BlendMode.DstOut -> android.graphics.BlendMode.DST_OUT
        BlendMode.SrcAtop -> android.graphics.BlendMode.SRC_ATOP
        BlendMode.DstAtop -> android.graphics.BlendMode.DST_ATOP
        BlendMode.Xor -> android.graphics.BlendMode.XOR
        BlendMode.Modulate -> android.graphics.BlendMode.MODULATE
        BlendMode.Multiply -> android.graphics.BlendMode.MULTIPLY
        BlendMode.Plus -> android.graphics.BlendMode.PLUS
        BlendMode.Screen -> android.graphics.BlendMode.SCREEN
        BlendMode.Overlay -> android.graphics.BlendMode.OVERLAY
        BlendMode.Darken -> android.graphics.BlendMode.DARKEN
        BlendMode.Lighten -> android.graphics.BlendMode.LIGHTEN
        BlendMode.ColorDodge -> android.graphics.BlendMode.COLOR_DODGE
        BlendMode.ColorBurn -> android.graphics.BlendMode.COLOR_BURN
        BlendMode.Hardlight -> android.graphics.BlendMode.HARD_LIGHT
        BlendMode.Softlight -> android.graphics.BlendMode.SOFT_LIGHT
        BlendMode.Difference -> android.graphics.BlendMode.DIFFERENCE
        BlendMode.Exclusion -> android.graphics.BlendMode.EXCLUSION
        BlendMode.Hue -> android.graphics.BlendMode.HUE
        BlendMode.Saturation -> android.graphics.BlendMode.SATURATION
        BlendMode.Color -> android.graphics.BlendMode.COLOR
        BlendMode.Luminosity -> android.graphics.BlendMode.LUMINOSITY
        else -> android.graphics.BlendMode.SRC_OVER
    }
}
