/*
 * Draws the mileage log list screen in Compose and connects its user actions to RalnoNiaVM.
 * MileageLogsRoute collects the view model's UI state and paged logs, takes in a custom date range
 * left in the back stack entry's saved state, and wraps a Scaffold in BaseApiScreen. Inside it,
 * MileageLogsContent draws the filter chips and sync icon, and MileageLogsScreen draws the delete
 * dialog, the list or its empty view, and the selection bar. Chips and banners pass a sheet name
 * such as status_filter or date_filter to setMessage, MileageBottomSheet is composed for whatever
 * name uiState.bottomSheet holds, and its dismiss, selection and later buttons call
 * setMessage(null). Each log card uses RalnoNiaDetails under the unexpensed filter and
 * RalnoNiaItem under any other, and handleSnackbarEvent runs the undo snackbar that holds back an
 * exclude or restore until the snackbar ends.
 */
@file:JvmName("RalnoNiaScreenKt3")

package mileage.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.datefilter.BasicApiScreenKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.mileage.nav.MileageNavGraphKt
import app.mileage.ui2.UiCallbacks
import coupler.AppCoupler
import mileage.ui.RalnoNiaListContent2
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM
import app.mileage.ui.NavigationActionHandler
import app.permissions.LocationPrompt
import app.permissions.permissionItem
import app.ui.components.ActionButton
import app.ui.components.AmountText
import app.ui.components.AnnotatedLabelText
import app.ui.components.BodyText
import app.ui.components.CaptionText
import app.ui.components.ComponentsSheet
import app.ui.components.DistanceChipText
import app.ui.components.EnableTrackingBanner
import app.ui.components.HorizontalLine
import app.ui.components.SelectionCheckbox
import app.ui.components.StatusText
import app.ui.components.SubtitleText
import app.ui.components.SwipeAnchor as SwipePosition
import app.ui.components.TintedText
import app.ui.components.ToolbarIconButton
import app.ui.components.TrackingPausedCard
import app.ui.components.labelValue
import app.ui.components.moreMenu
import app.ui.components.remoteImage
import app.ui.components.resourceImage
import app.ui.components.showConfirmDialog
import app.ui.components.showSelectionList
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mileage.tracking.SharedPreferencesUtils as PreferenceHelper
import mileage.tracking.PermissionChecker as LocationPermissionChecker
import mileage.tracking.getBooleanFlow as trackingFlow

/**
 * Start or end address above its time, used by RalnoNiaItem's compact rows. The caller's modifier
 * goes on the column, so the caller sets the spacing between the two rows.
 */
@Composable
fun AddressTimeRow(address: String, time: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // The address may wrap to two lines at most, and its bottom padding separates it from the
        // time caption below.
        BodyText(
            address,
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.mt_dimen_5dp)),
            resId = R.dimen.mt_size_14sp,
            minLines = 1,
            maxLines = 2
        )
        CaptionText(time, resId = R.dimen.mt_size_13sp)
    }
}

/**
 * Full-size empty state: an optional tracking-paused card above a one-item list that holds
 * EmptyLogsView. The card is drawn only when all four conditions below hold. Otherwise only the
 * empty view fills the space.
 */
@Composable
fun TrackingPausedBanner(
    viewModel: RalnoNiaVM, trackingPaused: Boolean, isSelectionMode: Boolean, navController: NavController, uiState: RalnoNiaUiState, appCoupler: AppCoupler, isTrackingActive: Boolean,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // If any one condition fails, the card is hidden. For example, with trackingPaused true
        // but isAutoMileageEnabled() returning true, only the empty message is drawn.
        val showTrackingPaused =
            !isSelectionMode && trackingPaused && !isTrackingActive && !appCoupler.isAutoMileageEnabled()
        if (showTrackingPaused) {
            // Border and background use the same 10dp rounded shape, so the stroke follows the
            // filled corners. Tapping the card invokes NavigationActionHandler with the nav
            // controller and 1.
            TrackingPausedCard(
                Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.mt_dimen_16dp),
                        vertical = dimensionResource(R.dimen.mt_dimen_8dp)
                    )
                    .border(
                        BorderStroke(
                            dimensionResource(R.dimen.mt_dimen_1dp),
                            colorResource(R.color.mt_tracking_paused_banner_bg_stroke)
                        ),
                        RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_10dp))
                    )
                    .background(
                        colorResource(R.color.mt_tracking_paused_banner_bg),
                        RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_10dp))
                    ),
                { NavigationActionHandler(navController, 1).invoke() }
            )
        }
        // A LazyColumn with one item, centred both ways on white, fills the height left under the
        // card.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = { item { EmptyLogsView(isTrackingActive, trackingPaused, appCoupler, uiState, viewModel) } }
        )
    }
}

/**
 * The list's only item when no logs are shown: a search without results, a filter or date range
 * without logs, or, with tracking off, the prompt that enables it.
 */
