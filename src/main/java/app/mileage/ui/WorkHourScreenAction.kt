/*
 * Opens the work hour screen without a schedule's rule id, but only when the device has a
 * connected network.
 */
package app.mileage.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.navigation.NavController
import app.mileage.nav.MileageNavGraphKt.navigateToRouteUnlessCurrent
import app.listeners.ViewUtils
import com.zoho.expense.R

class WorkHourScreenAction(private val context: Context, private val navController: NavController) : Function0<Unit> {

    override fun invoke() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // When offline, a toast is shown and navigation is skipped.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            ViewUtils.showToast(
                context,
                R.string.need_internet_msg,
                context,
                0
            )
            return
        }
        // Uses the same route name as WorkHourRuleAction, but the argument is a single space
        // instead of a rule id.
        navigateToRouteUnlessCurrent(navController,"work_hour_screen", "work_hour_screen/ ")
    }
}
