/*
 * Composes the card details screen and its sections from CardViewModel state.
 * showCardDetailsScreen collects uiState, consumes refresh and activation flags from the
 * navigation back stack, and lays out a Scaffold whose body is showCardContent plus at most one
 * dialog or support sheet chosen by uiState flags. showCardContent and showCardActions pick which
 * buttons, sheets and sections to show from the card's sourceType, feedSource, status and issuance
 * details. They send user actions back as CardViewModel calls or CardUpdateEffect events. The
 * remaining functions are shared pieces: an amount progress bar, navigation rows, menu items, the
 * top-bar menu and the holder info card.
 */
@file:JvmName("CardScreensKt")

package app.card.ui

import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.zoho.expense.R
import com.zoho.expense.expenseV2.ui.card.model.CardDetails
import com.zoho.expense.expenseV2.ui.card.model.Expenses
import app.cards.navigation.CardScreen as CardRoutes
import app.cards.navigation.CardNavigationKt.navigateUnlessCurrent as navigateTo
import card.ui.state.CardUiState
import card.ui.state.CardUpdateEffect
import card.ui.state.CardViewModel
import components.AppBottomSheet
import app.ui.components.AppTopBar
import app.ui.components.CircleIconButton
import app.ui.components.ConfirmationDialog
import app.ui.components.Gap
import app.ui.components.LabelText
import app.ui.components.NormalText
import app.ui.components.TitleText
import app.ui.layout.BoxWithRoundedCorners
import dialogs.LoadingIndicator
import app.ui.theme.defaultIconTint

/**
 * Draws a usage bar with a legend of two amounts. Only utilized and limit feed the bar, while
 * spent and available are only shown as text. Text that is not a number counts as 0 instead of
 * throwing.
 */
@Composable
fun showAmountSummary(spent: String, utilized: String, available: String, limit: String) {
    // toFloatOrNull returns null for text such as "1,200.50" or text with a currency symbol, so
    // such input falls back to 0.
    val utilizedValue = utilized.toFloatOrNull() ?: 0f
    // Total is the spent amount plus the available amount
    val total = (limit.toFloatOrNull() ?: 0f) + utilizedValue
    // The total > 0 guard avoids dividing by zero, so the bar stays empty when both values are 0.
    // Example: utilized "300" and limit "700" give total 1000 and progressPercent 0.3, so the fill
    // covers 30% of the track.
    val progressPercent = if (total > 0) utilizedValue / total else 0f

    val subHeadingColor = colorResource(R.color.ze_field_border_color)
    val visaGreen = colorResource(R.color.visa_status_stroke)

    Column {
        // This Row is the track. It clips before drawing its background, so the rounded corners
        // cut both the track and the fill drawn inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.zf_size_12dp))
                .height(dimensionResource(R.dimen.zf_size_10dp))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_5dp)))
                .background(subHeadingColor)
        ) {
            // The fill takes the progressPercent fraction of the track's width and its full
            // height.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progressPercent)
                    .fillMaxHeight()
                    .background(visaGreen)
            )
        }
        // Legend row under the bar. Two children of equal weight split it in half, and each half
        // pairs a swatch with a label and a value.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(modifier = Modifier.weight(0.5f)) {
                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.zf_size_6dp))
                        .size(dimensionResource(R.dimen.zf_size_12dp))
                        .background(visaGreen, RoundedCornerShape(dimensionResource(R.dimen.zf_size_2dp)))
                )
                Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_10dp))) {
                    NormalText(
                        text = stringResource(R.string.ze_amount_spent),
                        color = visaGreen,
                        fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp,
                        maxLines = 1
                    )
                    // An empty spent string shows "--" instead of a blank value.
                    TitleText(
                        text = if (TextUtils.isEmpty(spent)) "--" else spent,
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_4dp)),
                        color = visaGreen,
                        fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
                    )
                }
            }
            Row(modifier = Modifier.weight(0.5f)) {
                // This swatch uses the track color, so the available amount matches the unfilled
                // part of the bar.
                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.zf_size_5dp))
                        .size(dimensionResource(R.dimen.zf_size_12dp))
                        .background(subHeadingColor, RoundedCornerShape(dimensionResource(R.dimen.zf_size_2dp)))
                )
                Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_10dp))) {
                    NormalText(
                        text = stringResource(R.string.ze_amount_available),
                        fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp,
                        maxLines = 1
                    )
                    TitleText(
                        text = if (TextUtils.isEmpty(available)) "--" else available,
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_4dp)),
                        fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
                    )
                }
            }
        }
    }
}

