package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import app.common.ExpenseUtil

/** The organisation's theme colour (ExpenseUtil.getPrimaryColor) as a Compose colour. */
@Composable
fun primaryColor(): Color = Color(ExpenseUtil.getPrimaryColor(LocalContext.current))

/** Material 3, light or dark, with the theme colour as primary. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val base = if (darkTheme) darkColorScheme() else lightColorScheme()
    val primary = primaryColor()
    // light grey pages, white surfaces and the theme colour's light tint for selected chips, instead of Material's default purples
    val scheme = if (darkTheme) base.copy(primary = primary) else base.copy(
        primary = primary,
        background = Color(0xFFF5F5F5),
        surface = Color.White,
        secondaryContainer = primary.copy(alpha = 0.18f).compositeOver(Color.White),
        onSecondaryContainer = Color(0xFF1B1B1B),
        outlineVariant = Color(0xFFE0E0E0),
    )
    MaterialTheme(colorScheme = scheme, content = content)
}
