package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The card screens' fixed colours: the circle around the date filter, dialog buttons, typed text. */
val BorderGrayColor = Color(0xFFDEDEDE)
val DialogButtonColor = Color(0xFF1976D2)
val InputTextColor = Color(0xFF212121)

/** Links and hints that ask for an action: the organisation's theme colour. */
@Composable
fun accentTextColor(): Color = primaryColor()
