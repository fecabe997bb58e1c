package app.card.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.cards.navigation.CardNavigationKt
import app.cards.navigation.CardScreen
import app.ui.components.Gap
import app.ui.components.LabelText
import app.ui.components.NormalText
import app.ui.components.TitleText
import app.ui.layout.BoxWithRoundedCorners
import app.ui3.ZennonixTracker
import card.ui.state.CardUiState
import card.ui.state.CardUpdateEffect
import card.ui.state.CardViewModel
import com.zoho.expense.R
import com.zoho.expense.expenseV2.ui.card.model.CardDetails
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails

/** What the card detail screen's action row runs for a card that can be made active again. */
typealias CardActionHandler = () -> Unit

/**
 * The card detail list: the card's actions, its recent transactions (all but an inactive
 * connected card) and, for a card that is not connected, the card holder's details.
 */
fun LazyListScope.cardDetailItems(
    navController: NavController,
    cardDetails: CardDetails?,
    uiState: CardUiState,
    cardViewModel: CardViewModel
) {
    item {
        Column {
            val activate: CardActionHandler = {
                cardViewModel.activeInactiveCard(cardDetails?.cardId ?: "", "active")
            }
            showCardActions(cardDetails, navController, activate, cardViewModel)
            if (cardDetails?.sourceType != "connected" || cardDetails.status == "active") {
                BoxWithRoundedCorners(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.zf_size_16dp))
                        .padding(top = dimensionResource(R.dimen.zf_size_16dp)),
                    cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
                    elevated = true
                ) {
                    RecentTransactionsSection(navController, cardDetails, uiState, cardViewModel)
                }
            }
            if (cardDetails?.sourceType != "connected") {
                showCardHolderInfo(cardDetails)
            } else {
                Gap()
            }
        }
    }
}

/** Up to four recent transactions and a row opening them all, or the empty state. */
@Composable
fun RecentTransactionsSection(
    navController: NavController,
    cardDetails: CardDetails?,
    uiState: CardUiState,
    cardViewModel: CardViewModel
) {
    val context = LocalContext.current
    val transactions = uiState.recentCardTransactionList.orEmpty()
    if (transactions.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_size_16dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(R.drawable.no_transactions_bg), contentDescription = null)
            NormalText(text = stringResource(R.string.ze_dont_have_any_transaction))
        }
        return
    }
    // An edited transaction's expense reloads the card when the screen reports a change.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("isModified", false) == true) {
            cardViewModel.refreshCard(cardDetails?.cardId ?: "")
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.zf_size_16dp))) {
        TitleText(
            text = stringResource(R.string.ze_recent_transactions),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_16dp)),
            fontSize = dimensionResource(R.dimen.zf_size_17sp).value.sp
        )
        transactions.take(4).forEach { details ->
            TransactionListItem(
                cardViewModel, details, navController, {}, launcher, cardDetails?.cardId ?: "",
                cardDetails?.sourceType == "connected", true
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { openCardTransactions(navController, cardDetails, cardViewModel, context) }
                .padding(vertical = dimensionResource(R.dimen.zf_size_15dp), horizontal = dimensionResource(R.dimen.zf_size_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NormalText(text = stringResource(R.string.ze_view_all_transactions), modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = stringResource(R.string.ze_right_arrow_icon)
            )
        }
    }
}

/** The status sheet's rows: one per reason for the status change; a tap changes the status for it. */
fun LazyListScope.cardStatusItems(uiState: CardUiState, cardViewModel: CardViewModel, cardDetails: CardDetails?) {
    items(uiState.cardActionReasonList.orEmpty()) { reason ->
        NormalText(
            text = reason.text ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    ZennonixTracker.trackEvent("change_card_status", "CARD")
                    cardViewModel.dismissStatusSheet()
                    cardViewModel.changeCardStatus(cardDetails?.cardId ?: "", reason.id ?: "")
                }
                .padding(horizontal = dimensionResource(R.dimen.zf_size_20dp), vertical = dimensionResource(R.dimen.zf_size_17dp)),
            fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
        )
    }
}

