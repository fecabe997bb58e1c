/*
 * Runs one of two click actions chosen by kind, using two untyped captured values whose real types
 * depend on that kind. Kind 0 checks connectivity and then opens the classify rule screen or shows
 * a no-internet toast. Any other value passes the captured item's id to the view model's search
 * query.
 */
package app.mileage.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.navigation.NavController
import app.mileage.nav.MileageNavGraphKt.navigateToRouteUnlessCurrent
import app.ralnonia.RalnoNiaVM
import app.listeners.ViewUtils
import com.zoho.expense.R

class RalnoNiaAction(
    private val kind: Int,
    private val capturedA: Any,
    private val capturedB: Any
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // The casts happen only when invoked, so values of the wrong type passed to the
            // constructor throw ClassCastException on the click, not at construction.
            0 -> {
                val context = capturedA as Context
                val navController = capturedB as NavController
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                // Navigation needs an active, connected network; with no active network or no
                // connection only the toast appears and the screen stays.
                if (activeNetwork != null && activeNetwork.isConnected) {
                    navigateToRouteUnlessCurrent(navController, "classify_rule_screen", null)
                } else {
                    ViewUtils.showToast(
                        context,
                        R.string.need_internet_msg,
                        context,
                        0
                    )
                }
            }
            else -> {
                // Any other kind means capturedA is a RalnoNiaVM and capturedB is a RalnoNia.
                // It filters by the log id without any network check.
                val ralnoNiaVM = capturedA as RalnoNiaVM
                val ralnoNia = capturedB as com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
                ralnoNiaVM.setSearchQuery(ralnoNia.ralnoNiaId)
            }
        }
    }
}
