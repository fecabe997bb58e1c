package app.mileage.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@OptIn(ExperimentalMaterial3Api::class)
suspend fun automileagePreferenceCoroutine(sheetState: SheetState) {
    sheetState.hide()
}

/**
 * The coroutine a plan downgrade launches (DowngradePlanAction): hides the sheet. The completion
 * argument is the decompiled call's and is not used.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AutomileagePreferenceCoroutine(private val sheetState: SheetState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = automileagePreferenceCoroutine(sheetState)
}