/** The support sheet: call or write to card support; either closes the sheet first. */
@Composable
fun SupportContactOptions(cardViewModel: CardViewModel, context: Context, supportMobile: String, supportEmail: String) {
    Column(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_8dp))) {
        SupportContactRow(
            painterResource(R.drawable.ic_dialer),
            supportMobile,
            Modifier.size(dimensionResource(R.dimen.zf_size_22dp)),
            {
                cardViewModel.onEvent(CardUpdateEffect.ContactSupportSheet(false))
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$supportMobile")))
            },
            stringResource(R.string.ze_dialer_icon)
        )
        SupportContactRow(
            painterResource(R.drawable.ic_zf_mail_icon),
            supportEmail,
            Modifier.size(dimensionResource(R.dimen.zf_size_18dp)),
            {
                cardViewModel.onEvent(CardUpdateEffect.ContactSupportSheet(false))
                // Without a mail app nothing opens
                try { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail"))) } catch (e: android.content.ActivityNotFoundException) { }
            },
            stringResource(R.string.ze_mail_icon)
        )
    }
}

/** One support row: its icon and text; a tap runs onClick. */
@Composable
fun SupportContactRow(icon: Painter, text: String, modifier: Modifier, onClick: () -> Unit, contentDescription: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = dimensionResource(R.dimen.zf_size_16dp), vertical = dimensionResource(R.dimen.zf_size_14dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = icon, contentDescription = contentDescription, modifier = modifier, tint = colorResource(R.color.zf_dark_gray))
        NormalText(text = text, modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_10dp)))
    }
}

/** A disconnected card: the prompt to connect it again, whose button runs the action handler. */
@Composable
fun ReconnectCardInfo(actionHandler: CardActionHandler) {
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp))) {
        NormalText(text = stringResource(R.string.ze_reconnect_card_info))
        BoxWithRoundedCorners(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_10dp)),
            backgroundColor = colorResource(R.color.ze_soft_blue),
            contentColor = colorResource(R.color.white),
            cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
            isClickable = true,
            onClick = actionHandler
        ) {
            TitleText(
                text = stringResource(R.string.ze_reconnect),
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_10dp)),
                color = colorResource(R.color.white)
            )
        }
    }
}

/** The card's spend limit: its frequency, the reset date and the spent/available bar. */
@Composable
fun CardLimitSection(cardDetails: CardDetails?) {
    val issuance = cardDetails?.issuanceDetails
    val summary = issuance?.spendLimitSummary
    // The first velocity control gives both the amount and its frequency, e.g. "100 / Monthly".
    val control = issuance?.cardControls?.velocityControls?.firstOrNull()
    val limitText = (control?.amountFormatted ?: "--") + (control?.frequency?.let { " / $it" } ?: "")
    BoxWithRoundedCorners(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.zf_size_16dp)),
        cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
        elevated = true
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp))) {
            Row {
                LabelText(text = stringResource(R.string.ze_spend_limit_with_colon))
                NormalText(
                    text = limitText,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_4dp))
                )
            }
            Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_4dp))) {
                LabelText(text = stringResource(R.string.ze_limit_reset_date_with_colon))
                NormalText(
                    text = summary?.limitResetDate ?: "--",
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_4dp))
                )
            }
            showAmountSummary(
                summary?.utilizedAmount?.valueFormatted ?: "",
                summary?.utilizedAmount?.value ?: "",
                summary?.balanceAmount?.valueFormatted ?: "",
                summary?.balanceAmount?.value ?: ""
            )
        }
    }
}

/**
 * A card list item's spend limit strip: the limit and its frequency (e.g. "100 / Monthly"), from
 * the item's first velocity control (the card front in CardUiKt, through AvailableAmountContent).
 */
@Composable
fun CardListSpendLimit(item: CardListItemDetails) {
    val control = item.issuanceDetails?.cardControls?.velocityControls?.firstOrNull()
    val limitText = (control?.amountFormatted ?: "--") + (control?.frequency?.let { " / $it" } ?: "")
    Row(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_10dp))) {
        LabelText(text = stringResource(R.string.ze_spend_limit_with_colon))
        NormalText(
            text = limitText,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_4dp))
        )
    }
}

/** The card's two destinations: its transactions and its limits (settings). */
@Composable
fun CardOptionsSection(cardDetails: CardDetails?, onTransactions: () -> Unit, onSettings: () -> Unit) {
    BoxWithRoundedCorners(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.zf_size_16dp)),
        cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
        elevated = true
    ) {
        Column {
            showNavigationRow(
                painterResource(R.drawable.ic_double_arrow), stringResource(R.string.transactions),
                Modifier.size(dimensionResource(R.dimen.zf_size_22dp)), onTransactions, stringResource(R.string.ze_arrow_icon)
            )
            // Only a card issued here has limits of its own to change.
            if (cardDetails?.issuanceDetails != null) {
                showNavigationRow(
                    painterResource(R.drawable.ic_card_with_bg), stringResource(R.string.ze_edit_limits),
                    Modifier.size(dimensionResource(R.dimen.zf_size_22dp)), onSettings, stringResource(R.string.ze_card_icon)
                )
            }
        }
    }
}