@Composable
fun EmptyLogsView(
    isSearching: Boolean,
    isTrackingEnabled: Boolean,
    appCoupler: AppCoupler,
    uiState: RalnoNiaUiState,
    viewModel: RalnoNiaVM
) {
    Column(
        Modifier.padding(horizontal = dimensionResource(R.dimen.mt_dimen_16dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shared by the three message texts: 25dp on each side and 15dp above, below the image or
        // title.
        val messagePadding = Modifier.padding(
            start = dimensionResource(R.dimen.mt_dimen_25dp),
            top = dimensionResource(R.dimen.mt_dimen_15dp),
            end = dimensionResource(R.dimen.mt_dimen_25dp)
        )
        // The same 100dp auto-mileage image heads every branch.
        resourceImage(R.drawable.ic_auto_mileage, Modifier.size(dimensionResource(R.dimen.mt_dimen_100dp)))
        // The checks run in order and the first flag wins. The second flag or
        // AppCoupler.isMileageEnabled() then picks a filter message. The enable prompt appears
        // only when all three are false.
        if (isSearching) {
            // Shown whenever isSearching is true, whatever the tracking and filter state.
            AnnotatedLabelText(
                stringResource(R.string.mt_empty_mileage_logs_for_search),
                messagePadding,
                textAlign = TextAlign.Center
            )
        } else if (isTrackingEnabled || appCoupler.isMileageEnabled()) {
            // Any filter other than AsOfNow means a date range is active.
            val message = if (uiState.selectedDateFilter != RalnoNiaDateFilter.AsOfNow) {
                // For example, any chosen date filter other than AsOfNow, CustomDate included,
                // gives the date-range wording.
                R.string.mt_empty_mileage_logs_for_date_range
            } else {
                // With AsOfNow, the empty list is put down to the status filter alone.
                R.string.mt_empty_mileage_logs_for_filter
            }
            AnnotatedLabelText(stringResource(message), messagePadding, textAlign = TextAlign.Center)
        } else {
            // Reached only when isSearching, isTrackingEnabled and isMileageEnabled() are all
            // false.
            SubtitleText(
                stringResource(R.string.auto_mileage_tracking),
                Modifier.padding(top = dimensionResource(R.dimen.mt_dimen_20dp))
            )
            TintedText(
                stringResource(R.string.mt_enable_tracking_mileage_logs),
                messagePadding,
                resId = R.dimen.mt_size_15sp,
                textAlign = TextAlign.Center
            )
            // Tapping Enable runs EnableTrackingAction with the same AppCoupler and view model
            // that the enable-tracking sheet and the list banner pass to it.
            ActionButton(
                { EnableTrackingAction(appCoupler, viewModel).invoke() },
                Modifier.padding(dimensionResource(R.dimen.mt_dimen_25dp)),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.mt_dimen_25dp),
                    vertical = dimensionResource(R.dimen.mt_dimen_12dp)
                ),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.mt_blue_action_color))
            ) {
                // The font size is a dimension resource read as a plain number and used as sp. For
                // example, a resource of 15 gives 15.sp.
                Text(
                    stringResource(R.string.mt_enable),
                    color = colorResource(R.color.white),
                    fontSize = dimensionResource(R.dimen.mt_size_15sp).value.sp
                )
            }
        }
        // Room below the message, so the list's end does not hide it.
        Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.mt_dimen_150dp)))
    }
}