/**
 * Lists the card detail items and shows at most one sheet over them. The when stops at its first
 * true branch, so the card-status sheet wins over the matched-expense sheet when both flags are
 * set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCardContent(
    cardSummary: CardDetails?,
    cardViewModel: CardViewModel,
    navController: NavController,
    uiState: CardUiState
) {
    // cardDetailItems adds the rows to this LazyColumn. The sheets below are composed after it,
    // alongside it.
    LazyColumn {
        cardDetailItems(navController, cardSummary, uiState, cardViewModel)
    }
    // The launcher is remembered across recompositions. Any return from an opened expense reloads
    // the card's details and transactions, since the expense may have changed them.
    val expenseLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        cardViewModel.onEvent(CardUpdateEffect.CardDetailRefresh(true))
    }

    when {
        uiState.isCardActionBottomSheetExpanded -> {
            // skipPartiallyExpanded = true makes the sheet open fully instead of stopping at a
            // half-height state.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // screenHeightDp is an Int in dp, and heightIn caps the sheet at 80% of it. Example: a
            // screen of 800 gives at most 640dp, so a long status list scrolls inside the sheet.
            val screenHeight = LocalConfiguration.current.screenHeightDp
            // menuOptionType picks the sheet title. "terminated" and "inactive" each have their
            // own title, and any other value, including null, gets the unlock title.
            val title = when (uiState.menuOptionType) {
                "terminated" -> stringResource(R.string.ze_terminate_card)
                "inactive" -> stringResource(R.string.ze_lock_card)
                else -> stringResource(R.string.ze_un_lock_card)
            }
            AppBottomSheet(
                onDismissRequest = { cardViewModel.dismissStatusSheet() },
                modifier = Modifier
                    .background(Color.White)
                    .heightIn(max = (screenHeight * 0.8f).dp),
                sheetState = sheetState,
                title = title
            ) {
                LazyColumn(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_8dp))) {
                    cardStatusItems(uiState, cardViewModel, cardSummary)
                }
            }
        }

        uiState.toShowMatchedExpenseList -> {
            val expenses: List<Expenses>? = uiState.matchedExpenseList
            // If the flag is set but the list is still null, this branch shows nothing until a
            // list arrives.
            if (expenses != null) {
                // Missing transaction details become an empty id and an empty status. The launcher
                // is passed down, so an expense opened from this sheet triggers the refresh
                // callback above when it returns.
                MatchingExpensesSheet(
                    expenses,
                    uiState.transactionDetails?.transactionId ?: "",
                    uiState.transactionDetails?.transactionStatus ?: "",
                    expenseLauncher,
                    onDismiss = { cardViewModel.onEvent(CardUpdateEffect.MatchedExpenseSheet()) }
                )
            }
        }
    }
}

/**
 * Entry composable for one card. It runs its checks directly in the composition body on every
 * recomposition. Each check depends on its trigger being removed from the savedStateHandle or
 * answered with a follow-up event, so that it does not act again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCardDetailsScreen(
    cardViewModel: CardViewModel,
    navController: NavController,
    cardId: String?
) {
    // collectAsState recomposes this screen each time the view model emits a new CardUiState.
    val uiState by cardViewModel.uiState.collectAsState()
    val cardDetails = uiState.cardDetails
    val context = LocalContext.current

    // remove both reads and deletes the key, so a stored flag is seen only once. The current entry
    // is checked first, and the previous entry is asked only when that returns null. A stored
    // false still stops the fallback.
    val isRefreshNeeded =
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("is_refresh_needed")
            ?: navController.previousBackStackEntry?.savedStateHandle?.remove<Boolean>("is_refresh_needed")
    if (isRefreshNeeded == true) {
        cardViewModel.onEvent(CardUpdateEffect.CardDetailRefresh(true))
    }
    // Details and transactions are fetched only when cardId is non-empty. The
    // CardDetailRefresh(false) event is sent either way, after the fetch calls.
    if (uiState.isDetailsRefreshNeeded) {
        if (!TextUtils.isEmpty(cardId)) {
            cardViewModel.getCardDetails(cardId ?: "")
            cardViewModel.getCardTransactions(cardId ?: "")
        }
        cardViewModel.onEvent(CardUpdateEffect.CardDetailRefresh(false))
    }

    // Opens the activation screen once when the previous screen asked for it
    if (navController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("activate-card") == true) {
        // The key is removed before navigating so that later recompositions do not push the
        // activation screen again.
        navController.previousBackStackEntry?.savedStateHandle?.remove<Boolean>("activate-card")
        val activateCard = CardRoutes.CardIssuingWebViewScreen.INSTANCE
        // buildPath receives the card id (empty if null), the activation title text and the
        // "activate-card" key. The resulting path goes to navigateTo with the route.
        navigateTo(
            navController,
            activateCard.route,
            activateCard.buildPath(
                cardId ?: "",
                stringResource(R.string.ze_activate_card),
                "activate-card"
            )
        )
    }

    if (uiState.toCloseCardDetailScreen) {
        // Pops this screen first, then sends CardDetailScreen(0) to the view model.
        navController.popBackStack()
        cardViewModel.onEvent(CardUpdateEffect.CardDetailScreen(0))
    }

    // The system back gesture pops the screen the same way as the top bar's back arrow.
    BackHandler { navController.popBackStack() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val subtitle = if (cardDetails?.type == "virtual") {
                cardDetails?.typeFormatted ?: ""
            } else {
                null
            }
            AppTopBar(
                title = cardDetails?.cardName ?: stringResource(R.string.ze_card_details),
                onBackClick = { navController.popBackStack() },
                subtitle = subtitle,
                showDivider = true,
                actions = { showMoreOptions(navController, cardDetails, cardViewModel) }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // A loading indicator replaces the content until card details exist. The dialogs below
            // can still appear while it shows.
            if (cardDetails == null) {
                LoadingIndicator()
            } else {
                showCardContent(cardDetails, cardViewModel, navController, uiState)
            }

            when {
                // Only the first true flag, in this order, is shown: delete warning, then the
                // delete-via-support dialog, then the inactive warning, then the support sheet.
                uiState.toShowCardDeleteWarningDialog -> {
                    // Confirming passes the whole cardDetails, which may be null, to deleteCard.
                    // Dismissing sends the dialog event with false.
                    ConfirmationDialog(
                        title = stringResource(R.string.ze_delete_card),
                        message = stringResource(R.string.ze_delete_card_disclaimer),
                        confirmText = stringResource(R.string.ze_common_delete),
                        dismissText = stringResource(R.string.cancel),
                        onConfirm = { cardViewModel.deleteCard(cardDetails) },
                        onDismiss = { cardViewModel.onEvent(CardUpdateEffect.DeleteWarningDialog(false)) },
                        icon = R.drawable.ic_zf_delete,
                        iconColorFilter = ColorFilter.tint(colorResource(R.color.zf_low_warning_button_text_color)),
                        dismissOnBackPress = true
                    )
                }

                uiState.toShowCardDeleteContactSupportDialog -> {
                    // Confirming hands the current Context to contactSupport. Unlike the delete
                    // warning, this dialog also closes on a tap outside it.
                    ConfirmationDialog(
                        title = stringResource(R.string.ze_contact_support_delete_card),
                        message = stringResource(R.string.ze_contact_support_delete_card_description),
                        confirmText = stringResource(R.string.ze_support_contact),
                        dismissText = stringResource(R.string.cancel),
                        onConfirm = { cardViewModel.contactSupport(context) },
                        onDismiss = { cardViewModel.onEvent(CardUpdateEffect.DeleteContactSupportDialog(false)) },
                        dismissOnBackPress = true,
                        dismissOnClickOutside = true
                    )
                }

                uiState.toShowInactiveCardWarningDialog -> {
                    // Confirming asks the view model to set the status "inactive" for the card's
                    // id, or for an empty id when details are missing.
                    ConfirmationDialog(
                        title = stringResource(R.string.ze_common_markasinactive),
                        message = stringResource(R.string.ze_inactive_card_disclaimer),
                        confirmText = stringResource(R.string.ze_users_inactive),
                        dismissText = stringResource(R.string.cancel),
                        onConfirm = { cardViewModel.activeInactiveCard(cardDetails?.cardId ?: "", "inactive") },
                        onDismiss = { cardViewModel.onEvent(CardUpdateEffect.InactiveCardWarningDialog(false)) },
                        icon = R.drawable.ic_warning_icon,
                        iconColorFilter = ColorFilter.tint(colorResource(R.color.zf_low_warning_button_text_color)),
                        dismissOnBackPress = true
                    )
                }

                // This sheet keeps the default state, so unlike the status sheet it may stop
                // partly expanded.
                uiState.isContactSupportBottomSheetExpanded -> {
                    val sheetState = rememberModalBottomSheetState()
                    // The support email and phone come from string resources. They are passed,
                    // with the view model and Context, to SupportContactOptions.
                    val supportEmail = stringResource(R.string.ze_zoho_cards_support_email)
                    val supportMobile = stringResource(R.string.ze_zoho_cards_support_mobile)
                    AppBottomSheet(
                        onDismissRequest = { cardViewModel.onEvent(CardUpdateEffect.ContactSupportSheet(false)) },
                        modifier = Modifier
                            .background(colorResource(R.color.white))
                            .fillMaxWidth(),
                        sheetState = sheetState,
                        title = stringResource(R.string.ze_support_contact)
                    ) {
                        SupportContactOptions(cardViewModel, context, supportMobile, supportEmail)
                    }
                }
            }
        }
    }
}

/**
 * Chooses the action area by the card's origin. A connected card gets a reconnect notice when
 * inactive, and otherwise gets limit, options and child-card sections. Any other card, including
 * null details, gets an action row chosen by feedSource and issuance state, followed by limit,
 * preview and options sections.
 */
