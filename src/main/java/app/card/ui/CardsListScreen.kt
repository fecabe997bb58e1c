@file:JvmName("CardsScreenKt")

package app.card.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.ExpenseUtil
import commonui.EmptyState
import commonui.ErrorState
import app.cards.navigation.CardScreen
import card.ui.state.CardViewModel
import com.zoho.expense.R
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails

/**
 * The cards screen of the card navigation (CardsScreen.kt's screen, whose list rows
 * are not in the tree): the user's business cards, or with [headertext] the add-on
 * cards issued under that card. A card opens its details; the add button, the virtual-card
 * request sheet, the empty and error states and the enrolment banner are CardsScreen.kt's.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardsScreen(
    viewmodel: CardViewModel,
    navController: NavController,
    headertext: String? = "",
    handleNavDrawer: () -> Unit,
    onBackPress: () -> Unit,
    issueNewCardAction: (() -> Unit) = {}
) {
    // A null or empty header selects the business card list; any other header the add-on list.
    val isBusinessScreen = headertext.isNullOrEmpty()
    LaunchedEffect(headertext) {
        if (isBusinessScreen) {
            viewmodel.getCardList("", "card_list")
        } else {
            viewmodel.getCardList(headertext ?: "", "issued_card_list")
        }
    }
    val cards = (if (isBusinessScreen) viewmodel.cardListState else viewmodel.allCardsState).collectAsLazyPagingItems()
    LaunchedEffect(isBusinessScreen) {
        if (isBusinessScreen) {
            issueNewCardAction()
        }
    }
    BackHandler {
        if (isBusinessScreen) onBackPress() else navController.popBackStack()
    }
    val context = LocalContext.current
    val uiState = viewmodel.uiState.collectAsState()
    // CardsScreen.kt's enrolment banner on the business list: a requested card enrolment (with the
    // request button) before an Amex one; its "Enroll now" opens the enrolment of the signed-in user
    val servicePrefs = context.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)
    val enrolment = when {
        !isBusinessScreen -> null
        servicePrefs.getBoolean("is_zoho_card_enrollment_requested", false) ->
            Triple(R.string.ze_enroll_for_zoho_cards, R.string.ze_zoho_card_enroll_description, true)
        servicePrefs.getBoolean("is_amex_enrollment_requested", false) ->
            Triple(R.string.ze_enroll_in_amex, R.string.ze_amex_card_enroll_description, false)
        else -> null
    }
    val banner: @androidx.compose.runtime.Composable () -> Unit = {
        enrolment?.let { (title, description, showRequestButton) ->
            EnrollmentBanner(
                stringResource(title),
                stringResource(description, servicePrefs.getString("card_enrollment_requested_by_user_name", "")!!)
            ) { OpenUserIdAction(context, navController, showRequestButton).invoke() }
        }
    }
    Scaffold(
        floatingActionButton = {
            // CardsScreen.kt's add button: on an add-on list, or on an activated business's list
            val isBusinessActivated = context.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)
                .getString("business_status", "") == "activated"
            if (!isBusinessScreen || isBusinessActivated) {
                FloatingActionButton(onClick = { ClickHandlerAction(context, isBusinessScreen, viewmodel, navController, headertext) }) {
                    // the add icon of the list's composable singletons
                    CardListComposables.fabIcon.invoke(currentComposer, 0)
                }
            }
        },
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (isBusinessScreen) R.string.cards_title else R.string.ze_add_on_cards)) },
                navigationIcon = {
                    IconButton(onClick = { if (isBusinessScreen) handleNavDrawer() else navController.popBackStack() }) {
                        Icon(if (isBusinessScreen) Icons.Filled.Menu else Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        // CardsScreen.kt's states: a failed load shows its error with a retry; a loaded empty list
        // says so (its message by the business's status), offline the network error
        val refresh = cards.loadState.refresh
        if (refresh is LoadState.Error) {
            Column(Modifier.padding(innerPadding)) {
                ErrorState(null, refresh.error.message, true) { cards.refresh() }
            }
        } else if (cards.itemCount == 0 && refresh is LoadState.NotLoading) {
            val prefs = context.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)
            Column(Modifier.padding(innerPadding)) {
                if (!ExpenseUtil.isNetworkAvailable(context)) {
                    EmptyState(R.drawable.ic_no_internet_empty_state, stringResource(R.string.zohoinvoice_android_common_networkErrorTitle))
                } else {
                    banner()
                    EmptyState(
                        R.drawable.card_empty_bg,
                        stringResource(
                            when {
                                prefs.getString("business_status", "") == "activated" -> R.string.ze_zoho_card_empty_list
                                prefs.getBoolean("is_rtf_enabled", false) -> R.string.ze_empty_list_rtf
                                else -> R.string.ze_empty_list_non_rtf
                            }
                        )
                    )
                }
            }
        } else LazyColumn(Modifier.padding(innerPadding).fillMaxSize()) {
            item { banner() }
            items(cards.itemCount) { index ->
                val card = cards[index] as? CardListItemDetails
                if (card != null) {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { navController.navigate(CardScreen.CardDetailScreen.instance.route + "/" + card.cardId) }
                            .padding(16.dp)
                    ) {
                        Text(card.cardName.orEmpty())
                        Text(listOfNotNull(card.bankName, card.lastFour?.let { "•••• $it" }, card.statusFormatted).joinToString("  "))
                    }
                }
            }
        }
        // the virtual-card request sheet, while the state holds it open
        CardSheetContent(viewmodel, navController, uiState).invoke(currentComposer, 0)
    }
}
