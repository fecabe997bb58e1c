package mileage.ui

import android.content.Context
import app.ralnonia.RalnoNiaVM

/**
 * The offline logs screen's "retry all" tap: uploads every offline log again, each as the log
 * card's own sync action does it (offline, that action only says so).
 */
class MileageLogsNavIcon(private val context: Context, private val viewModel: RalnoNiaVM) : () -> Unit {
    override fun invoke() {
        viewModel.logsFlow.value.orEmpty().forEach { SyncOfflineLogAction(context, viewModel, it) {}.invoke() }
    }
}