/**
 * Modal sheet for the one sheet name it is given: the status filter list, the date filter list,
 * the permission item or the enable-tracking prompt. The caller composes it only while a name is
 * set, so the names compared here must match the ones passed to setMessage. Closing hides the
 * sheet state in a coroutine and clears the name with setMessage(null).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MileageBottomSheet(
    viewModel: RalnoNiaVM,
    sheetType: String,
    navController: NavController,
    uiState: RalnoNiaUiState,
    context: Context,
    appCoupler: AppCoupler
) {
    // Only these two names count as full-screen. They get no title and 95% of the screen height,
    // and the state refuses to become Hidden for them.
    val isFullScreenSheet = sheetType == "enable_auto_mileage_screen" || sheetType == "otp_permission_screen"
    // Partial expansion is skipped, so the sheet opens fully. The full-screen sheets can't be
    // swiped away: they close through their own buttons.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || !isFullScreenSheet }
    )
    // hide() suspends, so each close path launches it in this composition-scoped scope instead of
    // calling it directly.
    val scope = rememberCoroutineScope()
    // For example, on a screen 800dp high, full-screen sheets are capped at 760dp and filter
    // sheets at 640dp.
    val sheetFraction = if (isFullScreenSheet) 0.95f else 0.8f
    val sheetHeight = (LocalConfiguration.current.screenHeightDp * sheetFraction).dp

    // Both flags single out the enable-tracking prompt: it alone asks to be dismissed by outside
    // clicks, and it alone opts out of dismissal by back press.
    ComponentsSheet(
        title = if (isFullScreenSheet) null else when (sheetType) {
            "status_filter" -> stringResource(R.string.status)
            else -> stringResource(R.string.mt_date)
        },
        onDismiss = {
            scope.launch { sheetState.hide() }
            viewModel.setMessage(null)
        },
        modifier = Modifier.heightIn(max = sheetHeight),
        sheetState = sheetState,
        dismissWhenClickedOutside = sheetType == "enable_auto_mileage_screen",
        shouldDismissOnBackPress = sheetType != "enable_auto_mileage_screen"
    ) {
        // A name that matches no branch draws no content. Its title falls to the date label,
        // because the title's when has only a status_filter case.
        when (sheetType) {

            "status_filter" -> {
                // Each option pairs the localized label with the enum constant's name. The list
                // hands the name back, and valueOf turns it into the constant again.
                val options = RalnoNiaStatusFilter.values().map {
                    val statusText = stringResource(it.statusName)
                    statusText to it.name
                }
                // The sheet hides while the filter applies; the filter already in use is not
                // loaded again.
                showSelectionList(options, uiState.selectedFilter.name) {
                    scope.launch { sheetState.hide() }
                    viewModel.setMessage(null)
                    if (it != uiState.selectedFilter.name) {
                        // Only the status filter is passed, by name; the other arguments of
                        // applyFilters keep their defaults.
                        viewModel.applyFilters(appCoupler.getOrgId(), filter = RalnoNiaStatusFilter.valueOf(it))
                    }
                }
            }
            "otp_permission_screen" -> {
                // The permission item's close callback only clears the sheet name and does not
                // hide the sheet state first.
                permissionItem(appCoupler, { viewModel.setMessage(null) }, null)
            }
            "enable_auto_mileage_screen" -> {
                // Enable tracking runs the same action as the empty view's button and does not
                // hide the sheet here.
                LocationPrompt(
                    // Maybe later: the what's-new sheet is not offered again.
                    onBackClick = {
                        appCoupler.logEvent("maybe_later_clicked", "ENABLE_MILEAGE_TRACKING_SHEET", null)
                        PreferenceHelper.putPreference(
                            PreferenceHelper.getPreferences(context, "MileagePrefs"),
                            "can_show_mileage_tracking_whats_new",
                            false
                        )
                        scope.launch { sheetState.hide() }
                        viewModel.setMessage(null)
                    },
                    onTrackClick = { EnableTrackingAction(appCoupler, viewModel).invoke() }
                )
            }

            "date_filter" -> {
                // Options are built the same way as the status list, from each date filter's label
                // resource and constant name.
                val options = RalnoNiaDateFilter.values().map {
                    val dateText = stringResource(it.value)
                    dateText to it.name
                }
                val currentDateFilter = uiState.selectedDateFilter.name
                // CustomDate is never passed as the current choice, so its row is never marked
                // selected. Every other filter is marked by its name.
                showSelectionList(options, if (currentDateFilter == "CustomDate") null else currentDateFilter) {
                    scope.launch { sheetState.hide() }
                    viewModel.setMessage(null)
                    // No filter is applied for CustomDate here. MileageLogsRoute applies it when
                    // from_date appears in the current entry's saved state handle.
                    if (it == "CustomDate") {
                        // The picker opens on the current range: date_picker_screen/<start>/<end>
                        // ("null" for a missing date), unless it is already the current screen.
                        val route = "date_picker_screen/${uiState.dateRange?.first}/${uiState.dateRange?.second}"
                        MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "date_picker_screen", route)
                    } else if (it != currentDateFilter) {
                        // Any other choice is applied only if its name differs from the current
                        // filter's name.
                        viewModel.applyFilters(appCoupler.getOrgId(), dateFilter = RalnoNiaDateFilter.valueOf(it))
                    }
                }
            }

            else -> {
            }
        }
    }
}

/** A filter of the log list: its label, its value and an icon, in a card that opens its sheet. */
@Composable
fun FilterChip(label: String?, value: String, iconRes: Int, onClick: () -> Unit) {
    // clickable comes after the end padding, so the 8dp gap to the next chip is not part of the
    // touch area.
    Card(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.mt_dimen_8dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_7dp)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(dimensionResource(R.dimen.mt_dimen_1dp), colorResource(R.color.very_light_grey))
    ) {
        Row(
            Modifier.padding(horizontal = dimensionResource(R.dimen.mt_dimen_10dp), vertical = dimensionResource(R.dimen.mt_dimen_7dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null label, as the date chip passes, leaves only the value. For example, label "L"
            // and value "V" read "L: V".
            if (label != null) {
                CaptionText("$label: ", resId = R.dimen.mt_size_13sp)
            }
            // Kept to one line, so a long formatted date range is cut off instead of making the
            // chip taller.
            BodyText(value, resId = R.dimen.mt_size_13sp, maxLines = 1)
            resourceImage(
                iconRes,
                Modifier
                    .padding(start = dimensionResource(R.dimen.mt_dimen_5dp))
                    .size(dimensionResource(R.dimen.mt_dimen_16dp))
            )
        }
    }
}

/**
 * The row above the list. A horizontally scrolling pair of filter chips takes all the width left
 * over, and at the end of the row, outside multi-select, a sync icon opens the sync screen.
 */
@Composable
fun MileageLogsContent(
    viewModel: RalnoNiaVM,
    navController: NavController,
    uiState: RalnoNiaUiState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.mt_dimen_16dp),
                end = dimensionResource(R.dimen.mt_dimen_16dp),
                bottom = dimensionResource(R.dimen.mt_dimen_8dp)
            )
    ) {
        LazyRow(modifier = Modifier.weight(1f)) {
            // The status chip opens the status sheet, the date chip the date sheet.
            item {
                FilterChip(
                    stringResource(R.string.status),
                    stringResource(uiState.selectedFilter.statusName),
                    R.drawable.mt_ic_filter_drop_down
                ) { viewModel.setMessage("status_filter") }
            }
            item {
                // A custom date shows the formatted range, and the filter's own label while no
                // range has been formatted.
                val dateText = if (uiState.selectedDateFilter == RalnoNiaDateFilter.CustomDate) {
                    uiState.dateFormatted ?: stringResource(RalnoNiaDateFilter.CustomDate.value)
                } else {
                    stringResource(uiState.selectedDateFilter.value)
                }
                FilterChip(null, dateText, R.drawable.mt_ic_calendar) { viewModel.setMessage("date_filter") }
            }
        }
        // Multi-select hides the sync icon entirely, whether logs failed or are pending.
        if (!uiState.isMultiSelectEnabled) {
            // Collected with the lifecycle, so it stops updating while the screen is below
            // STARTED. A null value counts as no logs.
            val offlineLogs = viewModel.logsFlow.collectAsStateWithLifecycle()
            // TextUtils.isEmpty is true for both null and "", so only logs with a real reason
            // count. For example, three logs of which one has a reason give a failedCount of 1.
            val failedCount = offlineLogs.value?.filter {
                !TextUtils.isEmpty(it.syncFailedReason)
            }?.size ?: 0
            // Failures take priority: if any log failed, the static failed icon shows, even while
            // other logs are still pending.
            if (failedCount > 0) {
                ToolbarIconButton(
                    onClick = { MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "mileage_logs_sync_screen", null) },
                    contentDescription = null
                ) {
                    // 22dp with 5dp of padding on each side leaves 12dp for the drawable.
                    resourceImage(
                        R.drawable.mt_ic_cloud_upload_sync_failed,
                        Modifier
                            .size(dimensionResource(R.dimen.mt_dimen_22dp))
                            .padding(dimensionResource(R.dimen.mt_dimen_5dp))
                    )
                }
            } else if (!offlineLogs.value.isNullOrEmpty()) {
                // Logs are still waiting to be uploaded
                val animation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.mt_anim_cloud_upload))
                // The animation plays four times and then holds its end frame.
                val progress = animateLottieCompositionAsState(animation.value, iterations = 4)
                ToolbarIconButton(
                    onClick = { MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "mileage_logs_sync_screen", null) },
                    contentDescription = null
                ) {
                    // 34dp minus 5dp on each side leaves 24dp for the animation. Progress is read
                    // inside a lambda, so frames advance without recomposing the row.
                    LottieAnimation(
                        composition = animation.value,
                        progress = { progress.progress },
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.mt_dimen_34dp))
                            .padding(
                                horizontal = dimensionResource(R.dimen.mt_dimen_5dp),
                                vertical = dimensionResource(R.dimen.mt_dimen_5dp)
                            )
                    )
                }
            }
        }
    }
}

