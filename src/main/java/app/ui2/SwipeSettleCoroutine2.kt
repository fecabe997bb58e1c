/*
 * Drives a horizontally swipeable row through a caller-owned Animatable offset. Drag events move
 * the offset within the range from minus endActionWidth to plus startActionWidth. On release, the
 * offset settles to fully open on one side or to closed, and a reveal callback fires. Both widths
 * are read at event time, so they can change between gestures.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.SwipeSettleCoroutine2(
    scope: CoroutineScope,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    onRevealStart: () -> Unit,
    onRevealEnd: () -> Unit,
    startActionWidth: MutableFloatState,
    endActionWidth: MutableFloatState
) {
    // Suspends for as long as pointer input runs, and each drag event launches its own coroutine
    // in scope.
    detectHorizontalDragGestures(
        onDragEnd = {
            scope.launch {
                // 拖动结束时吸附到最近的位置
                if (offsetAnimatable.value >= startActionWidth.floatValue / 2f) {
                    offsetAnimatable.animateTo(startActionWidth.floatValue)
                    // animateTo suspends until the animation ends, so the callback runs after the
                    // row has settled.
                    onRevealStart()
                } else if (offsetAnimatable.value <= -endActionWidth.floatValue / 2f) {
                    offsetAnimatable.animateTo(-endActionWidth.floatValue)
                    onRevealStart()
                } else {
                    offsetAnimatable.animateTo(0f)
                    onRevealEnd()
                }
            }
        },
        onHorizontalDrag = { _, dragAmount ->
            scope.launch {
                // Snapping clamps the new offset to the range. For example, an offset of 100 plus
                // a drag of 40 with a start width of 120 yields 120.
                offsetAnimatable.snapTo(
                    (offsetAnimatable.value + dragAmount).coerceIn(
                        -endActionWidth.floatValue,
                        startActionWidth.floatValue
                    )
                )
            }
        }
    )
}
