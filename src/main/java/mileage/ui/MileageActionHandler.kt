/*
 * Two function objects used as callbacks. The first flips an entry's selection in the view model.
 * The second re-reads the battery optimization exemption into PermissionState after an activity
 * result.
 */
package mileage.ui

import android.content.Context
import android.os.PowerManager
import androidx.activity.result.ActivityResult
import app.ralnonia.RalnoNiaVM
import app.permissions.PermissionState
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia

class MileageActionHandler(
    private val viewModel: RalnoNiaVM,
    private val ralnoNia: RalnoNia
) : (Boolean) -> Unit {
    /**
     * The Boolean is ignored and each call toggles, so duplicate calls undo each other.
     */
    override fun invoke(value: Boolean) {
        viewModel.toggleSelection(ralnoNia.ralnoNiaId)
    }
}

// Refreshes the battery optimization state once the settings screen returns.
class BatteryOptimizationResultHandler(
    private val context: Context,
    private val permissionState: PermissionState
) : (ActivityResult) -> Unit {
    /**
     * The result code is ignored, and the state is queried fresh from PowerManager.
     */
    override fun invoke(result: ActivityResult) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        permissionState.isBatteryOptimizationIgnored.value =
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}
