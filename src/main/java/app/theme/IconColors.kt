package app.theme

import androidx.compose.ui.graphics.Color

/** The thin border drawn round the clickable icons (`app.ui2.ClickableIcon`). */
val IconBorderColor = Color(0xFFE0E0E0)