/** A parent card's add-on cards: their count and a button opening their list. */
@Composable
fun ChildCardsInfo(navController: NavController, cardDetails: CardDetails, cardViewModel: CardViewModel) {
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(R.drawable.ic_card_with_bg), contentDescription = stringResource(R.string.ze_card_icon))
            TitleText(
                text = stringResource(R.string.ze_add_on_cards_with_colon),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_10dp))
            )
            NormalText(
                text = cardDetails.addonCardSummary?.totalCardsCount ?: "0",
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_4dp))
            )
        }
        BoxWithRoundedCorners(
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.zf_size_10dp)),
            cornerRadius = dimensionResource(R.dimen.zf_size_10dp),
            isClickable = true,
            onClick = {
                cardViewModel.onEvent(CardUpdateEffect.CardListRefresh())
                val screen = CardScreen.CardListScreen.INSTANCE
                CardNavigationKt.navigateUnlessCurrent(navController, screen.route, screen.buildPath(cardDetails.cardId ?: ""))
            }
        ) {
            TitleText(
                text = stringResource(R.string.ze_add_on_cards),
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_10dp))
            )
        }
    }
}

/** The front of the card: its name, last four digits, holder and status. */
@Composable
fun CardPreview(cardDetails: CardDetails?) {
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_16dp))) {
        TitleText(text = cardDetails?.cardName ?: "", fontSize = dimensionResource(R.dimen.zf_size_17sp).value.sp)
        NormalText(
            text = "•••• " + (cardDetails?.lastFour ?: ""),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_10dp))
        )
        Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_10dp))) {
            NormalText(text = cardDetails?.owner?.userName ?: "", modifier = Modifier.weight(1f))
            LabelText(text = cardDetails?.statusFormatted ?: "")
        }
    }
}

/** The menu of a card issued here: its transactions and, unless terminated already, terminate. */
@Composable
fun CardMoreMenu(
    context: Context,
    navController: NavController,
    cardDetails: CardDetails,
    cardViewModel: CardViewModel,
    showMenu: MutableState<Boolean>
) {
    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
        showIconWithText(
            painterResource(R.drawable.ic_double_arrow), stringResource(R.string.ze_arrow_icon),
            stringResource(R.string.ze_view_transactions)
        ) {
            showMenu.value = false
            openCardTransactions(navController, cardDetails, cardViewModel, context)
        }
        if (cardDetails.status != "terminated") {
            showIconWithText(
                painterResource(R.drawable.ic_terminate), stringResource(R.string.ze_terminate_icon),
                stringResource(R.string.ze_terminate_card), colorResource(R.color.red_label)
            ) {
                showMenu.value = false
                cardViewModel.applyStatusFilter("terminated")
            }
        }
    }
}

/** The menu of a card from another issuer: terminate, unless terminated already. */
@Composable
fun ExternalCardMoreMenu(cardDetails: CardDetails?, cardViewModel: CardViewModel, showMenu: MutableState<Boolean>) {
    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
        if (cardDetails?.status != "terminated") {
            showIconWithText(
                painterResource(R.drawable.ic_terminate), stringResource(R.string.ze_terminate_icon),
                stringResource(R.string.ze_terminate_card), colorResource(R.color.red_label)
            ) {
                showMenu.value = false
                cardViewModel.applyStatusFilter("terminated")
            }
        }
    }
}

/**
 * A connected card's menu: issue a virtual card on an active parent card (not a Zoho card), mark
 * it inactive (not a Fidel feed) or active, and delete it.
 */
