package advances;

import android.text.TextUtils;

import app.expense.ExpenseApi;
import app.travel.settings.PaymentResponseParser;

import response.Response;
import response.ResponseHolder;

/**
 * The advance payments list, 25 a page, as ExpensesFetcher loads expenses.
 */
public final class AdvancePaymentsApi extends ExpenseApi {

    /**
     * A non-empty tripId lists that trip's advances and leaves the filter out; otherwise the
     * filter (a filter_by value or an encoded search text) goes into filter_by.
     */
    public final Response fetchAdvancePayments(int page, String filter, String tripId) {
        String url;
        if (!TextUtils.isEmpty(tripId)) {
            url = buildUrl("advancepayments", "", pageQuery(page, 25, "") + "&trip_id=" + tripId + "&formatneeded=true");
        } else {
            url = buildUrl("advancepayments", "", pageQuery(page, 25, "&filter_by=" + filter) + "&formatneeded=true");
        }
        ResponseHolder holder = get(url, new PaymentResponseParser());
        return new Response(holder.getPaymentArrayList(), holder.getPageContext());
    }
}
