/*
 * Wraps a JSON response that holds a list of bank transactions and its TransactionCount, both null
 * when missing, on top of the shared BaseJsonModel.
 */
package model.card

import com.zoho.finance.model.common.BaseJsonModel as a_2
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class CardTransactions
(
    @field:b_2(value = "banktransactions")
    val bankTransactions: ArrayList<TransactionsDetails>? = null,
    @field:b_2(value = "transaction_count")
    val transactionCount: TransactionCount? = null

) : a_2(), Serializable