/**
 * Compact layout for logs outside the unexpensed filter. A 120dp square map carries the distance
 * chip over its bottom edge. Beside it sit the start and end rows, the status, the amount and an
 * optional menu. A null showWhiteTpDots hides the menu button; otherwise the lambda fills the
 * menu.
 */
@Composable
fun RalnoNiaItem(log: RalnoNia, baseUrl: String, showWhiteTpDots: (@Composable ColumnScope.() -> Unit)?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.mt_dimen_10dp),
                top = dimensionResource(R.dimen.mt_dimen_10dp),
                end = dimensionResource(R.dimen.mt_dimen_5dp),
                bottom = dimensionResource(R.dimen.mt_dimen_10dp)
            )
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.mt_dimen_120dp))
                    .width(dimensionResource(R.dimen.mt_dimen_120dp))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_8dp)))
            ) {
                // The base URL and the log's map path are joined with no separator, so one of them
                // must carry the slash. For example, "b/" and "m.png" give "b/m.png".
                val imageUrl = "$baseUrl${log.routeMapUrl}"
                val placeholder = stringResource(R.string.mt_route)
                remoteImage(Modifier.align(Alignment.Center).fillMaxSize(), imageUrl, placeholder)
                // Distance and unit are joined by a space; for example, 12.5 and km give "12.5
                // km". The padding outside the background lifts the chip 5dp, and the padding
                // inside it sets the white pill's margins.
                DistanceChipText(
                    "${log.distance} ${log.mileageUnit}",
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(R.dimen.mt_dimen_5dp))
                        .background(Color.White, RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_6dp)))
                        .padding(
                            horizontal = dimensionResource(R.dimen.mt_dimen_10dp),
                            vertical = dimensionResource(R.dimen.mt_dimen_5dp)
                        )
                )
            }
            // At least as tall as the map. SpaceBetween pushes the status row to the bottom when
            // the addresses are short.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.mt_dimen_8dp))
                    .heightIn(min = dimensionResource(R.dimen.mt_dimen_120dp)),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                AddressTimeRow(
                    log.startAddress,
                    log.startTime,
                    Modifier.padding(bottom = dimensionResource(R.dimen.mt_dimen_12dp))
                )
                AddressTimeRow(log.endAddress, log.endTime)
                Row(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.mt_dimen_5dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = dimensionResource(R.dimen.mt_dimen_5dp)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only two statuses have their own colour. Any other value, excluded among
                        // them, uses the rejected colour.
                        val statusColor = when (log.status) {
                            "unexpensed" -> colorResource(R.color.other_status_text)
                            "expensed" -> colorResource(R.color.approved_status_text)
                            else -> colorResource(R.color.rejected_status_text)
                        }

                        // Locale.ROOT makes the upper-casing independent of the device language;
                        // for example, Turkish rules do not turn i into a dotted capital.
                        StatusText(
                            log.statusFormatted.uppercase(Locale.ROOT),
                            color = statusColor,
                            resId = R.dimen.mt_size_13sp
                        )

                        if (log.status == "expensed") {
                            AmountText(log.amountFormatted, resId = R.dimen.mt_size_16sp)
                        }
                    }
                    // The menu's items come from the caller's composable, which runs inside the
                    // dropdown that moreMenu opens.
                    showWhiteTpDots?.let {
                        moreMenu(
                            R.drawable.mt_ic_more_horizontal,
                            buttonModifier = Modifier.size(dimensionResource(R.dimen.mt_dimen_30dp)),
                            iconModifier = Modifier.size(dimensionResource(R.dimen.mt_dimen_25dp))
                        ) {
                            it()
                        }
                    }
                }
            }
        }
    }
}

/**
 * One log drawn as a list card. The filter picks the layout: RalnoNiaDetails under unexpensed and
 * RalnoNiaItem under every other filter, each with its own menu. When isSelected is true, the menu
 * is dropped and a checkbox is drawn over the card's top-left corner.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RalnoNiaCard(
    log: RalnoNia,
    viewModel: RalnoNiaVM,
    appCoupler: AppCoupler,
    modifier: Modifier,
    isSelected: Boolean,
    isEnabled: Boolean,
    selectedFilter: RalnoNiaStatusFilter,
    swipeState: AnchoredDraggableState<SwipePosition>? = null,
    recordExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    viewExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // Square corners while the card is swiped away from the centre
    val cardShape = if (swipeState != null && swipeState.currentValue != SwipePosition.Center) {
        RectangleShape
    } else {
        RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_12dp))
    }
    val cardColors = CardDefaults.cardColors(containerColor = Color.White)
    // The border disappears only for a disabled card outside the unexpensed filter. Under
    // unexpensed, every card keeps 1dp; for example, a disabled unexpensed card still has a light
    // grey border.
    val borderWidth = if (!isEnabled && selectedFilter != RalnoNiaStatusFilter.unexpensed) {
        dimensionResource(R.dimen.mt_dimen_0dp)
    } else {
        dimensionResource(R.dimen.mt_dimen_1dp)
    }
    val cardBorderColor = if (isEnabled) colorResource(R.color.very_light_grey) else colorResource(R.color.light_grey)
    Card(
        modifier = modifier,
        shape = cardShape,
        colors = cardColors,
        border = BorderStroke(borderWidth, cardBorderColor)
    ) {
        Box(modifier = Modifier) {
            when (selectedFilter) {
                RalnoNiaStatusFilter.unexpensed -> {
                    // The menu lambda exists only while isSelected is false. Both launchers go to
                    // the menu items so that their actions can open expense screens.
                    RalnoNiaDetails(
                        log,
                        appCoupler.getBaseUrl(),
                        showWhiteTpDots = if (!isSelected) {
                            { UnexpensedLogMenuItems(viewExpLauncher, recordExpLauncher, appCoupler, log, viewModel) }
                        } else {
                            null
                        }
                    )
                }
                else -> {
                    RalnoNiaItem(
                        log,
                        appCoupler.getBaseUrl(),
                        showWhiteTpDots = if (!isSelected) {
                            { RalnoNiaMenuItems(viewExpLauncher, recordExpLauncher, appCoupler, log, viewModel) }
                        } else {
                            null
                        }
                    )
                }
            }
            if (isSelected) {
                // The checkbox receives isEnabled, and each tap toggles this log's ralnoNiaId in
                // the view model.
                SelectionCheckbox(
                    isEnabled,
                    { viewModel.toggleSelection(log.ralnoNiaId) },
                    Modifier.padding(dimensionResource(R.dimen.mt_dimen_5dp))
                )
            }
        }
    }
}

/**
 * The bar under the list during multi-select: a delete icon, Exclude or Unexclude for the whole
 * selection, and Merge when more than one log is selected. Delete only hands the ids to setLogIds
 * and removes nothing here.
 */
