/*
 * These are Compose helpers for mileage tracking. Both read the tracking view model and draw
 * inside its current theme. The organization sheet shows a live distance banner only when two
 * things hold: the organization id stored in preferences matches the tracker's, and the current
 * entity's trip is not completed. The disable sheet logs an event once when it appears, then shows
 * a confirm dialog whose buttons come from DisableSheetButtons.
 */
package app.mileage.tracking

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.showConfirmDialog
import app.ui.components.showLiveTrackingBanner
import app.ui.theme.ThemeDefaults
import com.zoho.mileage_tracker_library.connectors.TrackingVM
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object SharedUI {

    @Composable
    fun ShowOrganizationSheet(
        viewModel: TrackingVM = hiltViewModel()
    ) {
        val context = LocalContext.current
        val prefs = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)

        // With no stored id, the empty default is used, so the banner stays hidden unless the
        // tracker reports that same value.
        val foundOrganizationId = prefs.getString("organization_id", "") as String
        val actualOrganizationId = viewModel.tracker.organizationId()

        if (foundOrganizationId != actualOrganizationId) {
            return
        }

        ThemeDefaults.ThemedContent(
            theme = viewModel.theme.current()
        ) {
            // Until the entity state holds a non-null value, the themed block draws nothing.
            val entity = viewModel.entity.collectAsState().value ?: return@ThemedContent

            if (!entity.isTripCompleted) {

                // distance is stored in meters
                val distance = entity.distance
                val distanceUnit = viewModel.tracker.distanceUnit()
                // Meters per unit: any unit other than "km" is treated as miles, e.g. 3218.68 m /
                // 1609.34 gives 2.
                val factor = if (distanceUnit == "km") 1000f else 1609.34f

                // Locale.US keeps a dot as the decimal separator, and "#.##" drops trailing zeros,
                // so 2500 m in km prints "2.5 km".
                val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                format.applyPattern("#.##")

                val distanceText = "${format.format((distance / factor).toDouble())} $distanceUnit"

                showLiveTrackingBanner(
                    label = distanceText
                )
            }
        }
    }

    @Composable
    fun DisableSheet(
        viewModel: TrackingVM = hiltViewModel(),
        manual: Boolean = false,
        visible: Boolean,
        onDismiss: () -> Unit,
        onDisable: () -> Unit
    ) {

        if (!visible) return

        val context = LocalContext.current

        // Keyed on Unit, this logs once each time the sheet enters composition, not on
        // recomposition; it runs again after visible goes false and then true.
        LaunchedEffect(Unit) {
            viewModel.tracker.logEvent(
                "disable_sheet_shown",
                if (manual) "MANUAL_MILEAGE_TRACKING" else "AUTOMATIC_MILEAGE_TRACKING",
                null
            )
        }

        ThemeDefaults.ThemedContent(
            theme = viewModel.theme.current()
        ) {

            // Only manual-tracking disables are styled as destructive.
            showConfirmDialog(
                destructive = manual,
                onDismiss = onDismiss,
                buttons = { DisableSheetButtons(manual, viewModel, context, onDisable) }
            )

        }
    }
}
