package app.modifiers

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/**
 * Marks a part still loading (an image on its way): a grey veil over it that fades in and out
 * until the content replaces it.
 */
fun Modifier.loadingEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "loading")
    val alpha = transition.animateFloat(
        initialValue = 0.15f,
        targetValue = 0.45f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "loadingAlpha"
    )
    background(Color.Gray.copy(alpha = alpha.value))
}