@Composable
fun SelectionActionBar(viewModel: RalnoNiaVM, selectedIds: List<String>, selectedFilter: RalnoNiaStatusFilter) {
    Surface(shadowElevation = dimensionResource(R.dimen.mt_dimen_10dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(
                    horizontal = dimensionResource(R.dimen.mt_dimen_10dp),
                    vertical = dimensionResource(R.dimen.mt_dimen_15dp)
                ),
            horizontalArrangement = Arrangement.Absolute.Left,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes before the inner 12dp padding, so the whole 45dp red square responds
            // while the icon draws in the 21dp left inside.
            val deleteIconModifier = Modifier
                .padding(end = dimensionResource(R.dimen.mt_dimen_17dp))
                .size(dimensionResource(R.dimen.mt_dimen_45dp))
                .background(
                    colorResource(R.color.mt_light_red_bg),
                    RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_5dp))
                )
                .clickable { viewModel.setLogIds(selectedIds) }
                .padding(dimensionResource(R.dimen.mt_dimen_12dp))
            val redColor = colorResource(R.color.red_label)
            val colorFilter = ColorFilter.tint(redColor)
            resourceImage(R.drawable.mt_ic_delete_2, deleteIconModifier, colorFilter = colorFilter)
            val buttonPadding = PaddingValues(vertical = dimensionResource(R.dimen.mt_dimen_15dp))
            // Under the excluded filter the button restores the selection; under every other
            // filter it excludes it. Both calls get a fresh ArrayList copy of the ids.
            if (selectedFilter == RalnoNiaStatusFilter.excluded) {
                ActionButton(
                    { viewModel.unexcludeLogs(true, ArrayList(selectedIds), false) },
                    Modifier.weight(1f),
                    contentPadding = buttonPadding,
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.mt_button_bg_blue_color)),
                    content = { Text(stringResource(R.string.mt_unexclude)) }
                )
            } else {
                ActionButton(
                    { viewModel.excludeLogs(true, ArrayList(selectedIds), false) },
                    Modifier.weight(1f),
                    contentPadding = buttonPadding,
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.mt_button_bg_blue_color)),
                    content = { Text(stringResource(R.string.mt_exclude)) }
                )
            }
            // Merge needs at least two logs. With one selected, the bar shows the delete icon and
            // one wide button; with two, both buttons share the width equally by weight.
            if (selectedIds.size > 1) {
                ActionButton(
                    { viewModel.mergeLogs(selectedIds) },
                    Modifier
                        .padding(start = dimensionResource(R.dimen.mt_dimen_17dp))
                        .weight(1f),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.mt_dimen_15dp)),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.mt_button_bg_blue_color)
                    ),
                    content = { Text(stringResource(R.string.mt_merge), color = colorResource(R.color.mt_button_text_blue_color)) }
                )
            }
        }
    }
}

/**
 * Large layout for unexpensed logs. It shows a full-width 175dp map, the start date, start and end
 * rows with coloured dots, and a divider. Below that, one row holds the distance, the amount when
 * the status is expensed, and the optional menu.
 */
@Composable
fun RalnoNiaDetails(log: RalnoNia, baseUrl: String, showWhiteTpDots: (@Composable ColumnScope.() -> Unit)?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.mt_dimen_8dp))
    ) {
        Box(
            modifier = Modifier
                .height(dimensionResource(R.dimen.mt_dimen_175dp))
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_8dp)))
        ) {
            // Same URL joining and placeholder as RalnoNiaItem, but with no distance chip on the
            // map; the distance appears below the divider instead.
            val imageUrl = "$baseUrl${log.routeMapUrl}"
            val placeholder = stringResource(R.string.mt_route)
            remoteImage(Modifier.align(Alignment.Center).fillMaxSize(), imageUrl, placeholder)
        }
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.mt_dimen_5dp),
                end = dimensionResource(R.dimen.mt_dimen_5dp)
            )
        ) {
            BodyText(
                log.startDateFormatted,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.mt_dimen_15dp)),
                color = colorResource(R.color.black_semi_transparent_light),
                resId = R.dimen.mt_size_14sp
            )
            // The start row keeps the default green dot, and the end row passes false to get the
            // red one.
            AddressTimeStatusRow(log.startAddress, log.startTime)
            AddressTimeStatusRow(log.endAddress, log.endTime, false)
            HorizontalLine(Modifier.padding(top = dimensionResource(R.dimen.mt_dimen_15dp)))
            // SpaceBetween spreads the distance, amount and menu across the width. With no amount
            // and no menu, the distance stands alone at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SubtitleText(
                    "${log.distance} ${log.mileageUnit}",
                    Modifier.padding(vertical = dimensionResource(R.dimen.mt_dimen_8dp)),
                    resId = R.dimen.mt_size_18sp
                )

                if (log.status == "expensed") {
                    labelValue(
                        label = stringResource(R.string.amount),
                        value = log.amountFormatted,
                        modifier = null
                    )
                }
                showWhiteTpDots?.let {
                    moreMenu(
                        R.drawable.mt_ic_more_horizontal,
                        buttonModifier = Modifier.size(dimensionResource(R.dimen.mt_dimen_35dp)),
                        iconModifier = Modifier.size(dimensionResource(R.dimen.mt_dimen_30dp))
                    ) {
                        it()
                    }
                }
            }
        }
    }
}

