/*
 * Settles a swiped row after release by animating its offset to the open start, open end or closed
 * position.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

suspend fun SwipeSettleCoroutine (
    swipeEnabled: Boolean,
    offset: Animatable<Float, AnimationVector1D>,
    startWidth: MutableFloatState,
    endWidth: MutableFloatState
) {
    // A positive offset opens to startWidth, a negative one to minus endWidth; zero, or swiping
    // disabled, returns to 0.
    val targetValue =
        when {
            (swipeEnabled && offset.value > 0) -> startWidth.floatValue
            (swipeEnabled && offset.value < 0) -> -endWidth.floatValue
            else -> 0f
        }
    offset.animateTo(targetValue)
}