@Composable
fun showCardActions(
    cardDetails: CardDetails?,
    navController: NavController,
    actionHandler: CardActionHandler,
    cardViewModel: CardViewModel
) {
    val context = LocalContext.current

    // This notice is drawn outside the padded Column. For an inactive connected card it is the
    // only output, because neither branch inside the Column matches that card.
    if (cardDetails != null && cardDetails.sourceType == "connected" && cardDetails.status == "inactive") {
        BoxWithRoundedCorners(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_size_16dp))
                .padding(top = dimensionResource(R.dimen.zf_size_16dp)),
            cornerRadius = dimensionResource(R.dimen.zf_size_10dp)
        ) {
            ReconnectCardInfo(actionHandler)
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.zf_size_16dp))
            .fillMaxWidth()
    ) {
        if (cardDetails != null && cardDetails.sourceType == "connected" && cardDetails.status != "inactive") {
            // Mode 0 is Context.MODE_PRIVATE. The paid-cards flag is read on every recomposition
            // and defaults to false, which hides the limit section.
            if (context.getSharedPreferences("ServicePrefs", 0)
                    .getBoolean("is_user_paid_corp_cards_enabled", false)
            ) {
                Gap(dimensionResource(R.dimen.zf_size_8dp))
                CardLimitSection(cardDetails)
            }
            CardOptionsSection(
                cardDetails,
                { openCardTransactions(navController, cardDetails, cardViewModel) },
                { openCardSettings(navController, cardDetails, cardViewModel) }
            )
            // isParentCard is nullable, so only an explicit true shows the child cards box.
            if (cardDetails.isParentCard == true) {
                BoxWithRoundedCorners(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_16dp)),
                    cornerRadius = dimensionResource(R.dimen.zf_size_10dp)
                ) {
                    ChildCardsInfo(navController, cardDetails, cardViewModel)
                }
            }
        } else if (cardDetails?.sourceType != "connected") {
            // Null cardDetails also reach this branch, because null?.sourceType is not
            // "connected". They fail this check, and the else branch draws nothing for them. The
            // sections after this still run with null.
            if (cardDetails != null && cardDetails.feedSource == "zoho_card") {
                val issuanceDetails = cardDetails.issuanceDetails
                // && binds tighter than ||, so this reads as (issuance present and not activated)
                // or terminated. A terminated card enters this branch even if it is activated or
                // has no issuance details.
                if (issuanceDetails != null && !issuanceDetails.hasActivated ||
                    cardDetails.status == "terminated"
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.zf_size_16dp)),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_10dp))
                    ) {
                        val status = cardDetails.status
                        // The Activate button appears only for physical cards in delivered,
                        // yet_to_be_activated or shipped status.
                        if ((status == "delivered" || status == "yet_to_be_activated" || status == "shipped") &&
                            cardDetails.type == "physical"
                        ) {
                            // The stored user id defaults to empty text. A null owner gives a null
                            // userId, which never equals the String from preferences, so the
                            // button stays hidden.
                            val owner = cardDetails.owner
                            // Only the card owner can activate a physical card
                            if (owner?.userId ==
                                context.getSharedPreferences("ServicePrefs", 0).getString("user_id", "")
                            ) {
                                BoxWithRoundedCorners(
                                    modifier = Modifier.weight(1f),
                                    backgroundColor = colorResource(R.color.ze_soft_blue),
                                    contentColor = colorResource(R.color.white),
                                    cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
                                    elevated = true,
                                    isClickable = true,
                                    onClick = { openCardActivation(context, navController, cardDetails) }
                                ) {
                                    TitleText(text = stringResource(R.string.ze_activate_card))
                                }
                            }
                        }
                        // The Contact button shows in every case of this branch. When Activate is
                        // hidden, its weight makes it fill the whole row.
                        BoxWithRoundedCorners(
                            modifier = Modifier.weight(1f),
                            backgroundColor = colorResource(R.color.ze_soft_blue),
                            contentColor = colorResource(R.color.white),
                            cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
                            elevated = true,
                            isClickable = true,
                            onClick = { cardViewModel.onEvent(CardUpdateEffect.ContactSupportSheet(true)) }
                        ) {
                            TitleText(text = stringResource(R.string.ze_contact))
                        }
                    }
                } else if (cardDetails.issuanceDetails?.hasActivated == true) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.zf_size_40dp),
                                vertical = dimensionResource(R.dimen.zf_size_8dp)
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Status "active" offers Lock, and every other status offers Unlock. Each
                        // option comes with its icon, label and view-model call.
                        val (icon, label, onAction) = if (cardDetails.status == "active") {
                            Triple<Int, String, () -> Unit>(
                                R.drawable.ic_lock,
                                stringResource(R.string.ze_lock_card),
                                { cardViewModel.showLockCardSheet() }
                            )
                        } else {
                            Triple<Int, String, () -> Unit>(
                                R.drawable.ic_unlock,
                                stringResource(R.string.ze_un_lock_card),
                                { cardViewModel.showUnlockCardSheet() }
                            )
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircleIconButton(
                                icon = icon,
                                modifier = Modifier.size(dimensionResource(R.dimen.size_57dp)),
                                buttonSize = dimensionResource(R.dimen.size_44dp),
                                iconSize = dimensionResource(R.dimen.zf_size_24dp),
                                onClick = { runWithNetworkCheck(context, onAction) }
                            )
                            LabelText(
                                text = label,
                                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_8dp)),
                                textAlign = TextAlign.Center
                            )
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircleIconButton(
                                icon = R.drawable.ic_contact_support,
                                modifier = Modifier.size(dimensionResource(R.dimen.size_57dp)),
                                contentDescription = stringResource(R.string.ze_contact_support_icon),
                                buttonSize = dimensionResource(R.dimen.size_44dp),
                                iconSize = dimensionResource(R.dimen.zf_size_22dp),
                                onClick = { cardViewModel.onEvent(CardUpdateEffect.ContactSupportSheet(true)) }
                            )
                            LabelText(
                                text = stringResource(R.string.ze_contact),
                                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_8dp)),
                                textAlign = TextAlign.Center
                            )
                        }
                        // Menu visibility is remembered at this point in the composition. The More
                        // button opens it, and CardMoreMenu receives the same state holder.
                        val showMenu = remember { mutableStateOf(false) }
                        Box(modifier = Modifier.wrapContentSize()) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                CircleIconButton(
                                    icon = R.drawable.ic_more_option_with_circle_bg,
                                    modifier = Modifier.size(dimensionResource(R.dimen.size_57dp)),
                                    contentDescription = stringResource(R.string.ze_more_icon),
                                    buttonSize = dimensionResource(R.dimen.size_44dp),
                                    iconSize = dimensionResource(R.dimen.zf_size_24dp),
                                    onClick = { showMenu.value = true }
                                )
                                LabelText(
                                    text = stringResource(R.string.ze_more_label),
                                    modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_8dp)),
                                    textAlign = TextAlign.Center
                                )
                            }
                            // Overrides the theme's extraSmall shape for what is composed inside.
                            // A Material 3 dropdown menu takes its container shape from extraSmall
                            // by default, so such a menu here is rounded with zf_size_14dp.
                            MaterialTheme(
                                shapes = MaterialTheme.shapes.copy(
                                    extraSmall = RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))
                                )
                            ) {
                                CardMoreMenu(context, navController, cardDetails, cardViewModel, showMenu)
                            }
                        }
                    }
                }
            } else {
                // Cards from other feed sources show Card details and More only once activated.
                // Without issuance details, or with null cardDetails, no row is drawn.
                val issuanceDetails = cardDetails?.issuanceDetails
                if (issuanceDetails != null && issuanceDetails.hasActivated) {
                    Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_16dp))) {
                        BoxWithRoundedCorners(
                            modifier = Modifier.weight(1f),
                            backgroundColor = colorResource(R.color.ze_soft_blue),
                            contentColor = colorResource(R.color.white),
                            cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
                            elevated = true,
                            isClickable = true,
                            onClick = { openCardStatement(context, navController, cardDetails, cardViewModel) }
                        ) {
                            TitleText(text = stringResource(R.string.ze_card_details))
                        }
                        Gap()
                        val showMenu = remember { mutableStateOf(false) }
                        // This weighted Box holds the More button and ExternalCardMoreMenu
                        // together, sharing one showMenu state.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentSize()
                        ) {
                            BoxWithRoundedCorners(
                                backgroundColor = colorResource(R.color.ze_soft_blue),
                                contentColor = colorResource(R.color.white),
                                cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
                                elevated = true,
                                isClickable = true,
                                onClick = { showMenu.value = true }
                            ) {
                                TitleText(text = stringResource(R.string.ze_more_label))
                            }
                            MaterialTheme(
                                shapes = MaterialTheme.shapes.copy(
                                    extraSmall = RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))
                                )
                            ) {
                                ExternalCardMoreMenu(cardDetails, cardViewModel, showMenu)
                            }
                        }
                    }
                }
            }
            // For non-connected cards the limit section comes after the action row, with the gap
            // after it. Connected cards get the gap before the section.
            if (context.getSharedPreferences("ServicePrefs", 0)
                    .getBoolean("is_user_paid_corp_cards_enabled", false)
            ) {
                CardLimitSection(cardDetails)
                Gap(dimensionResource(R.dimen.zf_size_8dp))
            }
            BoxWithRoundedCorners(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_16dp)),
                cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
                elevated = true
            ) {
                // CardPreview, and the CardOptionsSection below it, receive cardDetails here even
                // when it is null.
                CardPreview(cardDetails)
            }
            CardOptionsSection(
                cardDetails,
                { openCardTransactions(navController, cardDetails, cardViewModel) },
                { openCardSettings(navController, cardDetails, cardViewModel) }
            )
        }
    }
}

