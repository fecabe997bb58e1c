package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.AppBottomSheet

/** A titled modal bottom sheet (written from its caller, the virtual-card request sheet). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    sheetState: SheetState,
    title: String,
    bottomSheetContent: @Composable ColumnScope.() -> Unit
) = AppBottomSheet(onDismissRequest, modifier, sheetState, title, bottomSheetContent)
