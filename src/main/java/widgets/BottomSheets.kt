@file:JvmName("BottomSheets")

package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.expense.R

/**
 * The modal sheets of the filter fields: shows [content] under [title] in a modal bottom sheet;
 * [onDismissRequest] runs when it is swiped or tapped away. [dragHandle] replaces the default handle; [showCloseButton] adds a close button to the title row,
 * [centerTitle] centres the title, [showDivider] draws a line under it, and a [containerColor] other than 0
 * (packed) paints the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modalSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    dragHandle: (@Composable () -> Unit)? = null,
    sheetState: SheetState,
    showCloseButton: Boolean = false,
    centerTitle: Boolean = false,
    title: String,
    showDivider: Boolean = false,
    containerColor: Long = 0L,
    content: ComposableLambda,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = if (containerColor == 0L) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong()),
        dragHandle = dragHandle ?: { BottomSheetDefaults.DragHandle() },
    ) {
        Column {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium,
                    textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start
                )
                if (showCloseButton) {
                    TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.ze_common_close)) }
                }
            }
            if (showDivider) HorizontalDivider()
            content.invoke(currentComposer, 0)
        }
    }
}