/**
 * The modifier argument styles only the leading icon, while the row's padding and click handling
 * are fixed. The text's weight of 1f pushes the arrow to the end of the row.
 */
@Composable
fun showNavigationRow(
    icon: Painter,
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
    contentDescription: String
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zf_size_20dp)
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = colorResource(R.color.zf_dark_gray)
        )
        NormalText(
            text = text,
            modifier = Modifier.weight(1f),
            fontSize = dimensionResource(R.dimen.zf_size_17sp).value.sp
        )
        Icon(
            painter = painterResource(R.drawable.ic_right_rounded_arrow),
            contentDescription = stringResource(R.string.ze_right_arrow_icon),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_size_7dp))
                .size(dimensionResource(R.dimen.zf_size_22dp)),
            tint = colorResource(R.color.zf_dark_gray)
        )
    }
}

/**
 * Builds one dropdown menu entry. The default color is resolved during composition through
 * colorResource. A click goes through runWithNetworkCheck with the current Context instead of
 * calling onClick directly.
 */
@Composable
fun showIconWithText(
    icon: Painter,
    contentDescription: String,
    text: String,
    color: Color = colorResource(R.color.black_semi_transparent),
    onClick: () -> Unit
) {
    val context = LocalContext.current
    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.zf_size_30dp))
                        .padding(end = dimensionResource(R.dimen.zf_size_10dp)),
                    contentScale = ContentScale.Fit
                )
                NormalText(
                    text = text,
                    color = color,
                    fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
                )
            }
        },
        onClick = { runWithNetworkCheck(context, onClick) }
    )
}

