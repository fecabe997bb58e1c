package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The mileage screens' Material theme: the blue scheme below, corners rounded by 10 %, and the
 * typography the caller gives. The palette's neutral and contrast colours are white and black.
 */
object ThemeDefaults {
    @JvmField
    val colors: ColorScheme = lightColorScheme(
        primary = Color(0xFF0070FF),
        onPrimary = Color(0xFFE6EDFE),
        primaryContainer = Color(0xFFE6EDFE),
        onPrimaryContainer = Color(0xFF0070FF),
        inversePrimary = Color(0xFFE6EDFE),
        secondary = Color.White,
        // Text on white (the screens' white containers match secondary) reads dark.
        onSecondary = Color(0xFF212121),
        secondaryContainer = Color.Black,
        onSecondaryContainer = Color(0xFFE6EDFE),
        tertiary = Color(0xFF0070FF),
        onTertiary = Color(ColorPalette.tertiaryColor.toULong()),
        tertiaryContainer = Color(ColorPalette.backgroundColor.toULong()),
        onTertiaryContainer = Color(ColorPalette.tertiaryColor.toULong()),
        background = Color.White,
    )

    @JvmField
    val defaultShape: Shapes = Shapes(extraSmall = RoundedCornerShape(10))

    @JvmStatic
    @Composable
    fun ThemedContent(theme: Typography, content: @Composable () -> Unit) {
        MaterialTheme(colors, defaultShape, theme, content)
    }
}
