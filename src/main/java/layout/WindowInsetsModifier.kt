package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.ui.Modifier

/** A spacer's height: the bottom of the given window insets. */
class WindowInsetsModifier(insets: WindowInsets) : Modifier by Modifier.windowInsetsBottomHeight(insets)