/**
 * The button appears only for connected cards, but MoreOptionsMenu is composed for every card with
 * the same showMenu. In this function showMenu becomes true only through that button.
 */
@Composable
fun showMoreOptions(
    navController: NavController,
    cardDetails: CardDetails?,
    cardViewModel: CardViewModel
) {
    val showMenu = remember { mutableStateOf(false) }

    if (cardDetails?.sourceType == "connected") {
        CircleIconButton(
            icon = R.drawable.ic_more_options,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_10dp)),
            tint = defaultIconTint(),
            iconSize = dimensionResource(R.dimen.zf_size_24dp),
            onClick = { showMenu.value = true }
        )
    }
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(
            extraSmall = RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))
        )
    ) {
        MoreOptionsMenu(navController, cardDetails, cardViewModel, showMenu)
    }
}

/**
 * Null details or a null owner give an empty holder name. A null or empty formatted address shows
 * "--".
 */
@Composable
fun showCardHolderInfo(cardDetails: CardDetails?) {
    BoxWithRoundedCorners(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zf_size_16dp),
            vertical = dimensionResource(R.dimen.zf_size_15dp)
        ),
        backgroundColor = MaterialTheme.colorScheme.surface,
        cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
        elevated = true
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp))) {
            TitleText(
                text = stringResource(R.string.ze_details_label),
                fontSize = dimensionResource(R.dimen.zf_size_17sp).value.sp
            )

            LabelText(
                text = stringResource(R.string.ze_card_holder),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_14dp)),
                fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
            )

            NormalText(
                text = cardDetails?.owner?.userName ?: "",
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_4dp)),
                fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
            )

            LabelText(
                text = stringResource(R.string.ze_card_address),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_18dp)),
                fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
            )

            // TextUtils.isEmpty treats null as empty, so the ?: "" fallback below only satisfies
            // the type checker.
            val address = cardDetails?.issuanceDetails?.cardAddress?.addressFormatted
            NormalText(
                text = if (TextUtils.isEmpty(address)) "--" else address ?: "",
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_4dp)),
                fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
            )
        }
    }
}
