package payments

import api.ApiFailure
import kotlin.coroutines.Continuation
import model.AdvancePayment.Payment
import network.RequestFactory
import org.json.JSONArray
import org.json.JSONObject

/*
 * The calls PaymentRepository wraps in request flows, each the suspend block handleNetworkRequest runs (a suspend
 * block is a function of its continuation): the form the repository built goes to the report's endpoint.
 */

/** Adds the chosen advances: their ids and amounts go as the JSONString of the form. */
class LoadRecordsRequest(
    private val repository: PaymentRepository,
    private val reportId: String,
    private val records: List<Payment>,
    completion: Continuation<*>?
) : (Continuation<ApiFailure>) -> Any? {
    override fun invoke(continuation: Continuation<ApiFailure>): Any? {
        val advances = JSONArray()
        for (record in records) {
            advances.put(JSONObject().put("advance_payment_id", record.advance_payment_id ?: "").put("amount", record.amount ?: ""))
        }
        val body = RequestFactory.buildRequest(JSONObject().put("advance_payments", advances).toString(), null, 0)
        return repository.client.addAdvance(reportId, body, continuation)
    }
}

/** Adds the refunds of the form's refund_ids. */
class RefundPaymentsRequest(
    private val repository: PaymentRepository,
    private val reportId: String,
    private val params: HashMap<String, Any>,
    completion: Continuation<*>?
) : (Continuation<ApiFailure>) -> Any? {
    override fun invoke(continuation: Continuation<ApiFailure>): Any? =
        repository.client.addRefund(reportId, RequestFactory.buildRequest(null, params, 0), continuation)
}

/** Removes the advances of the form's advance_payment_ids. */
class AdvancePaymentsRequest(
    private val repository: PaymentRepository,
    private val reportId: String,
    private val params: HashMap<String, Any>,
    completion: Continuation<*>?
) : (Continuation<ApiFailure>) -> Any? {
    override fun invoke(continuation: Continuation<ApiFailure>): Any? =
        repository.client.removeAdvancePayment(reportId, RequestFactory.buildRequest(null, params, 0), continuation)
}

/** Removes the refunds of the form's refund_ids. */
class CancelRefundsRequest(
    private val repository: PaymentRepository,
    private val reportId: String,
    private val params: HashMap<String, Any>,
    completion: Continuation<*>?
) : (Continuation<ApiFailure>) -> Any? {
    override fun invoke(continuation: Continuation<ApiFailure>): Any? =
        repository.client.removeRefund(reportId, RequestFactory.buildRequest(null, params, 0), continuation)
}
