package card.ui.state

import com.zoho.expense.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.status.BaseUiState
import com.zoho.expense.expenseV2.common.model.ErrorState
import com.zoho.expense.expenseV2.common.model.ItemDetails
import com.zoho.expense.expenseV2.ui.card.model.CardDetails
import com.zoho.expense.expenseV2.ui.card.model.CardPolicies
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails
import com.zoho.expense.expenseV2.ui.card.model.Expenses
import com.zoho.expense.expenseV2.ui.card.model.Transaction
import com.zoho.expense.model.meta.StateDetails
import core.result.Result
import data.remote.SyncApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** One page set of a paged card or transaction list, as the card screens collect it. */
typealias PagedData = PagingData<Any>

/**
 * The card screens' view model: the card lists, a card's details, its transactions (paged, by the
 * selected filter and date range) and its recent ones, a transaction's details and the expenses
 * matched with it, the card actions (status, activate, exclude or restore a transaction) and the
 * screens' one-shot updates ([CardUpdateEffect]), all over the cards' [SyncApi] (the app server's
 * card requests and the cards' local store). Written from its callers in card.ui.state.
 */
class CardViewModel(
    @JvmField val syncApi: SyncApi,
    @JvmField val context: Context,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(CardUiState())

    /** The transaction detail screen's state: the card state, which holds [CardUiState.transactionDetails]. */
    @JvmField val transactionDetailState: StateFlow<CardUiState> = uiState

    /** The state the transaction list reloads on: its filter and date range. */
    val selectedFilter: StateFlow<CardUiState> get() = uiState

    /** The transaction list's filter chips (filter key to label): a card's own expense states. */
    val filters: Map<String, String>
        get() = linkedMapOf(
            "ExpenseStatus.All" to context.getString(R.string.all_status),
            "ExpenseStatus.Unsubmitted" to context.getString(R.string.ze_unreported_label),
            "ExpenseStatus.Submitted" to context.getString(R.string.ze_reported_label),
        )

    /** The other chip set: all transactions, or those not made an expense yet. */
    val alternateFilters: Map<String, String>
        get() = linkedMapOf(
            "ExpenseStatus.All" to context.getString(R.string.all_status),
            "ExpenseStatus.Unexpensed" to context.getString(R.string.unexpensed_status),
        )

    val cardListState = MutableStateFlow<PagedData>(PagingData.empty())

    val allCardsState = MutableStateFlow<PagedData>(PagingData.empty())

    val transactionsState = MutableStateFlow<PagedData>(PagingData.empty())

    /** Loads a card list: "card_list" holds the user's own cards, any other name every card. */
    fun getCardList(cardId: String, listName: String) {
        viewModelScope.launch { FetchCardListCoroutine(this@CardViewModel, cardId, listName).fetch() }
    }

    fun getCardDetails(cardId: String) {
        viewModelScope.launch { fetchCardDetailsCoroutine(cardId) }
    }

    /** The card's transactions, reloaded whenever the selected filter or date range changes. */
    fun getCardTransactions(cardId: String) {
        viewModelScope.launch { FetchCardTransactionsCoroutine(this@CardViewModel, cardId).fetch() }
    }

    fun getRecentCardTransactions(cardId: String) {
        viewModelScope.launch { FetchRecentTransactionsCoroutine(this@CardViewModel, cardId).fetch() }
    }

    fun getCardTransactionDetails(transactionId: String) {
        viewModelScope.launch {
            syncApi.fetchSingle(transactionId).collect {
                handleResult(it, true, CardTransactionCollector(this@CardViewModel, null))
            }
        }
    }

    fun fetchMatchedExpense(transactionId: String) {
        viewModelScope.launch { fetchMatchedExpenseCoroutine(transactionId) }
    }

    fun getCardActionsReasonCodes(cardId: String) {
        viewModelScope.launch { GetReasonCodesCoroutine(this@CardViewModel, cardId).fetch() }
    }

    fun getCardPolicyList() {
        viewModelScope.launch {
            syncApi.fetchVirtualCards().collect { ActionsCollector(this@CardViewModel).emit(it) }
        }
    }

    /** The virtual-card request sheet: the card policies load, then it opens. */
    fun showRequestVirtualCardSheet() = getCardPolicyList()

    fun hideRequestVirtualCardSheet() = onEvent(CardUpdateEffect.CardPolicySheet(0))

    /** Marks a card active or inactive (the action names which). */
    fun activeInactiveCard(cardId: String, action: String) {
        viewModelScope.launch {
            syncApi.fetchByPair(cardId, action).collect { RefreshCollector(this@CardViewModel).emit(it) }
        }
    }

    /** Changes the card's status to the one the open menu names, for the given reason. */
    fun changeCardStatus(cardId: String, reasonCode: String) {
        viewModelScope.launch { changeCardStatusCoroutine(cardId, reasonCode) }
    }

    /** Excludes a transaction (with the reason in the state) or restores it. */
    fun excludeRestoreTransaction(transactionId: String, exclude: Boolean) {
        val comment = if (exclude) uiState.value.transactionExcludeReason else null
        viewModelScope.launch {
            syncApi.addComment(transactionId, if (exclude) "exclude" else "restore", comment)
                .collect(FilterCollector(this@CardViewModel, exclude, transactionId))
        }
    }

    fun setTransactionFilters(filter: String?, startDate: String?, endDate: String?) {
        uiState.update {
            it.copy(
                selectedCardTransactionsFilter = filter ?: "ExpenseStatus.All",
                dateRange = if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) null else Pair(startDate, endDate),
            )
        }
    }

    /** The date filter's range (empty strings clear it) and its label over the transaction list. */
    fun updateDateFilter(fromDate: String, toDate: String, fromToDate: String) {
        uiState.update {
            it.copy(
                dateRange = if (fromDate.isEmpty() || toDate.isEmpty()) null else Pair(fromDate, toDate),
                dateFormatted = fromToDate.ifEmpty { null },
            )
        }
    }

    /** The error dialog has been closed: the state drops its error. */
    fun errorDialogIsShown() = uiState.update {
        it.copy(apiState = BaseUiState.copy(it.apiState, false, null, null, false, 25))
    }

    /** Opens the reason sheet for moving the card to the given status ("terminated", "inactive" or "active"). */
    fun applyStatusFilter(status: String) = getCardActionsReasonCodes(status)

    /** Locking a card marks it inactive: its reasons load, then the status sheet opens. */
    fun showLockCardSheet() = getCardActionsReasonCodes("inactive")

    fun showUnlockCardSheet() = getCardActionsReasonCodes("active")

    /** Opens the reason sheet for moving the card to the given status (e.g. "terminated"). */
    fun updateCardStatus(status: String) = getCardActionsReasonCodes(status)

    /** Runs a transaction action: "exclude" excludes it, any other restores it. */
    fun updateTransaction(action: String, transactionId: String) =
        excludeRestoreTransaction(transactionId, action == "exclude")

    fun dismissStatusSheet() = onEvent(CardUpdateEffect.CardActionReasonSheet())

    /** An edit screen reported a change: the card's details and its recent transactions load again. */
    fun refreshCard(cardId: String) {
        getCardDetails(cardId)
        getRecentCardTransactions(cardId)
    }

    /**
     * Deletes the card on the server; once it is gone the dialog and the detail screen close, the
     * card lists reload and the card leaves the local store.
     */
    fun deleteCard(cardDetails: CardDetails?) {
        val cardId = cardDetails?.cardId ?: ""
        viewModelScope.launch {
            val onDeleted: suspend (Any?) -> Unit = {
                uiState.update {
                    it.copy(toShowCardDeleteWarningDialog = false, toCloseCardDetailScreen = true, isCardListRefreshNeeded = true)
                }
                withContext(Dispatchers.IO) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { syncApi.removeCard(cardId, it) }
                }
            }
            syncApi.deleteCard(cardId).collect { result -> handleResult(result, true, onDeleted) }
        }
    }

    /** Writes to card support by mail and closes the dialog that asked for it. */
    fun contactSupport(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:" + context.getString(R.string.ze_zoho_cards_support_email))
        // Without a mail app nothing opens; the dialog is still closed below.
        try { context.startActivity(intent) } catch (e: android.content.ActivityNotFoundException) { }
        onEvent(CardUpdateEffect.DeleteContactSupportDialog(false))
    }

    fun setEffect(effect: CardUpdateEffect) = onEvent(effect)

    fun sendEffect(effect: CardUpdateEffect) = onEvent(effect)
    fun updateEffect(effect: CardUpdateEffect) = onEvent(effect)

    fun updateCardDetails(effect: CardUpdateEffect.CardDetailsUpdate) = onEvent(effect)

    /** The card's details are fresh once they arrive. */
    fun onCardDetailsFetched(cardId: String) = onEvent(CardUpdateEffect.CardDetailRefresh(false))

    /** An excluded or restored transaction changes its status: the transaction list reloads. */
    fun onTransactionExcluded(transactionId: String) = onEvent(CardUpdateEffect.TransactionListRefresh(true))

    fun onTransactionRestored(transactionId: String) = onEvent(CardUpdateEffect.TransactionListRefresh(true))

    fun emitEffect(effect: CardUpdateEffect) = onEvent(effect)

    fun sendEvent(effect: CardUpdateEffect) = onEvent(effect)

    /** The transaction list's filter and date range, as the screens that open it reset them. */
    fun updateCardState(filter: String?, startDate: String?, endDate: String?) = setTransactionFilters(filter, startDate, endDate)

    /** Applies one screen update to the state. */
    fun onEvent(effect: CardUpdateEffect) = uiState.update {
        when (effect) {
            is CardUpdateEffect.CardListRefreshing -> it.copy(isCardListRefreshing = effect.isRefreshing)
            is CardUpdateEffect.CardListRefresh -> it.copy(isCardListRefreshNeeded = effect.isCardListRefreshNeeded)
            is CardUpdateEffect.CardDetailsUpdate -> it.copy(cardDetails = effect.cardDetails)
            is CardUpdateEffect.CardDetailScreen -> it.copy(toCloseCardDetailScreen = false)
            is CardUpdateEffect.CardActionReasonSheet -> it.copy(isCardActionBottomSheetExpanded = false)
            is CardUpdateEffect.UserEnrollmentDialog -> it.copy(toShowAcmeUserEnrollmentDialog = effect.showUserEnrollmentDialog)
            is CardUpdateEffect.CardDetailRefresh -> it.copy(isDetailsRefreshNeeded = effect.isCardDetailRefreshNeeded)
            is CardUpdateEffect.DeleteContactSupportDialog -> it.copy(toShowCardDeleteContactSupportDialog = effect.showDeleteContactSupportDialog)
            is CardUpdateEffect.DeleteWarningDialog -> it.copy(toShowCardDeleteWarningDialog = effect.showDeleteDialog)
            is CardUpdateEffect.TransactionFilter -> it.copy(selectedCardTransactionsFilter = effect.transactionFilter)
            is CardUpdateEffect.ContactSupportSheet -> it.copy(isContactSupportBottomSheetExpanded = effect.showContactSupportBottomSheet)
            is CardUpdateEffect.InactiveExpanded -> it.copy(isInactiveExpanded = effect.isInactiveExpanded)
            is CardUpdateEffect.CardPolicySheet -> it.copy(isCardPolicyBottomSheetExpanded = false)
            is CardUpdateEffect.InactiveCardWarningDialog -> it.copy(toShowInactiveCardWarningDialog = effect.showInactiveCardWarningDialog)
            is CardUpdateEffect.TransactionListRefresh -> it.copy(isTransactionListRefreshNeeded = effect.isTransactionListRefreshNeeded)
            is CardUpdateEffect.TransactionDetails -> it.copy(transactionDetails = effect.transactionDetails)
            is CardUpdateEffect.ExcludeReason -> it.copy(transactionExcludeReason = effect.excludeReason)
            is CardUpdateEffect.TransactionExcludeDialog -> it.copy(
                toShowTransactionExcludeWarningDialog = effect.showExcludeReasonDialog,
                excludeTransactionId = effect.transactionId,
            )
            is CardUpdateEffect.TransactionExcludeReasonSheet -> it.copy(
                isExcludeReasonBottomSheetExpanded = effect.showExcludeReasonBottomSheet,
                excludeTransactionId = effect.transactionId,
            )
            is CardUpdateEffect.MatchedExpenseSheet -> it.copy(toShowMatchedExpenseList = false)
            else -> it
        }
    }

    /**
     * Applies a request's result: while it runs the state shows loading when forceShow is set; on
     * success onSuccess (a suspending function of the reply) gets the reply and loading ends; on
     * failure loading ends with the error.
     */
    suspend fun handleResult(data: Result<*>, forceShow: Boolean, onSuccess: Any) {
        when (data) {
            is Result.Empty -> uiState.update {
                it.copy(apiState = BaseUiState.copy(it.apiState, forceShow, null, null, false, 28))
            }
            is Result.Success -> {
                @Suppress("UNCHECKED_CAST")
                (onSuccess as suspend (Any?) -> Unit).invoke(data.value)
                uiState.update { it.copy(apiState = BaseUiState.copy(it.apiState, false, null, null, false, 24)) }
            }
            is Result.Failure -> uiState.update {
                it.copy(apiState = BaseUiState.copy(it.apiState, false, ErrorState(data.errorCode, data.errorMessage ?: ""), null, false, 24))
            }
        }
    }
}

