package paymentsource

import api.ApiFailure
import core.result.Result
import kotlinx.coroutines.flow.Flow
import model.AdvancePayment.Payment

/**
 * A report's advances and refunds as the manage-payments sheet changes them; url is the report id. Each call is a
 * flow that sends its request when collected (payments.PaymentRepository).
 */
interface PaymentSource {
    /** Adds the chosen advances to the report. */
    fun loadRecords(url: String, records: List<Payment>): Flow<Result<ApiFailure>>

    /** Adds the refunds with these ids to the report. */
    fun refundPayments(url: String, selectedPayments: ArrayList<String>): Flow<Result<ApiFailure>>

    /** Takes the advances with these ids off the report. */
    fun advancePayments(url: String, selectedPayments: ArrayList<String>): Flow<Result<ApiFailure>>

    /** Takes the refunds with these ids off the report. */
    fun cancelRefunds(url: String, selectedPayments: ArrayList<String>): Flow<Result<ApiFailure>>
}