/**
 * The body under the chips. It holds the delete confirmation, and outside selection the
 * enable-tracking banner and the what's-new trigger. Below those comes either the empty state or
 * the paged list, and the selection bar sits at the bottom.
 */
@Composable
fun MileageLogsScreen(
    uiState: RalnoNiaUiState,
    lazyItems: LazyPagingItems<RalnoNia>,
    viewModel: RalnoNiaVM,
    navController: NavController,
    appCoupler: AppCoupler,
    isSelectionMode: Boolean = false,
    snackbarHostState: SnackbarHostState?
) {
    val context = LocalContext.current
    // Opens the same MileagePrefs file name that the enable-tracking sheet's later button writes
    // to.
    val sharedPrefs = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
    // Until the flow emits its first value, the state reads true, which keeps the enable-tracking
    // banner below hidden.
    val trackingPaused = sharedPrefs.trackingFlow().collectAsState(initial = true)
    // Shared by reference so the lifecycle observer and the list see later updates
    val isReady = Ref.BooleanRef()
    // Re-read on every recomposition from the permission checker's current answer.
    isReady.element = LocationPermissionChecker.isTrackingReady(context)
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered, so it survives recomposition. The lifecycle effect and the list content both
    // receive it.
    val snackbarShown = remember { mutableStateOf(false) }
    // Keyed on the lifecycle owner alone. A new owner disposes the old registration and registers
    // again, while changes to the other arguments do not restart it.
    DisposableEffect(
        lifecycleOwner,
        LifecycleSnackbarEffect(lifecycleOwner, isReady, context, scope, snackbarShown, snackbarHostState)
    )
    Column {
        val logsToDelete = uiState.logIdsToDelete
        // The dialog stays up while the id list is non-empty. Confirming starts the server delete,
        // and dismissing clears the ids. For example, two ids give the plural title.
        if (logsToDelete != null && logsToDelete.isNotEmpty()) {
            val title = stringResource(if (logsToDelete.size > 1) R.string.mt_delete_logs else R.string.mt_delete_log)
            val message = stringResource(R.string.common_delete_text)
            val confirm = stringResource(R.string.delete)
            val cancel = stringResource(R.string.mt_cancel)
            val redColor = colorResource(R.color.red_label)
            val colorFilter = ColorFilter.tint(redColor)
            showConfirmDialog(
                title = title,
                message = message,
                confirmText = confirm,
                cancelText = cancel,
                onConfirm = { viewModel.deleteMileageLogsFromServer() },
                onDismiss = viewModel::clearLogIdsToDelete,
                iconResId = R.drawable.mt_ic_delete_2,
                iconColorFilter = colorFilter,
                showIcon = true
            )
        }
        val inSelection = uiState.isMultiSelectEnabled
        if (!isSelectionMode && !inSelection) {
            // All three must hold: tracking not paused, at least one loaded log, and automatic
            // mileage off.
            if (!trackingPaused.value && lazyItems.itemCount != 0 && !appCoupler.isAutoMileageEnabled()) {
                EnableTrackingBanner { EnableTrackingAction(appCoupler, viewModel).invoke() }
            }
            // What's new for automatic tracking shows as the enable-tracking sheet, once.
            LaunchedEffect(viewModel.showWhatsNew) {
                // The flag is cleared before the sheet is requested, so the restart caused by the
                // key changing to false does nothing, and the sheet is requested once.
                if (viewModel.showWhatsNew) {
                    viewModel.showWhatsNew = false
                    viewModel.setMessage("enable_auto_mileage_screen")
                }
            }
        }
        val listState = rememberLazyListState()
        // Starts as null and is remembered here, so the list content can share it across
        // recompositions.
        val swipedLogId = remember { mutableStateOf<String?>(null) }
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Back from a log's screen with a change: the list loads again.
            if (it.resultCode == Activity.RESULT_OK) viewModel.applyFilters(appCoupler.getOrgId())
        }

        // itemCount counts loaded items only. It is also 0 before the first page arrives, so the
        // empty state shows in the meantime.
        if (lazyItems.itemCount == 0) {
            TrackingPausedBanner(
                viewModel,
                trackingPaused.value,
                isReady.element,
                navController,
                uiState,
                appCoupler,
                isSelectionMode
            )
        } else {
            // weight(1f) lets the list take the height left between the banner and the selection
            // bar.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.mt_dimen_16dp)),
                content = {
                RalnoNiaListContent2(
                    lazyItems,
                    isSelectionMode,
                    uiState,
                    isReady,
                    appCoupler,
                    trackingPaused,
                    navController,
                    viewModel,
                    scope,
                    snackbarHostState,
                    context,
                    launcher,
                    snackbarShown,
                    listState,
                    swipedLogId
                ).invoke(this)
                }
            )
        }
        // The bar needs both multi-select and at least one selected id.
        if (inSelection) {
            val selectedIds = uiState.selectedIds
            if (selectedIds.isNotEmpty()) {
                SelectionActionBar(viewModel, selectedIds, uiState.selectedFilter)
            }
        }
    }
}

/**
 * Entry point of the screen. It collects state and pages, applies a date range left on the back
 * stack, sets up back handling and drawer locking, and draws everything inside BaseApiScreen. With
 * a null navController only the top bar is drawn, with no list or sheet.
 */
