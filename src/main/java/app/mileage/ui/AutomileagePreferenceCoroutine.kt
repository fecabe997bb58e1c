package app.mileage.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun automileagePreferenceCoroutine(sheetState: SheetState) {
    sheetState.hide()
}
