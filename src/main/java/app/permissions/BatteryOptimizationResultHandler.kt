package app.permissions

import android.content.Context
import android.os.PowerManager
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.permissions2.ResultCallback

/**
 * Handler for the result of opening the battery optimization settings.
 */
class BatteryOptimizationResultHandler(
    private val context: Context,
    private val state: ResultCallback,
    private val askNextPermissionDelegate: MutableState<Boolean>
) : (ActivityResult) -> Unit {
    /**
     * The result code is not read. The status comes straight from the power manager, so it is
     * correct however the user left the settings screen.
     */
    override fun invoke(activityResult: ActivityResult) {
        // Check battery optimization status when returning from settings screen
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringOptimizations =
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
        // Both the state and the next-step flag get the same single check, so they always agree.
        state.locationState.value = isIgnoringOptimizations
        askNextPermissionDelegate.value = isIgnoringOptimizations
    }
}