@Composable
fun MileageLogsRoute(
    navController: NavController?,
    appCoupler: AppCoupler,
    viewModel: RalnoNiaVM = hiltViewModel(),
    uiCallbacks: UiCallbacks?
) {
    // Lifecycle-aware: state is not collected while the screen is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The paged logs are collected once here and passed to both the top bar and the list, so both
    // see the same pages.
    val lazyItems = viewModel.mileageLogs.collectAsLazyPagingItems()
    // Remembered here so that the Scaffold's SnackbarHost and the list's snackbars share one
    // instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // A custom date range picked on another screen is handed back through the saved state handle
    if (navController != null) {
        val backStackEntry = navController.currentBackStackEntry
        // Only the presence of from_date starts the handoff; to_date and from_to_date are read as
        // optional.
        if (backStackEntry != null && backStackEntry.savedStateHandle.contains("from_date")) {

            val currentEntry = navController.currentBackStackEntry
            if (currentEntry != null) {
                val orgId = appCoupler.getOrgId()
                // Missing values become empty strings. For example, with only from_date set, the
                // range is (from, "") and the formatted label is empty.
                val fromDate = currentEntry.savedStateHandle.get<String>("from_date") ?: ""
                val toDate = currentEntry.savedStateHandle.get<String>("to_date") ?: ""
                val customDate = currentEntry.savedStateHandle.get<String>("from_to_date") ?: ""
                // The state is updated directly first, so the date chip can show the formatted
                // range. applyFilters then loads with the same filter and range.
                viewModel.uiState.update {
                    it.copy(
                        dateRange = Pair(fromDate, toDate),
                        dateFormatted = customDate,
                        selectedDateFilter = RalnoNiaDateFilter.CustomDate
                    )
                }
                viewModel.applyFilters(
                    orgId,
                    dateFilter = RalnoNiaDateFilter.CustomDate,
                    dateRange = Pair(fromDate, toDate)
                )
                // This block runs during composition, so removing all three keys ends the handoff.
                // Otherwise every recomposition would find from_date and apply the filter again.
                currentEntry.savedStateHandle.remove<String>("from_date")
                currentEntry.savedStateHandle.remove<String>("to_date")
                currentEntry.savedStateHandle.remove<String>("from_to_date")
            }
        }
    }

    // Keyed on Unit, so it runs once each time the route enters composition.
    LaunchedEffect(Unit) { AutoMileageScreenEffect(viewModel, appCoupler, context, uiState) }
    // System back goes through BackNavigationAction for as long as this route is composed, instead
    // of the default back behaviour.
    BackHandler { BackNavigationAction(viewModel, uiCallbacks, context, uiState).invoke() }
    // Restarts whenever the paged item count changes, including when it drops to zero.
    // Selection mode ends when the list has no loaded items left.
    LaunchedEffect(lazyItems.itemCount) {
        if (lazyItems.itemCount == 0 && uiState.value.isMultiSelectEnabled) viewModel.setSelectionMode(false)
    }
    // Re-registered each time selection mode toggles: the host's drawer can be swiped open only
    // outside selection mode, and is locked again when the route leaves.
    DisposableEffect(uiState.value.isMultiSelectEnabled) {
        uiCallbacks?.setRefreshing(!uiState.value.isMultiSelectEnabled)
        onDispose { uiCallbacks?.setRefreshing(false) }
    }
    // The list's content goes through BaseApiScreen, as the first commit's list content does: a
    // request's error goes to AppCoupler.showError and its message shows as a toast, then both clear.
    val content: @Composable () -> Unit = {
        Scaffold(topBar = { MileageLogsTopBar(uiState.value, lazyItems, viewModel, navController, uiCallbacks, context) },
            snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
            if (navController != null) {
                // The Scaffold's padding keeps the chips and the list clear of the top bar.
                Column(Modifier.padding(padding)) {
                    MileageLogsContent(viewModel, navController, uiState.value)
                    MileageLogsScreen(uiState.value, lazyItems, viewModel, navController, appCoupler, false, snackbarHostState)
                }
                // The bottom sheet is composed only while the state holds one.
                uiState.value.bottomSheet?.let {
                    MileageBottomSheet(viewModel, it, navController, uiState.value, context, appCoupler)
                }
            }
        }
    }
    Surface {
        // The API state's error and toast message go in, and clearError is the callback passed for
        // clearing them.
        BasicApiScreenKt.BaseApiScreen(false, null, false, uiState.value.apiState.errorState2, uiState.value.apiState.toastMessage,
            viewModel::clearError, {}, appCoupler, content as ComposableLambda, currentComposer, 0, 2)
    }
}

/**
 * Hint row: the exclude icon and a left arrow at the start, the right arrow and create-expense
 * icon at the end, and the text between them taking all remaining width.
 */
@Composable
fun SwipeTooltip() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.mt_dimen_5dp))
            .padding(
                top = dimensionResource(R.dimen.mt_dimen_5dp),
                bottom = dimensionResource(R.dimen.mt_dimen_15dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both end icons are 16dp and tinted the same semi-transparent black. The arrows are drawn
        // without a size or tint here.
        resourceImage(
            R.drawable.mt_ic_exclude,
            Modifier
                .padding(end = dimensionResource(R.dimen.mt_dimen_8dp))
                .size(dimensionResource(R.dimen.mt_dimen_16dp)),
            colorFilter = ColorFilter.tint(colorResource(R.color.black_semi_transparent_light))
        )
        resourceImage(R.drawable.mt_ic_left_long_arrow)
        TintedText(
            stringResource(R.string.mt_swipe_tooltip_txt),
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.mt_dimen_5dp))
                .weight(1f),
            textAlign = TextAlign.Center
        )
        resourceImage(R.drawable.mt_ic_right_long_arrow)
        resourceImage(
            R.drawable.mt_ic_create_expense,
            Modifier
                .padding(start = dimensionResource(R.dimen.mt_dimen_8dp))
                .size(dimensionResource(R.dimen.mt_dimen_16dp)),
            colorFilter = ColorFilter.tint(colorResource(R.color.black_semi_transparent_light))
        )
    }
}

/**
 * The row menu of an unexpensed log: record it as an expense (the expense screen gets the log's
 * id and hands it back with the new expense), exclude it, or delete it.
 */
