package app.mileage.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.zoho.expense.R
import coupler.AppCoupler
import kotlinx.coroutines.CoroutineScope
import mileage.tracking.findActivity
import mileage.viewmodel.TrackingPreferenceViewModel

/** The mileage preferences screen's bar: its title and a back arrow that leaves the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MileageTopBar(navController: NavController, scheduleName: String?, context: Context) {
    TopAppBar(
        title = { Text(stringResource(R.string.mt_mileage_preferences)) },
        navigationIcon = {
            IconButton(onClick = {
                // The screen may be the graph's start (scheduleName is the start route): then the activity closes.
                if (scheduleName == "settings_screen" || !navController.popBackStack()) {
                    context.findActivity()?.finish()
                }
            }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    )
}

/**
 * The automatic tracking switch; a toggle goes through handleTrackingStart, which may open a
 * sheet (MileageSheet) or the plan-downgraded dialog instead.
 */
@Composable
fun MileageScreenContent(
    innerPadding: PaddingValues,
    appCoupler: AppCoupler,
    context: Context,
    showOtherOrgMode: MutableState<Boolean>,
    selectedSheet: MutableState<String>,
    isSheetVisible: MutableState<Boolean>,
    viewModel: TrackingPreferenceViewModel,
    navController: NavController
) {
    val prefs = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
    val trackingOn = { prefs.getBoolean("enable_auto_mileage_tracking", false) && !showOtherOrgMode.value }
    val checkedState = remember { mutableStateOf(trackingOn()) }
    val showPlanDowngradedDialog = remember { mutableStateOf(false) }
    val showSheet: (String) -> Unit = {
        selectedSheet.value = it
        isSheetVisible.value = it.isNotEmpty()
    }
    Column(Modifier.padding(innerPadding).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.mt_automatic_mileage), Modifier.weight(1f))
            Switch(checked = checkedState.value, onCheckedChange = { enabled ->
                handleTrackingStart(context, enabled, showSheet, appCoupler,
                    { showPlanDowngradedDialog.value = true },
                    { viewModel.disableTracking() },
                    { checkedState.value = trackingOn() })
            })
        }
        // With tracking on, the ride classification rule row opens the rules screen
        // (MileageTrackingSettingsItem's rule row: RalnoNiaAction kind 0, which needs a network).
        if (checkedState.value) {
            Text(stringResource(R.string.ride_classification_rule),
                Modifier.fillMaxWidth().clickable(onClick = RalnoNiaAction(0, context, navController)).padding(vertical = 18.dp))
        }
    }
    if (isSheetVisible.value) {
        MileageSheet(appCoupler, selectedSheet.value, context,
            onDismiss = { showSheet("") },
            showSheet = showSheet,
            enabledState = { checkedState.value },
            showPlanDowngradedDialog = { showPlanDowngradedDialog.value = true },
            multiActionLambda = null,
            onCompleted = {
                showOtherOrgMode.value = false
                checkedState.value = trackingOn()
                showSheet("")
            })
    }
    if (showPlanDowngradedDialog.value) {
        AlertDialog(
            onDismissRequest = { showPlanDowngradedDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showPlanDowngradedDialog.value = false }) { Text(stringResource(R.string.mt_okay)) }
            },
            text = { Text(stringResource(R.string.mt_plan_downgraded_warning)) }
        )
    }
}

/**
 * A sheet's body by its name: the other-organization sheet offers to move tracking to this
 * organization (DowngradePlanAction); any other name says that permissions are required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtherOrgTrackingContent(
    sheetConstant: String,
    appCoupler: AppCoupler,
    onUserAcknowledged: () -> Unit,
    scope: CoroutineScope,
    showSheet: (String) -> Unit,
    sheetState: SheetState,
    context: Context,
    showPlanDowngradedDialog: () -> Unit,
    multiActionLambda: MultiActionLambda?,
    enabledState: () -> Boolean
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (sheetConstant == "other_org_active_tracking_sheet") {
            val otherOrg = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
                .getString("organization_name", "").orEmpty()
            Text(stringResource(R.string.mt_tracking_active_on_other_org))
            Text(stringResource(R.string.mt_tracking_active_on_other_org_desc, otherOrg))
            Text(stringResource(R.string.mt_tracking_active_on_other_org_note))
            TextButton(onClick = {
                DowngradePlanAction(context, appCoupler, showPlanDowngradedDialog, scope, showSheet,
                    multiActionLambda ?: MultiActionLambda(1, onUserAcknowledged), { enabledState() }, sheetState).invoke()
            }) { Text(stringResource(R.string.mt_proceed)) }
        } else {
            Text(stringResource(R.string.mt_permissions_required))
            TextButton(onClick = onUserAcknowledged) { Text(stringResource(R.string.mt_okay)) }
        }
    }
}
