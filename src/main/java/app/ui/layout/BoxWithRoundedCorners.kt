package app.ui.layout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A card-like box: rounded corners, its colours, a shadow when elevated (a thin border otherwise);
 * when clickable the whole box is the button.
 */
@Composable
fun BoxWithRoundedCorners(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color(0xFF212121),
    cornerRadius: Dp = 8.dp,
    elevated: Boolean = false,
    isClickable: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    val shape = RoundedCornerShape(cornerRadius)
    val border = if (elevated) null else BorderStroke(1.dp, Color(0xFFDEDEDE))
    val elevation = if (elevated) 2.dp else 0.dp
    if (isClickable) {
        Surface(onClick = onClick, modifier = modifier, shape = shape, color = backgroundColor,
            contentColor = contentColor, shadowElevation = elevation, border = border) {
            Box(content = content)
        }
    } else {
        Surface(modifier = modifier, shape = shape, color = backgroundColor, contentColor = contentColor,
            shadowElevation = elevation, border = border) {
            Box(content = content)
        }
    }
}
