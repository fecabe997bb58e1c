package mileage.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableState
import app.ui.components.SwipeAnchor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One swiped row at a time: when [sheetState]'s row is swiped, the row swiped before it goes back
 * to the centre first, then [sheetState] becomes the swiped one.
 */
@OptIn(ExperimentalFoundationApi::class)
class SheetStateEffect(
    private val sheetState: AnchoredDraggableState<SwipeAnchor>,
    private val sheetValueState: MutableState<AnchoredDraggableState<SwipeAnchor>?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sheetValueState.value != sheetState) {
            val currentSheet = sheetValueState.value
            if (currentSheet != null) {
                currentSheet.animateTo(SwipeAnchor.Center)
            }
            sheetValueState.value = sheetState
        }
    }
}
