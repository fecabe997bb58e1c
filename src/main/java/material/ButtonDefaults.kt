package material

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Material3's button defaults as the decompiled Java composables read them: colours travel as
 * Color's value, and a colour given as 0 is the theme's default.
 */
object ButtonDefaults {
    @JvmStatic
    @Composable
    fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long): ButtonColors {
        val defaults = androidx.compose.material3.ButtonDefaults.buttonColors()
        return androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = if (containerColor == 0L) defaults.containerColor else Color(containerColor.toULong()),
            contentColor = if (contentColor == 0L) defaults.contentColor else Color(contentColor.toULong()),
            disabledContainerColor = if (disabledContainerColor == 0L) defaults.disabledContainerColor else Color(disabledContainerColor.toULong()),
        )
    }

    /** Material3's text button colours; a colour given as 0 is the theme's default. */
    @JvmStatic
    @Composable
    fun textButtonColors(containerColor: Long, contentColor: Long): ButtonColors {
        val defaults = androidx.compose.material3.ButtonDefaults.textButtonColors()
        return androidx.compose.material3.ButtonDefaults.textButtonColors(
            containerColor = if (containerColor == 0L) defaults.containerColor else Color(containerColor.toULong()),
            contentColor = if (contentColor == 0L) defaults.contentColor else Color(contentColor.toULong()),
        )
    }
}
