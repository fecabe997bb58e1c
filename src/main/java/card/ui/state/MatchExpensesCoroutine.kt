package card.ui.state

import app.ui2.ErrorToastHandler
import org.json.JSONArray
import org.json.JSONObject

suspend fun MatchExpenseViewModel.`matchExpensesWithTransactions`() {
    val `expenseArray` = JSONArray()
    // Only the map keys are used, each tagged as an "expense". An empty map sends an empty array.
    for ((`key`, _) in uiState.value.matchedExpenseList) {
        val `expense` = JSONObject()
        `expense`.`put`("transaction_id", `key`)
        `expense`.`put`("transaction_type", "expense")
        `expenseArray`.`put`(`expense`)
    }
    val `jsonObject` = JSONObject()
    `jsonObject`.`put`("transactions_to_be_matched", `expenseArray`)
    // A null transactionId is sent as an empty string.
    val `transactionId` = uiState.value.transactionId ?: ""
    `cardRepo`.`fetchBankTransaction`(`transactionId`, `jsonObject`.toString()).collect {
        MatchExpenseViewModel.reduceApiState(this, `it`, false, ErrorToastHandler(2, this))
    }
}
