/*
 * Coroutine effect that dismisses whatever snackbar the host is showing; a null host or no
 * snackbar does nothing.
 */
package mileage.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class DismissSheetEffect(
    private val sheetController: SnackbarHostState?,
    ) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sheetController?.currentSnackbarData?.dismiss()
    }
}
