package card.ui.state

import com.zoho.expense.expenseV2.ui.card.model.CardTransactionList

/**
 * What a card's recent-transactions reply does on success (saveRecentTransactions: saves
 * them and shows them). Written from its caller, RecentTransactionsCollector.
 */
@Suppress("FunctionName")
fun RecentTransactionsResultHandler(viewModel: CardViewModel): suspend (Any?) -> Unit = {
    viewModel.saveRecentTransactions(it as CardTransactionList)
}
