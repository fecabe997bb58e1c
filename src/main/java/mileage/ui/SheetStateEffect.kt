package mileage.ui

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetValue
import e2.y_2
import sheet.awaitCenterAlignment

suspend fun SheetStateEffect(
    sheetState: y_2<SheetValue>,
    sheetValueState: MutableState<y_2<SheetValue>?>
) {
    // Before switching to a new sheet, the current one is awaited to center alignment, then
    // replaced.
    if (sheetValueState.value != sheetState) {
        val currentSheet = sheetValueState.value
        if (currentSheet != null) {
            currentSheet.awaitCenterAlignment()
        }
        sheetValueState.value = sheetState
    }
}
