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
 * (record or view its expense, exclude or unexclude it, delete it); each item closes the menu.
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
                appCoupler.createRecordMileageIntent()?.let {
                    recordExpLauncher.launch(it.putExtra("mileage_log_id", log.ralnoNiaId))
                }
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.mt_exclude)) }, onClick = {
                hideMenuOptions()
                viewModel.excludeLogs(true, arrayListOf(log.ralnoNiaId), false)
            })
        }
        "expensed" -> DropdownMenuItem(text = { Text(stringResource(R.string.mt_view_expense)) }, onClick = {
            hideMenuOptions()
            viewExpLauncher.launch(appCoupler.createExpenseDetailsIntent(log.expenseId, log.ralnoNiaId))
        })
        "excluded" -> DropdownMenuItem(text = { Text(stringResource(R.string.mt_unexclude)) }, onClick = {
            hideMenuOptions()
            viewModel.unexcludeLogs(true, arrayListOf(log.ralnoNiaId), false)
        })
    }
    DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = {
        hideMenuOptions()
        viewModel.setLogIds(listOf(log.ralnoNiaId))
    })
}
