package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A modal bottom sheet with an optional title above its content; enableToggle shows the drag
 * handle, without it the sheet has none.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBottomSheet(
    sheet: String?,
    onDismissAction: () -> Unit,
    sheetModifier: Modifier,
    sheetState: SheetState,
    enableToggle: Boolean,
    content: @Composable () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissAction,
        modifier = sheetModifier,
        sheetState = sheetState,
        dragHandle = if (enableToggle) ({ androidx.compose.material3.BottomSheetDefaults.DragHandle() }) else null
    ) {
        Column {
            if (sheet != null) Text(sheet)
            content()
        }
    }
}
