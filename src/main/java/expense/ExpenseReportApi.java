/*
 * Retrofit suspend endpoints that post a prepared request body to one expense report to add or
 * remove an advance payment or a refund. Each call names the report by the ID in the path. The
 * result comes back through the continuation typed as ApiFailure.
 */
package expense;

import api.ApiFailure;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ExpenseReportApi {

    @POST("expensereports/{reportID}/advance")
    Object addAdvance(@Path("reportID") String reportId, @Body RequestBody reportRequest, Continuation<? super ApiFailure> continuation);

    @POST("expensereports/{reportID}/refunds")
    Object addRefund(@Path("reportID") String reportId, @Body RequestBody reportRequest, Continuation<? super ApiFailure> continuation);

    /**
     * Removing an advance uses its own action path, while removing a refund sits under the refunds
     * path.
     */
    @POST("expensereports/{reportID}/removeadvancepayment")
    Object removeAdvancePayment(@Path("reportID") String reportId, @Body RequestBody reportRequest, Continuation<? super ApiFailure> continuation);

    @POST("expensereports/{reportID}/refunds/remove")
    Object removeRefund(@Path("reportID") String reportId, @Body RequestBody reportRequest, Continuation<? super ApiFailure> continuation);
}
