package material

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The filter fields' colours (packed): sheet background, field background and the fields' outline. */
class Palette(
    @JvmField val background: Long,
    @JvmField val fieldBackground: Long,
    @JvmField val outline: Long,
)

/** The palette in effect; without a provider, white sheets with light grey fields and a grey outline. */
object PaletteLocals {
    @JvmField
    val LOCAL_PALETTE = staticCompositionLocalOf {
        Palette(Color.White.value.toLong(), Color(0xFFF5F5F5).value.toLong(), Color(0xFFBDBDBD).value.toLong())
    }
}
