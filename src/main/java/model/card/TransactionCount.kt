/*
 * Carries three transaction counts as strings, bound by Gson from snake_case keys.
 */
package model.card

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * The pending-report count defaults to an empty string; the other two default to null.
 */
data class TransactionCount (

    @b_2("pending_report_transaction_count")

    var pendingReportTransactionCount: String = "",

    @b_2("unexpensed_transaction_count")
    var unExpensedTransactionCount: String? = null,

    @b_2("pending_transaction_count")
    var pendingTransactionCount: String? = null

    ) : Serializable
