/*
 * Runs one of four actions, chosen by index, on a single captured value and returns the result, so
 * one class can act as several no-argument callbacks. Index 0 clears app data through a Context, 1
 * returns the location service from a GeofenceManager's context, 2 runs an action callback, and
 * any other index navigates a NavController to the mileage troubleshoot route.
 */
package app.session.actions

import android.content.Context
import android.location.LocationManager
import androidx.navigation.NavController
import app.geofence.GeofenceManager
import app.mileage.nav.MileageNavGraphKt
import mileage.ui.RalnoNiaActionCallback

// Shared callback: the index selects which action runs on the captured value.
class IndexedSupplier(val index: Int, val captured: Any?) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                SessionDialogsKt.clearAppData(captured as Context)
                return Unit
            }
            1 -> return (captured as GeofenceManager).context.getSystemService("location") as LocationManager
            2 -> {
                (captured as RalnoNiaActionCallback).invoke()
                return Unit
            }
            else -> {
                // A null controller just skips navigation, but indices 0 to 2 cast without a null
                // check, so the captured value must match that index's type or the cast throws.
                val navigatePreviousScreen = captured as NavController?
                if (navigatePreviousScreen != null) {
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(
                        navigatePreviousScreen,
                        "mileage_troubleshoot_screen",
                        null
                    )
                }
                return Unit
            }
        }
    }
}
