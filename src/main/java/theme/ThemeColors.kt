package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.common.ExpenseUtil

/** The organisation's theme colour (ExpenseUtil.getPrimaryColor) as a Compose colour. */
@Composable
fun primaryColor(): Color = Color(ExpenseUtil.getPrimaryColor(LocalContext.current))

/** Material 3, light or dark, with the theme colour as primary. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val base = if (darkTheme) darkColorScheme() else lightColorScheme()
    MaterialTheme(colorScheme = base.copy(primary = primaryColor()), content = content)
}