@Composable
fun MoreOptionsMenu(
    navController: NavController,
    cardDetails: CardDetails?,
    cardViewModel: CardViewModel,
    showMenu: MutableState<Boolean>
) {
    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
        val isActive = cardDetails?.status == "active"
        if (isActive && cardDetails?.feedSource != "zoho_card" && cardDetails?.isParentCard == true) {
            showIconWithText(
                painterResource(R.drawable.ic_credit_card), stringResource(R.string.ze_card_icon),
                stringResource(R.string.ze_issue_virtual_card)
            ) {
                showMenu.value = false
                val screen = CardScreen.IssueRequestVirtualCardScreen.INSTANCE
                CardNavigationKt.navigateUnlessCurrent(
                    navController, screen.route, screen.buildPath(cardDetails.cardId ?: "", "false", "false")
                )
            }
        }
        if (isActive) {
            if (cardDetails?.feedSource != "fidel") {
                showIconWithText(
                    painterResource(R.drawable.ic_close_warning), stringResource(R.string.ze_in_active_icon),
                    stringResource(R.string.ze_common_markasinactive)
                ) {
                    showMenu.value = false
                    // An Amex small-business feed only warns; it is not deactivated from here.
                    if (cardDetails?.feedSource == "amex_smb") {
                        cardViewModel.emitEffect(CardUpdateEffect.InactiveCardWarningDialog(true))
                    } else {
                        cardViewModel.activeInactiveCard(cardDetails?.cardId ?: "", "inactive")
                    }
                }
            }
        } else {
            showIconWithText(
                painterResource(R.drawable.ic_zf_rounded_tick), stringResource(R.string.ze_active_icon),
                stringResource(R.string.ze_common_markasactive)
            ) {
                showMenu.value = false
                cardViewModel.activeInactiveCard(cardDetails?.cardId ?: "", "active")
            }
        }
        showIconWithText(
            painterResource(R.drawable.ic_zf_delete), stringResource(R.string.ze_delete_icon),
            stringResource(R.string.delete)
        ) {
            showMenu.value = false
            // A Fidel feed is deleted by card support; the others after a warning.
            if (cardDetails?.feedSource == "fidel") {
                cardViewModel.onEvent(CardUpdateEffect.DeleteContactSupportDialog(true))
            } else {
                cardViewModel.onEvent(CardUpdateEffect.DeleteWarningDialog(true))
            }
        }
    }
}

/**
 * Opens the card's transactions with their filters cleared: a connected card's open on the
 * transactions not made expenses yet, the others on all. Offline a toast says a connection is needed.
 */
fun openCardTransactions(
    navController: NavController,
    cardDetails: CardDetails?,
    cardViewModel: CardViewModel,
    context: Context = cardViewModel.context
) {
    runWithNetworkCheck(context) {
        cardViewModel.onEvent(CardUpdateEffect.TransactionListRefresh(true))
        cardViewModel.setTransactionFilters(null, null, null)
        val screen = CardScreen.CardTransactionScreen.INSTANCE
        val isConnected = cardDetails?.sourceType == "connected"
        CardNavigationKt.navigateUnlessCurrent(
            navController, screen.route,
            screen.buildPath(
                cardDetails?.cardId ?: "", if (isConnected) "true" else "false",
                if (isConnected) "ExpenseStatus.Unexpensed" else "ExpenseStatus.All"
            )
        )
    }
}

/** Opens the card's limits for editing (the issue screen in its edit case). */
fun openCardSettings(navController: NavController, cardDetails: CardDetails?, cardViewModel: CardViewModel) {
    runWithNetworkCheck(cardViewModel.context) {
        val screen = CardScreen.IssueRequestVirtualCardScreen.INSTANCE
        CardNavigationKt.navigateUnlessCurrent(
            navController, screen.route, screen.buildPath(cardDetails?.cardId ?: "", "false", "true")
        )
    }
}

/** Opens the issuer's activation page for a physical card. */
fun openCardActivation(context: Context, navController: NavController, cardDetails: CardDetails) {
    runWithNetworkCheck(context) {
        val screen = CardScreen.CardIssuingWebViewScreen.INSTANCE
        CardNavigationKt.navigateUnlessCurrent(
            navController, screen.route,
            screen.buildPath(cardDetails.cardId ?: "", cardDetails.cardName ?: "", "activate-card")
        )
    }
}

/** The card's statement: all its transactions. */
fun openCardStatement(context: Context, navController: NavController, cardDetails: CardDetails?, cardViewModel: CardViewModel) {
    runWithNetworkCheck(context) {
        cardViewModel.setTransactionFilters(null, null, null)
        val screen = CardScreen.CardTransactionScreen.INSTANCE
        CardNavigationKt.navigateUnlessCurrent(
            navController, screen.route, screen.buildPath(cardDetails?.cardId ?: "", "false", "ExpenseStatus.All")
        )
    }
}
