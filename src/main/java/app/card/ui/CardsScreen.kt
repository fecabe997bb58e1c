/*
 * Renders a card list screen that shows either the full card list, when no header text is given,
 * or an issued-card list for that header, each fed by its own paged flow from the view model.
 * CardsScreen collects view-model state, consumes one-shot flags left in the navigation saved
 * state, triggers refreshes and master-data fetches, and builds a scaffold with a top bar, an
 * optional add button and a refreshable body. CardListScreen chooses loading, error, empty or list
 * content from the paging load state and item count, reading shared preferences to decide on an
 * enrollment banner. EnrollmentBanner draws that banner, and CardDetailsItem wraps one card's
 * content in a clickable rounded box.
 */
package app.card.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zoho.expense.R
import com.zoho.expense.expenseV2.ui.card.model.CardDetails
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails
import app.card.ui.state.CardEvent
import card.ui.state.CardUiState
import card.ui.state.CardViewModel
import app.common.ExpenseUtil
import app.components.ActionAlerter
import app.components.ComposableTopAppbar
import app.components.CustomBottomSheet
import app.components.DescriptionText
import app.components.RefreshableContent
import app.components.TitleText
import app.status.ProgressLoader
import app.theme.primaryButtonColor
import app.widgets.BoxWithRoundedCorners
import app.widgets.EmptyStateView
import app.widgets.ErrorStateView

/**
 * Mode is derived from headertext: null or empty, which is also the default, selects the business
 * mode with the full card list, the drawer action and the cards title; any other text selects the
 * issued-card list, the add-on title and a plain back-stack pop.
 */
