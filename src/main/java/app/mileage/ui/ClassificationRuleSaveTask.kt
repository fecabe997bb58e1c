/*
 * Click handler that, when the device reports a connected network, sends the schedule's rule id to
 * WorkHourViewModel and then raises a loading flag. When offline it only shows a toast.
 * Connectivity is checked again on each invoke.
 */
package app.mileage.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import app.listeners.ViewUtils
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules
import mileage.viewmodel.WorkHourViewModel
import schedule.events.ScheduleEvent as WorkHourEvent

class ClassificationRuleSaveTask(
    private val context: Context,
    private val ruleRepository: WorkHourViewModel,
    private val workSchedules: WorkSchedules,
    private val loadingState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (isInternetAvailable()) {
            // ruleId must be non-null here, or this throws before the loading flag is set.
            ruleRepository.reduce(WorkHourEvent.RuleIdChanged(workSchedules.ruleId!!))
            loadingState.value = true
        } else {
            ViewUtils.showToast(context, R.string.need_internet_msg, context, 0)
        }
    }

    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Having no active network counts as offline.
        return activeNetworkInfo?.isConnected ?: false
    }
}
