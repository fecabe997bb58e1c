package mileage.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keeps [scrolling] set while the log list scrolls, so rows can't be swiped meanwhile. */
class AnchorSyncEffect(
    private val listState: LazyListState,
    private val scrolling: MutableState<Boolean>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scrolling.value = listState.isScrollInProgress
    }
}
