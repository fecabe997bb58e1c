/*
 * Runs screen start-up work. While the logs list is still Loading, it applies the filters for the
 * current org id. It then posts the "enable_auto_mileage_screen" message when a stored preference
 * allows it and auto mileage is off.
 */
package mileage.ui

import android.content.Context
import androidx.compose.runtime.State
import coupler.AppCoupler
import app.ralnonia.RalnoNiaListState
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM

suspend fun AutoMileageScreenEffect(
    viewModel: RalnoNiaVM,
    appCoupler: AppCoupler,
    context: Context,
    uiState: State<RalnoNiaUiState>
) {
    if (uiState.value.mileageLogsListState is RalnoNiaListState.Loading) {
        viewModel.applyFilters(appCoupler.getOrgId())
    }
    val preferences = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
    val canShowMileageTrackingWhatsNew =
        preferences.getBoolean("can_show_mileage_tracking_whats_new", true)
    if (canShowMileageTrackingWhatsNew && !appCoupler.isAutoMileageEnabled()) {
        viewModel.setMessage("enable_auto_mileage_screen")
    }
}
