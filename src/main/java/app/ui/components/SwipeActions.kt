@file:JvmName("SwipeActions")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Behind a swiped row: the start action on the start colour while it is swiped from the start, the
 * end action on the end colour while it is swiped from the end, nothing while it is settled.
 */
@Composable
fun SwipeActionBackground(
    state: SwipeToDismissBoxState,
    startColor: Long,
    endColor: Long,
    modifier: Modifier,
    shape: Shape,
    startAction: @Composable () -> Unit,
    endAction: @Composable () -> Unit,
) {
    val direction = state.dismissDirection
    val color = when (direction) {
        SwipeToDismissBoxValue.StartToEnd -> Color(startColor.toULong())
        SwipeToDismissBoxValue.EndToStart -> Color(endColor.toULong())
        SwipeToDismissBoxValue.Settled -> Color.Transparent
    }
    val alignment = if (direction == SwipeToDismissBoxValue.EndToStart) Alignment.CenterEnd else Alignment.CenterStart
    Box(modifier.fillMaxSize().background(color, shape), contentAlignment = alignment) {
        when (direction) {
            SwipeToDismissBoxValue.StartToEnd -> startAction()
            SwipeToDismissBoxValue.EndToStart -> endAction()
            SwipeToDismissBoxValue.Settled -> Unit
        }
    }
}
