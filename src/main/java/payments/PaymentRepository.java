/*
 * Turns payment actions into network request flows over the expense report client. Each method
 * builds a request object holding this repository, the URL and its parameters, and hands it to
 * handleNetworkRequest, which returns the Flow the caller collects. The three id-based actions
 * send the selected ids as one comma-separated form field nested under form_data.
 */
package payments;

import app.collections.CollectionUtils2;

import expense.ExpenseReportApi;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import multipart.RetrofitApiCallUtilsKt;

import paymentsource.PaymentSource;

public final class PaymentRepository implements PaymentSource {

    public final ExpenseReportApi client;

    public PaymentRepository(ExpenseReportApi client) {
        this.client = client;
    }

    @Override
    public final Flow loadRecords(String url, final List records) {
        // Records are passed through as given, with no form_data wrapping.
        return RetrofitApiCallUtilsKt.handleNetworkRequest((Function1) new LoadRecordsRequest(this, url, records, null));
    }

    @Override
    public final Flow refundPayments(String url, final ArrayList selectedPayments) {
        HashMap<String, Object> params = new HashMap<>();
        // Ids 11 and 12 become the single value 11,12 under refund_ids.
        String refundIdList = CollectionUtils2.joinToString(selectedPayments, ",", null, null, null, 62);
        HashMap<String, String> formData = new HashMap<>();
        formData.put("refund_ids", refundIdList);

        params.put("form_data", formData);
        return RetrofitApiCallUtilsKt.handleNetworkRequest((Function1) new RefundPaymentsRequest(this, url, params, null));
    }

    @Override
    public final Flow advancePayments(String url, final ArrayList selectedPayments) {
        HashMap<String, Object> params = new HashMap<>();
        String refundIdList = CollectionUtils2.joinToString(selectedPayments, ",", null, null, null, 62);
        HashMap<String, String> formData = new HashMap<>();
        // Same shape as refundPayments, but the ids go under advance_payment_ids.
        formData.put("advance_payment_ids", refundIdList);

        params.put("form_data", formData);
        return RetrofitApiCallUtilsKt.handleNetworkRequest((Function1) new AdvancePaymentsRequest(this, url, params, null));
    }

    @Override
    public final Flow cancelRefunds(String url, final ArrayList selectedPayments) {
        HashMap<String, Object> params = new HashMap<>();
        String refundIdList = CollectionUtils2.joinToString(selectedPayments, ",", null, null, null, 62);
        HashMap<String, String> formData = new HashMap<>();
        // Sends the same body as refundPayments; only the request object differs.
        formData.put("refund_ids", refundIdList);

        params.put("form_data", formData);
        return RetrofitApiCallUtilsKt.handleNetworkRequest((Function1) new CancelRefundsRequest(this, url, params, null));
    }
}