@RequiresApi(Build.VERSION_CODES.Q)
@Composable
fun CardsScreen(
    viewmodel: CardViewModel,
    navController: NavController,
    headertext: String? = "",
    handleNavDrawer: () -> Unit,
    onBackPress: () -> Unit,
    issueNewCardAction: (() -> Unit) = {}
) {
    val context = LocalContext.current
    val isBusinessScreen = headertext.isNullOrEmpty()
    val uiState by viewmodel.uiState.collectAsStateWithLifecycle()
    // Both paged flows are collected whatever the mode, because the add button and the refresh
    // indicator look at the load states of both lists.
    val cardPagingItems = viewmodel.cardList.collectAsLazyPagingItems()
    val issuedCardItems = viewmodel.issuedCardsList.collectAsLazyPagingItems()

    // Used as the LaunchedEffect key, so the effect restarts only if the mode value itself
    // changes.
    val isDefaultListShown = isBusinessScreen

    // Runs once when the business screen enters composition, not on every recomposition.
    LaunchedEffect(isDefaultListShown) {
        if (isDefaultListShown) {
            issueNewCardAction()
        }
    }

    // This check sits in the composable body and runs on every recomposition; removing the key
    // after showing the sheet means one flag set by another destination opens the sheet once, not
    // on each later recomposition.
    navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
        if (savedStateHandle.get<Boolean>("request_zoho_card") == true) {
            viewmodel.showRequestVirtualCardSheet()
            // Remove the key to prevent it from being triggered again
            savedStateHandle.remove<Boolean>("request_zoho_card")
        }
    }

    // The refresh flags are consumed from the current entry, or from the previous one when there is no current entry
    val refreshState =
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val isRefreshNeeded =
                savedStateHandle.remove<Boolean>("is_refresh_needed")
            val isListRefreshNeeded =
                savedStateHandle.remove<Boolean>("is_list_refresh_needed")
            // remove returns the stored value and clears it, so each flag triggers at most one
            // refresh; a missing key gives null, which counts as false. Example: is_refresh_needed
            // stored as true and the list flag absent gives true, and both keys are gone
            // afterwards.
            isRefreshNeeded == true || isListRefreshNeeded == true
        } ?: navController.previousBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val isRefreshNeeded =
                savedStateHandle.remove<Boolean>("is_refresh_needed")
            val isListRefreshNeeded =
                savedStateHandle.remove<Boolean>("is_list_refresh_needed")
            isRefreshNeeded == true || isListRefreshNeeded == true
        }

    // refreshState is null when neither entry has a saved state handle; comparing with true treats
    // that like false.
    if (refreshState == true) {
        viewmodel.onEvent(CardEvent.RefreshList())
    }

    // While isCardsFetched stays true and a network is available, this fetch is requested on each
    // recomposition; the key differs by mode, and in issued mode the header text goes along, with
    // null turned into an empty string.
    if (uiState.isCardsFetched && ExpenseUtil.isNetworkAvailable(context)) {
        if (isDefaultListShown) {
            viewmodel.fetchMasterData("card_list", "")
        } else {
            viewmodel.fetchMasterData("issued_card_list", headertext ?: "")
        }
    }

    // Back presses go to ScreenBackHandler with the mode, the back callback and the nav
    // controller.
    BackHandler {
        ScreenBackHandler(isBusinessScreen, onBackPress, navController)
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column {
                if (isBusinessScreen) {
                    ComposableTopAppbar(
                        title = stringResource(id = R.string.cards_title),
                        onbackPress = handleNavDrawer,
                        isBackHandler = true
                    )
                } else {
                    ComposableTopAppbar(
                        title = stringResource(id = R.string.ze_add_on_cards),
                        onbackPress = { navController.popBackStack() }
                    )
                }
            }
        },
        floatingActionButton = {
            val isBusinessActivated =
                context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString(
                    "business_status",
                    ""
                ) == "activated"
            if (
                (!isBusinessScreen || isBusinessActivated) &&
                (cardPagingItems.loadState.refresh !is LoadState.Loading ||
                issuedCardItems.loadState.refresh !is LoadState.Loading ||
                uiState.enableScreenLoader)
            ) {
                // The button appears only when the screen is not in business mode or the stored
                // business_status equals "activated", and at least one of these holds: the card
                // list refresh is not loading, the issued list refresh is not loading, or the
                // screen loader is enabled. Example: business mode, status "activated", both lists
                // loading and loader off gives no button.
                FloatingActionButton(
                    onClick = { ClickHandlerAction(context, isBusinessScreen, viewmodel, navController, headertext) },
                    shape = CircleShape,
                    containerColor = primaryButtonColor(),
                    contentColor = colorResource(id = R.color.white)
                ) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
            ) {
                // True only when at least one list's refresh is loading and the view model enables
                // the screen loader; with the loader off the indicator stays hidden even while
                // loading.
                val isRefreshing = (cardPagingItems.loadState.refresh is LoadState.Loading ||
                        issuedCardItems.loadState.refresh is LoadState.Loading) &&
                        uiState.enableScreenLoader
                RefreshableContent(
                    null,
                    isRefreshing,
                    false,
                    {
                        AccountsClickListener(
                            context = context,
                            viewmodel = viewmodel,
                            isBusinessScreen = isBusinessScreen,
                            cardPagingItems = cardPagingItems,
                            issuedCardItems = issuedCardItems
                        )
                    }
                ) {
                    // Only the list matching the mode is handed down, so CardListScreen works with
                    // a single paged flow.
                    CardListScreen(
                        navController = navController,
                        cardList = if (isBusinessScreen) cardPagingItems else issuedCardItems,
                        isBusinessScreen = isBusinessScreen,
                        headertext = headertext,
                        viewmodel = viewmodel,
                        uiState = uiState
                    )
                }
                // While the flag is set the alert is composed inside the body column; its primary
                // action goes through NetworkCheckClickAction2 and cancelling through
                // ResetSheetAction.
                if (uiState.showEnrolledAction) {
                    ActionAlerter(
                        title = stringResource(id = R.string.ze_enroll_for_zoho_cards),
                        description = stringResource(id = R.string.ze_enroll_zoho_cards),
                        buttonText = stringResource(id = R.string.ze_enroll),
                        primaryClick = { NetworkCheckClickAction2(context, navController, viewmodel) },
                        cancelClick = { ResetSheetAction(viewmodel = viewmodel) },
                        image = R.drawable.ic_warning_icon,
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.zf_low_warning_button_text_color))
                    )
                }
            }
        }
    )
}

/**
 * A click anywhere on the rounded box calls OpenCardDetailsAction with the same context,
 * controller, card and view model that CardDetailsContent4 receives for the body; border and
 * shadow are both hidden.
 */
@RequiresApi(Build.VERSION_CODES.Q)
@Composable
fun CardDetailsItem(
    navController: NavController,
    cardDetails: CardDetails,
    viewmodel: CardViewModel
) {
    val context = LocalContext.current
    BoxWithRoundedCorners(
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.zf_size_14dp)),
        cornerRadius = dimensionResource(id = R.dimen.zf_size_12dp),
        hideBorder = true,
        hideShadow = true,
        onClick = { OpenCardDetailsAction(context, navController, cardDetails, viewmodel) },
        content = {
            CardDetailsContent4(context, navController, cardDetails, viewmodel)
        }
    )

}