@Composable
fun UnexpensedLogMenuItems(
    viewExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    recordExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    appCoupler: AppCoupler,
    log: RalnoNia,
    viewModel: RalnoNiaVM
) {
    // The click is a bound reference to invoke on a RalnoNiaMenuAction built with the record
    // launcher, so a new action object is made on each composition.
    DropdownMenuItem(text = { Text(stringResource(R.string.mt_create_expense)) },
        onClick = RalnoNiaMenuAction(appCoupler, log, recordExpLauncher, 0)::invoke)
    // Excludes this one log directly, with the same flag values as the selection bar's Exclude.
    DropdownMenuItem(text = { Text(stringResource(R.string.mt_exclude)) }, onClick = {
        viewModel.excludeLogs(true, arrayListOf(log.ralnoNiaId), false)
    })
    // Delete only hands the id to setLogIds, as the selection bar does for several ids.
    DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = {
        viewModel.setLogIds(listOf(log.ralnoNiaId))
    })
}

/**
 * The row menu of an expensed or excluded log: open its expense, or bring it back to the
 * unexpensed logs; and delete it.
 */
@Composable
fun RalnoNiaMenuItems(
    viewExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    recordExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    appCoupler: AppCoupler,
    log: RalnoNia,
    viewModel: RalnoNiaVM
) {
    // At most one of the first two items shows. A status that is neither, such as unexpensed, gets
    // only Delete.
    if (log.status == "expensed") {
        // Opens the expense screen through viewExpLauncher, so its result returns to that
        // launcher's callback.
        DropdownMenuItem(text = { Text(stringResource(R.string.mt_view_expense)) }, onClick = {
            viewExpLauncher.launch(appCoupler.createExpenseDetailsIntent(log.expenseId, log.ralnoNiaId))
        })
    } else if (log.status == "excluded") {
        DropdownMenuItem(text = { Text(stringResource(R.string.mt_unexclude)) }, onClick = {
            viewModel.unexcludeLogs(true, arrayListOf(log.ralnoNiaId), false)
        })
    }
    DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = {
        viewModel.setLogIds(listOf(log.ralnoNiaId))
    })
}

/**
 * One address line of RalnoNiaDetails: a 6dp dot, the address in up to two lines taking the spare
 * width, and the time at the end. The dot is light green by default and red when isActive is
 * false.
 */
@Composable
fun AddressTimeStatusRow(address: String, time: String, isActive: Boolean = true) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.mt_dimen_15dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val color = if (isActive) colorResource(R.color.mt_circle_light_green) else Color.Red
        Canvas(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.mt_dimen_8dp))
                .size(dimensionResource(R.dimen.mt_dimen_6dp))
        ) {
            drawCircle(color = color)
        }
        // Address and time are both aligned to the bottom, so a two-line address puts its last
        // line level with the time.
        BodyText(
            text = address,
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.mt_dimen_10dp))
                .align(Alignment.Bottom),
            resId = R.dimen.mt_size_14sp,
            minLines = 1,
            maxLines = 2
        )
        TintedText(time, Modifier.align(Alignment.Bottom), resId = R.dimen.mt_size_13sp)
    }
}

/**
 * Shows one snackbar for a list event and reports it through onSnackbarVisibilityChange: true
 * before showing and false once the snackbar ends. It suspends for as long as the snackbar is up,
 * so callers run it in a coroutine. For exclude and unexclude, the log's id goes into hiddenLogIds
 * first, and the change is sent only if the snackbar is dismissed without Undo.
 */
suspend fun handleSnackbarEvent(
    snackbarType: String,
    logId: String,
    viewModel: RalnoNiaVM,
    snackbarHostState: SnackbarHostState?,
    scrollIndex: Int,
    listState: LazyListState?,
    context: Context,
    onViewClick: (() -> Unit)?,
    onSnackbarVisibilityChange: (Boolean) -> Unit
) {
    // Dismissing the current snackbar resumes its own pending call with Dismissed. For example, a
    // second exclude while the first undo snackbar is up commits the first log's exclusion.
    snackbarHostState?.currentSnackbarData?.dismiss()
    viewModel.onSnackbarEvent(snackbarType)
    onSnackbarVisibilityChange(true)
    when (snackbarType) {
        "expense_converted_snackbar" -> {
            if (snackbarHostState != null) {
                // With an action label and no duration given, Material3 keeps the snackbar up
                // until the action is taken or it is dismissed, so this call can wait
                // indefinitely.
                val result = snackbarHostState.showSnackbar(
                    context.getString(R.string.mt_log_converted),
                    context.getString(R.string.mt_view)
                )
                // View runs only when the action was taken and a callback was given. A dismissal
                // does nothing further.
                if (result == SnackbarResult.ActionPerformed && onViewClick != null) {
                    onViewClick()
                }
            }
        }
        "exclude_snackbar", "unexclude_snackbar" -> {
            val isExclude = snackbarType == "exclude_snackbar"
            // Hide the log while the undo snackbar is shown
            viewModel.uiState.update { it.copy(hiddenLogIds = it.hiddenLogIds + logId) }
            viewModel.onSnackbarEvent(snackbarType)
            // A null host gives a null result, so neither branch below runs: the log stays in
            // hiddenLogIds and no change is sent.
            val result = snackbarHostState?.showSnackbar(
                context.getString(if (isExclude) R.string.mt_log_excluding else R.string.mt_log_restoring),
                context.getString(R.string.mt_undo)
            )
            if (result == SnackbarResult.ActionPerformed) {
                // Undo scrolls back to the log's former index before unhiding it, so the restored
                // card is in view.
                listState?.scrollToItem(scrollIndex)
                viewModel.uiState.update { it.copy(hiddenLogIds = it.hiddenLogIds - logId) }
            } else if (result == SnackbarResult.Dismissed) {
                if (isExclude) {
                    // Dismissal commits the change with the flag values reversed from the menu's
                    // immediate call: false first and true last.
                    viewModel.excludeLogs(false, arrayListOf(logId), true)
                } else {
                    viewModel.unexcludeLogs(false, arrayListOf(logId), true)
                }
            }
        }
    }
    // Reached after the snackbar ends and its branch has run. It is also reached for types that
    // match no branch, which only toggle visibility and call onSnackbarEvent.
    onSnackbarVisibilityChange(false)
}
