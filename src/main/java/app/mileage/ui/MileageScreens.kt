/*
 * Builds the mileage screen and its bottom sheet, and decides what happens when the user switches
 * trip tracking on or off. MileageScreen reads saved tracking preferences once and holds the sheet
 * selection and visibility state. It hands that state and the view model to MileageScreenContent
 * inside a scaffold whose top bar follows the content's scrolling. MileageSheet shows
 * OtherOrgTrackingContent in a modal bottom sheet chosen by a sheet constant. handleTrackingStart
 * runs a fixed order of checks and reports its outcome only through the sheet names and callbacks
 * it is given.
 */
package app.mileage.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.zoho.expense.R
import app.mileage.ui.OtherOrgTrackingContent
import mileage.tracking.DeviceStateUtil
import mileage.tracking.PermissionChecker
import mileage.tracking.disableTracking
import mileage.tracking.enableTracking
import mileage.viewmodel.TrackingPreferenceViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.showBottomSheet
import coupler.AppCoupler

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MileageScreen(
    appCoupler: AppCoupler,
    navController: NavController,
    scheduleName: String?,
    viewModel: TrackingPreferenceViewModel = hiltViewModel()
) {
    // The pinned behavior keeps the top bar in place, and its nestedScrollConnection is attached
    // to the Scaffold below so the bar still receives the content's scroll events.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val context = LocalContext.current
    // Evaluated once: auto tracking is running for an organization other than the current one
    val showOtherOrgMode = remember {
        // These are the same preference file and keys handleTrackingStart checks; if the enabled
        // key is missing it reads as false, so the flag starts false whatever the stored
        // organization.
        val prefs = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
        val enabled = prefs.getBoolean("enable_auto_mileage_tracking", false)
        mutableStateOf(
            enabled &&
                    prefs.getString("organization_id", "") != appCoupler.getOrganizationId()
        )
    }
    // Held here as MutableState objects and passed down whole, so MileageScreenContent can read
    // and change them and the values survive recomposition.
    val selectedSheet = remember { mutableStateOf("") }
    val isSheetVisible = remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            MileageTopBar(
                navController = navController,
                scheduleName = scheduleName,
                context = context
            )
        },
        containerColor = colorResource(R.color.colorPrimaryWhite)
    ) { innerPadding ->
        MileageScreenContent(
            innerPadding = innerPadding,
            appCoupler = appCoupler,
            context = context,
            showOtherOrgMode = showOtherOrgMode,
            selectedSheet = selectedSheet,
            isSheetVisible = isSheetVisible,
            viewModel = viewModel,
            navController = navController
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun MileageSheet(
    appCoupler: AppCoupler,
    sheetConstant: String,
    context: Context,
    onDismiss: () -> Unit,
    showSheet: (String) -> Unit,
    enabledState: () -> Boolean,
    showPlanDowngradedDialog: () -> Unit,
    multiActionLambda: MultiActionLambda?,
    onCompleted: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping half
    // open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    // Cap at 95% of the screen height in dp; for example, an 800 dp tall screen gives a 760 dp
    // maximum.
    val height = configuration.screenHeightDp * 0.95f

    // The other-organization sheet gets a plain Modifier, so no height cap applies to it.
    val heightModifier = if (sheetConstant == "other_org_active_tracking_sheet") {
        Modifier
    } else {
        Modifier.heightIn(max = height.dp)
    }
    // Dismissing the sheet goes to onDismiss, while acknowledgement inside the content goes to
    // onCompleted, so callers get separate signals for the two.
    showBottomSheet(
        sheet = null,
        onDismissAction = onDismiss,
        sheetModifier = heightModifier,
        sheetState = sheetState,
        enableToggle = false,
        content = {
            OtherOrgTrackingContent(
                sheetConstant = sheetConstant,
                appCoupler = appCoupler,
                onUserAcknowledged = onCompleted,
                scope = scope,
                showSheet = showSheet,
                sheetState = sheetState,
                context = context,
                showPlanDowngradedDialog = showPlanDowngradedDialog,
                multiActionLambda = multiActionLambda,
                enabledState = enabledState
            )
        }
    )
}

/**
 * Callers pass the desired switch state in enabled; this function never returns a result and only
 * acts through the sheet names and callbacks.
 */
fun handleTrackingStart(
    context: Context,
    enabled: Boolean,
    showSheet: (String) -> Unit,
    appCoupler: AppCoupler,
    showWarnDialog: () -> Unit,
    onPermissionsMissing: () -> Unit,
    onStarted: () -> Unit
) {
    // Checked before enabled, so even a request to turn tracking off stops here and only shows the
    // sheet when manual tracking is disabled.
    if (appCoupler.isManualTrackingDisabled()) {
        showSheet("disable_manual_tracking_sheet")
        return
    }
    if (enabled) {

        val prefs = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
        // Blocks starting when auto tracking is on for another organization; for example, a stored
        // id of A while the current id is B shows the other-organization sheet.
        if (prefs.getBoolean("enable_auto_mileage_tracking", false) && prefs.getString(
                "organization_id",
                ""
            ) != appCoupler.getOrganizationId()
        ) {
            showSheet("other_org_active_tracking_sheet")
            return
        }
        // If this returns false, nothing further happens and no callback is called.
        if (DeviceStateUtil.ensureMileageNotificationChannel(context)) {
            if (!appCoupler.shouldShowTrackingWarning()) {
                // Tracking starts, and onStarted runs, only when no warning is needed and the
                // permission check passes; otherwise the permission sheet is shown.
                if (PermissionChecker.isTrackingReady(context)) {
                    enableTracking(context, appCoupler)
                    onStarted()
                } else {
                    showSheet("otp_permission_screen")
                }
            } else {
                showWarnDialog()
            }
        }
    } else {
        // The off path always disables tracking and then calls onPermissionsMissing followed by
        // onStarted, in that order.
        disableTracking(context, appCoupler)
        onPermissionsMissing()
        onStarted()
    }
}
