package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Material3's button defaults as the decompiled Java composables read them: colours travel as
 * Color's value, and a colour given as 0 is the theme's default.
 */
object ButtonDefaults {
    @JvmField
    val contentPadding: layout.ButtonPadding = layout.ButtonPadding(24f, 8f, 24f, 8f)

    /** The same padding (Material3's ButtonDefaults.ContentPadding: 24dp across, 8dp up and down). */
    @JvmField
    val defaultContentPadding: layout.ButtonPadding = contentPadding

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

    /** [buttonColors] under the name the mileage log's status row calls it by. */
    @JvmStatic
    @JvmName("buttonColors\$default")
    @Composable
    fun buttonColorsWithDefaults(containerColor: Long, contentColor: Long, disabledContainerColor: Long): ButtonColors =
        buttonColors(containerColor, contentColor, disabledContainerColor)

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