/** A copy of the state with the named fields replaced (the states list is carried over). */
fun CardUiState.copy(
    apiState: BaseUiState = this.apiState,
    cardDetails: CardDetails? = this.cardDetails,
    selectedCardTransactionsFilter: String = this.selectedCardTransactionsFilter,
    transactionDetails: Transaction? = this.transactionDetails,
    states: ArrayList<StateDetails>? = this.states,
    dateRange: Pair<String, String>? = this.dateRange,
    dateFormatted: String? = this.dateFormatted,
    menuOptionType: String? = this.menuOptionType,
    isContactSupportBottomSheetExpanded: Boolean = this.isContactSupportBottomSheetExpanded,
    isCardActionBottomSheetExpanded: Boolean = this.isCardActionBottomSheetExpanded,
    toShowMatchedExpenseList: Boolean = this.toShowMatchedExpenseList,
    isCardListRefreshNeeded: Boolean = this.isCardListRefreshNeeded,
    isCardListRefreshing: Boolean = this.isCardListRefreshing,
    isDetailsRefreshNeeded: Boolean = this.isDetailsRefreshNeeded,
    toCloseCardDetailScreen: Boolean = this.toCloseCardDetailScreen,
    toShowCardDeleteWarningDialog: Boolean = this.toShowCardDeleteWarningDialog,
    toShowCardDeleteContactSupportDialog: Boolean = this.toShowCardDeleteContactSupportDialog,
    toShowInactiveCardWarningDialog: Boolean = this.toShowInactiveCardWarningDialog,
    toShowAcmeUserEnrollmentDialog: Boolean = this.toShowAcmeUserEnrollmentDialog,
    isCardPolicyBottomSheetExpanded: Boolean = this.isCardPolicyBottomSheetExpanded,
    isExcludeReasonBottomSheetExpanded: Boolean = this.isExcludeReasonBottomSheetExpanded,
    toShowTransactionExcludeWarningDialog: Boolean = this.toShowTransactionExcludeWarningDialog,
    isTransactionListRefreshNeeded: Boolean = this.isTransactionListRefreshNeeded,
    isInactiveExpanded: Boolean = this.isInactiveExpanded,
    excludeTransactionId: String? = this.excludeTransactionId,
    transactionExcludeReason: String? = this.transactionExcludeReason,
    matchedExpenseList: List<Expenses>? = this.matchedExpenseList,
    cardActionReasonList: ArrayList<ItemDetails>? = this.cardActionReasonList,
    cardPolicyList: ArrayList<CardPolicies>? = this.cardPolicyList,
    recentCardTransactionList: ArrayList<CardTransactionListItemDetails>? = this.recentCardTransactionList,
) = CardUiState(
    apiState, cardDetails, selectedCardTransactionsFilter, transactionDetails, states, dateRange, dateFormatted,
    menuOptionType, isContactSupportBottomSheetExpanded, isCardActionBottomSheetExpanded, toShowMatchedExpenseList,
    isCardListRefreshNeeded, isCardListRefreshing, isDetailsRefreshNeeded, toCloseCardDetailScreen,
    toShowCardDeleteWarningDialog, toShowCardDeleteContactSupportDialog, toShowInactiveCardWarningDialog,
    toShowAcmeUserEnrollmentDialog, isCardPolicyBottomSheetExpanded, isExcludeReasonBottomSheetExpanded,
    toShowTransactionExcludeWarningDialog, isTransactionListRefreshNeeded, isInactiveExpanded, excludeTransactionId,
    transactionExcludeReason, matchedExpenseList, cardActionReasonList, cardPolicyList, recentCardTransactionList,
)
