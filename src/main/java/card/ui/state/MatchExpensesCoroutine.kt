/*
 * Matches the selected expenses to a bank transaction: each matched list key becomes a
 * transaction_id entry of type expense, sent as JSON with the transaction id, and every emission
 * is reduced into view-model state with an ErrorToastHandler. MatchExpensesCoroutine wraps this
 * call so Java code can start it as a coroutine block.
 */
package card.ui.state

import app.ui2.ErrorToastHandler
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun MatchExpenseViewModel.`matchExpensesWithTransactions`() {
    val `expenseArray` = JSONArray()
    // Only the map keys are sent and the values are ignored, so two keys give an array of two
    // objects.
    for ((`key`, _) in uiState.value.matchedExpenseList) {
        val `expense` = JSONObject()
        `expense`.`put`("transaction_id", `key`)
        `expense`.`put`("transaction_type", "expense")
        `expenseArray`.`put`(`expense`)
    }
    val `jsonObject` = JSONObject()
    `jsonObject`.`put`("transactions_to_be_matched", `expenseArray`)
    // A null transaction id is sent as an empty string.
    val `transactionId` = uiState.value.transactionId ?: ""
    `cardRepo`.`fetchBankTransaction`(`transactionId`, `jsonObject`.toString()).collect {
        MatchExpenseViewModel.reduceApiState(this, `it`, false, ErrorToastHandler(2, this))
    }
}

/**
 * The launch block the Java click handlers start in the view model's scope
 * (`CoroutineLauncher.launch(scope, null, null, MatchExpensesCoroutine(viewModel, null), 3)`).
 */
class MatchExpensesCoroutine(
    private val viewModel: MatchExpenseViewModel,
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form the Java code launches: the continuation argument is not used. */
    constructor(viewModel: MatchExpenseViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * Starts the suspend call in the caller's thread with the given completion, returning
     * COROUTINE_SUSPENDED if it suspends or the result if it finishes at once; the scope is not
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (suspend { viewModel.matchExpensesWithTransactions() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
