package switchstyle

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The card form's switch colours: the theme's, with the thumb in [thumbColor] (packed) in both states. */
object SwitchStyles {
    @JvmStatic
    @Composable
    fun switchColors(thumbColor: Long): SwitchColors =
        SwitchDefaults.colors(checkedThumbColor = Color(thumbColor.toULong()), uncheckedThumbColor = Color(thumbColor.toULong()))
}
