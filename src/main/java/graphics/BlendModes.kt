package graphics

import android.graphics.PorterDuff
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.toPorterDuffMode

/** A Compose blend mode (its number) as the platform's PorterDuff mode, for filters before API 29. */
object BlendModes {
    @JvmStatic
    fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = BlendMode(blendMode).toPorterDuffMode()
}
