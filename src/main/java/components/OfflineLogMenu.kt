package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ralnonia.RalnoNiaVM
import app.ui.components.moreMenu
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import mileage.ui.SyncOfflineLogAction

/** The more button of a log card; [content] holds its menu's items. */
@Composable
fun MoreMenuIcon(
    iconId: Int,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) = moreMenu(iconId, modifier, iconModifier, content)

/** The menu of an offline log not yet synced: retry its upload, or delete it. */
@Composable
fun OfflineLogMenuItems(viewModel: RalnoNiaVM, logEntry: OfflineRalnoNiaEntity) {
    val context = LocalContext.current
    DropdownMenuItem(text = { Text(stringResource(R.string.mt_retry)) }, onClick = SyncOfflineLogAction(context, viewModel, logEntry) {})
    DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = {
        viewModel.deleteOfflineLog(logEntry.offlineRalnoNiaId)
    })
}
