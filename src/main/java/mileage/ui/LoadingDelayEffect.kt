/*
 * Sets the loading flag while the list is scrolling, and clears it 500 ms after a call finds
 * scrolling stopped.
 */
package mileage.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun LoadingDelayEffect(
    lazyListState: LazyListState,
    isLoading: MutableState<Boolean>
) {
    if (lazyListState.isScrollInProgress) {
        isLoading.value = true
    } else {
        delay(500)
        isLoading.value = false
    }
}
