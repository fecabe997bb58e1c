/*
 * Click handler that opens the work-hour screen for an existing rule. When online and given a
 * non-empty rule id it navigates; when offline it shows a toast. Connectivity is checked on every
 * invoke.
 */
package app.mileage.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.navigation.NavController
import app.listeners.ViewUtils
import app.mileage.nav.MileageNavGraphKt.navigateToRouteUnlessCurrent
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules

class WorkHourNavigateTask(
    private val context: Context,
    private val workSchedules: WorkSchedules,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        if (isInternetAvailable()) {
            when {
                // A null or empty rule id does nothing, and no toast is shown either.
                !workSchedules.ruleId.isNullOrEmpty() -> {
                    // For ruleId "42" the route is "work_hour_screen/42"; the helper also receives
                    // the bare route name.
                    val route = "work_hour_screen" + "/${workSchedules.ruleId!!}"
                    navigateToRouteUnlessCurrent(
                        navController,
                        "work_hour_screen",
                        route
                    )
                }
            }
        } else {
            ViewUtils.showToast(context, R.string.need_internet_msg, context, 0)
        }
    }

    /**
     * Treats a missing or unconnected active network as unavailable; this does not check real
     * reachability.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isConnected ?: false
    }
}