/**
 * Content is chosen in a fixed order: issued-mode loading, then any refresh error, then zero
 * items, then the list; preferences decide whether an enrollment banner is added.
 */
@RequiresApi(Build.VERSION_CODES.Q)
@SuppressLint("StringFormatMatches", "MissingPermission")
@Composable
fun CardListScreen(
    navController: NavController,
    cardList: LazyPagingItems<CardListItemDetails>,
    isBusinessScreen: Boolean,
    headertext: String?,
    viewmodel: CardViewModel,
    uiState: CardUiState,
) {
    val context = LocalContext.current
    // A plain local rather than remembered state; it is recomputed on each composition and becomes
    // true only in the two enrollment branches below.
    var isEnroleer = false

    val sharedPreferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val isEnrollmentPending =
        sharedPreferences.getBoolean("is_zoho_card_enrollment_requested", false)
    val isAmexEnrollmentPending =
        sharedPreferences.getBoolean("is_amex_enrollment_requested", false)

    // The first enrollment flag wins when both are set; the third value reaches EnrollNowAction as
    // showRequestButton and is true only for that first flag. Each description is formatted with
    // the stored requester name. With neither flag, title and description are empty and isEnroleer
    // stays false, so no banner is drawn.
    val (title, description, showRequestButton) = when {
        isEnrollmentPending -> {
            isEnroleer = true
            Triple(
                stringResource(id = R.string.ze_enroll_for_zoho_cards),
                stringResource(id = R.string.ze_zoho_card_enroll_description, sharedPreferences.getString("card_enrollment_requested_by_user_name", "")!!),
                true
            )
        }
        isAmexEnrollmentPending -> {
            isEnroleer = true
            Triple(
                stringResource(id = R.string.ze_enroll_in_amex),
                stringResource(id = R.string.ze_amex_card_enroll_description, sharedPreferences.getString("card_enrollment_requested_by_user_name", "")!!),
                false
            )
        }
        else ->
            Triple("", "", false)
    }

    val refreshLoadState = cardList.loadState.refresh
    // In business mode a loading refresh does not show ProgressLoader; it falls through to the
    // item-count branches while the parent shows its refresh indicator. Example: business mode,
    // refresh Loading and zero items shows the empty state.
    when {
        refreshLoadState is LoadState.Loading && !isBusinessScreen -> {
            ProgressLoader()
        }

        refreshLoadState is LoadState.Error -> {
            // The header is the error's message, which is nullable in Kotlin; the button runs
            // NavigationActions with the view model and header text.
            ErrorStateView(
                iconres = null,
                header = refreshLoadState.error.message,
                button = true,
                onnbuttons = { NavigationActions(viewmodel = viewmodel, headertext = headertext) }
            )
        }

        else -> {
            when (cardList.itemCount) {
                0 -> {
                    // With zero items, network availability picks the view: offline shows only the
                    // no-internet state, with no banner and no request button.
                    if (ExpenseUtil.isNetworkAvailable(context)) {
                        Column(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                                .padding(top = dimensionResource(id = R.dimen.zf_size_15dp))
                        ) {
                            // The banner needs both an empty header, which means business mode,
                            // and one of the enrollment flags set above.
                            if (TextUtils.isEmpty(headertext) && isEnroleer) {
                                EnrollmentBanner(title, description) {
                                    EnrollNowAction(context, navController, showRequestButton)
                                }
                            }
                            val isBusinessActivated =
                                context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                                    .getString("business_status", "") == "activated"
                            val requestCardText = stringResource(id = R.string.ze_request_virtual_card)
                            // A request action exists only when business status is "activated";
                            // otherwise the empty state gets no button text and a no-op click.
                            val requestCardClick: (() -> Unit)? = if (isBusinessActivated) {
                                { RequestVirtualCardAction(context, isEnroleer, sharedPreferences, viewmodel) }
                            } else {
                                null
                            }
                            // Message priority is the activated status first, then the
                            // is_rtf_enabled preference, then the fallback. Example: not activated
                            // with is_rtf_enabled true shows the rtf message.
                            val emptyMessage = when {
                                isBusinessActivated ->
                                    stringResource(id = R.string.ze_zoho_card_empty_list)
                                context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                                    .getBoolean("is_rtf_enabled", false) ->
                                    stringResource(id = R.string.ze_empty_list_rtf)
                                else ->
                                    stringResource(id = R.string.ze_empty_list_non_rtf)
                            }
                            EmptyStateView(
                                iconres = R.drawable.card_empty_bg,
                                header = emptyMessage,
                                buttonText = if (requestCardClick != null) requestCardText else null,
                                onClick = requestCardClick ?: {}
                            )
                        }
                    } else {
                        EmptyStateView(
                            iconres = R.drawable.ic_no_internet_empty_state,
                            header = stringResource(id = R.string.zohoinvoice_android_common_networkErrorTitle),
                        )
                    }
                }

                else -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background, RectangleShape)
                    ) {
                        // Placed as the first lazy item, the banner scrolls away with the cards
                        // instead of staying pinned.
                        if (TextUtils.isEmpty(headertext) && isEnroleer) {
                            item {
                                EnrollmentBanner(title, description) {
                                    EnrollNowAction(context, navController, showRequestButton)
                                }
                            }
                        }
                        // Reading cardList[index] also lets the paging library load pages near
                        // that index; a null placeholder renders nothing for its slot.
                        items(count = cardList.itemCount) { index ->
                            val card = cardList[index]
                            if (card != null) {
                                Crd_labData(
                                    card, viewmodel, context, navController,
                                    uiState.selectedUsersList,
                                    uiState.userBasedCardLimitDetails, isBusinessScreen
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The outer box is given no click handler, so only the pill-shaped row at the bottom reacts to
 * taps, calling onClick once per tap.
 */
@Composable
@RequiresApi(Build.VERSION_CODES.Q)
fun EnrollmentBanner(
    title: String,
    description: String,
    onClick: () -> Unit
) {
    BoxWithRoundedCorners(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zf_size_16dp))
            .padding(bottom = dimensionResource(id = R.dimen.zf_size_15dp)),
        backgroundColor = colorResource(id = R.color.ze_soft_blue),
        borderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
        cornerRadius = dimensionResource(id = R.dimen.zf_size_20dp),
        hideBorder = true,
        hideShadow = false,
        onClick = null
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.zf_size_8dp),
                    vertical = dimensionResource(id = R.dimen.zf_size_12dp)
                )
        ) {
            // The icon's top padding and the title's horizontal padding line the title up with the
            // icon; the description's start padding indents it under the title rather than the
            // icon.
            Row {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = stringResource(id = R.string.ze_info_icon),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.zf_size_22dp))
                        .padding(top = dimensionResource(id = R.dimen.zf_size_2dp))
                )
                TitleText(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.zf_size_5dp)),
                    fontSize = dimensionResource(id = R.dimen.zf_size_17sp).value.sp,
                    maxLines = 1
                )
            }
            DescriptionText(
                text = description,
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.zf_size_4dp))
                    .padding(start = dimensionResource(id = R.dimen.zf_size_25dp)),
            )
            // Modifier order matters: clip comes before clickable and background, so the click
            // feedback and the blue fill are cut to the rounded shape; the start and top padding
            // before clip sit outside the pill, while the paddings after background sit inside the
            // coloured area.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.zf_size_20dp),
                        top = dimensionResource(id = R.dimen.zf_size_5dp)
                    )
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_50dp)))
                    .clickable {
                        onClick()
                    }
                    .background(
                        colorResource(id = R.color.ze_link_blue_button_text_color),
                        RectangleShape
                    )
                    .padding(vertical = dimensionResource(id = R.dimen.zf_size_8dp))
                    .padding(
                        start = dimensionResource(id = R.dimen.zf_size_12dp),
                        end = dimensionResource(id = R.dimen.zf_size_5dp)
                    )
            ) {
                TitleText(
                    text = stringResource(id = R.string.ze_enroll_now),
                    color = colorResource(id = R.color.white),
                    fontSize = dimensionResource(id = R.dimen.zf_size_16sp).value.sp
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_right_rounded_arrow),
                    contentDescription = stringResource(id = R.string.ze_right_arrow_icon),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.zf_size_20dp))
                        .padding(top = dimensionResource(id = R.dimen.size_1dp)),
                    tint = colorResource(id = R.color.white)
                )
            }
        }
    }
}
