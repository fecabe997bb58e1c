/*
 * Opens the work hour screen for one schedule's rule when the device is online. With no connection
 * it shows a toast and returns early.
 */
package app.mileage.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import androidx.navigation.NavController
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules
import app.mileage.nav.MileageNavGraphKt.navigateToRouteUnlessCurrent
import app.listeners.ViewUtils
import com.zoho.expense.R

class WorkHourRuleAction(private val context: Context, private val schedule: WorkSchedules, private  val navController: NavController?)  : Function0<Unit> {

    override  fun invoke() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as offline, just like a network that is present but not
        // connected.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            ViewUtils.showToast(
                context,
                R.string.need_internet_msg,
                context,
                0
            )
            return
        }

        // Skipped silently when ruleId is null or empty or there is no navController; for example,
        // a ruleId of 17 navigates to work_hour_screen/17.
        if (!TextUtils.isEmpty(schedule.ruleId) && navController!=null) {
            navigateToRouteUnlessCurrent(navController,"work_hour_screen", "work_hour_screen/${schedule.ruleId}")
        }

    }

}
