/*
 * Retrofit service with one suspending GET call to the advancepayments endpoint. It sends the
 * caller's query map together with the page and per_page parameters, and delivers the parsed list
 * model through a Kotlin coroutine continuation.
 */
package app.expense.api;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListModel;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AdvancePaymentApi {

    @GET("advancepayments")
    Object getAdvancePayments(
            @QueryMap Map<String,String> queryMap,
            @Query("page") int page,
            @Query("per_page") int perPage,
            Continuation<? super AdvancePaymentListModel> responseData);

}
