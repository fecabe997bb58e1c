package mileage.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableState
import app.ui.components.SwipeAnchor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Acts only when the flag is set: the swiped row goes back to the centre, then the flag is
 * cleared, so a cancelled animation leaves it set for the next run.
 */
@OptIn(ExperimentalFoundationApi::class)
class ResetFlagEffect(
    private val swipeState: AnchoredDraggableState<SwipeAnchor>,
    private val shownFlag: MutableState<Boolean>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (shownFlag.value) {
            swipeState.animateTo(SwipeAnchor.Center)
            shownFlag.value = false
        }
    }
}
