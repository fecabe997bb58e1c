package app.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.layout.BoxWithRoundedCorners

/**
 * [BoxWithRoundedCorners] in the form Java calls it: colours packed, the corner radius in dp (its own
 * signature holds value classes, so its compiled name is not one Java can call).
 */
object Surfaces {
    @JvmStatic
    @Composable
    fun CardSurface(
        modifier: Modifier? = Modifier,
        backgroundColor: Long,
        contentColor: Long = Color(0xFF212121).value.toLong(),
        cornerRadius: Float,
        elevated: Boolean = false,
        isClickable: Boolean = false,
        onClick: (() -> Unit)? = {},
        content: @Composable BoxScope.() -> Unit
    ) {
        BoxWithRoundedCorners(modifier ?: Modifier, Color(backgroundColor.toULong()), Color(contentColor.toULong()),
            cornerRadius.dp, elevated, isClickable, onClick ?: {}, content)
    }
}
