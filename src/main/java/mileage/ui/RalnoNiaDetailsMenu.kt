@file:JvmName("RalnoNiaDetailsMenu")

package mileage.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ralnonia.RalnoNiaVM
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import coupler.AppCoupler

/**
 * The log details' top-bar menu: the items of the log list's row menu for the log's status
 * (record or view its expense, exclude or unexclude it, delete it), and a merged log's unmerge
 * (DeleteRalnoNiaAction, request 3020); each item closes the menu. The items run the first
 * commit's menu actions (DeleteLogAction excludes, ConfirmDeleteLogAction unexcludes,
 * SelectSingleLogAction asks to delete) and "create expense" (RalnoNiaMenuAction 0: the form gets
 * the log's id, distance, type and date).
 */
@Composable
fun RalnoNiaSheet(
    log: RalnoNia,
    viewModel: RalnoNiaVM,
    appCoupler: AppCoupler,
    recordExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    viewExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    hideMenuOptions: () -> Unit,
) {
    when (log.status) {
        "unexpensed" -> {
            DropdownMenuItem(text = { Text(stringResource(R.string.mt_create_expense)) }, onClick = {
                hideMenuOptions()
                RalnoNiaMenuAction(appCoupler, log, recordExpLauncher, 0).invoke()
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.mt_exclude)) }, onClick = DeleteLogAction(viewModel, log, hideMenuOptions)::invoke)
        }
        "expensed" -> DropdownMenuItem(text = { Text(stringResource(R.string.mt_view_expense)) },
            onClick = ViewExpenseAction(viewExpLauncher, appCoupler, log, hideMenuOptions)::invoke)
        "excluded" -> DropdownMenuItem(text = { Text(stringResource(R.string.mt_unexclude)) },
            onClick = ConfirmDeleteLogAction(viewModel, log, hideMenuOptions)::invoke)
    }
    if (log.isMerged) {
        DropdownMenuItem(text = { Text(stringResource(R.string.mt_unmerge)) }, onClick = DeleteRalnoNiaAction(viewModel, log, hideMenuOptions)::invoke)
    }
    DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = SelectSingleLogAction(viewModel, log, hideMenuOptions)::invoke)
}
