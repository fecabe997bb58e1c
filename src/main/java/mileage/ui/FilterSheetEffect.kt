/*
 * Coroutine effect that expands the given bottom sheet state, suspending until the expand
 * animation finishes or is cancelled.
 */
package mileage.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class FilterSheetEffect(private val sheetState: SheetState) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sheetState.expand()
    }
}
