package expense;

import ay.a_2;
import ay.o_2;
import ay.s_2;

import ht.d_2;

import qu.d0_2;

import responses.ApiFailure;

/**
 * Each call POSTs the request body for the report id placed in the path.
 */
public interface ExpenseReportApi {

    @o_2("expensereports/{reportID}/advance")
    Object addAdvance(@s_2("reportID") String reportId, @a_2 d0_2 reportRequest, d_2<? super ApiFailure> continuation);

    @o_2("expensereports/{reportID}/refunds")
    Object addRefund(@s_2("reportID") String reportId, @a_2 d0_2 reportRequest, d_2<? super ApiFailure> continuation);

    @o_2("expensereports/{reportID}/removeadvancepayment")
    Object removeAdvancePayment(@s_2("reportID") String reportId, @a_2 d0_2 reportRequest, d_2<? super ApiFailure> continuation);

    @o_2("expensereports/{reportID}/refunds/remove")
    Object removeRefund(@s_2("reportID") String reportId, @a_2 d0_2 reportRequest, d_2<? super ApiFailure> continuation);
}
