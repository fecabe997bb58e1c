/*
 * Builds the expense-report list URL from paging, trip, filter and change-time arguments, fetches
 * it, and wraps the parsed reports and their page context in a Response. Searching is a thin layer
 * over fetching: it turns the approval flags and search text into a filter string and passes it on
 * as the list filter. The two short-named methods only forward to these two.
 */
package clientapi.expensereports;

import android.text.TextUtils;

import app.expense.ExpenseApi;

import response.Response;
import response.ResponseHolder;

public final class ExpenseReportFetcher extends ExpenseApi {

    public final Response fetchExpenseReports(int page, int moduleId, String expenseFilter, String lastModifiedTime, String tripId) {
        String uri;
        int pageLimit = 25;
        String params;
        StringBuilder expenseReportUrl;
        // A trip id takes priority: the filter text is then dropped and moduleId decides whether
        // the approval type is added. Without a trip id, moduleId is not used.
        if (!TextUtils.isEmpty(tripId)) {
            params = pageQuery(page, pageLimit, "");
            // module id of the approvals list
            if (moduleId == 125) {
                expenseReportUrl = new StringBuilder(buildUrl("expensereports", "", params + "&trip_id=" + tripId + "&type=approval&formatneeded=true"));
            } else {
                expenseReportUrl = new StringBuilder(buildUrl("expensereports", "", params + "&trip_id=" + tripId + "&formatneeded=true"));
            }
        } else {
            params = pageQuery(page, pageLimit, "&filter_by=" + expenseFilter);
            uri = buildUrl("expensereports", "", params + "&formatneeded=true");
            expenseReportUrl = new StringBuilder(uri);

        }
        // This applies after either branch, so any list URL can be narrowed to reports changed
        // since the given time.
        if (!TextUtils.isEmpty(lastModifiedTime)) {
            expenseReportUrl.append(encodeParam("&last_modified_time=", lastModifiedTime));
        }
        ExpenseReportResponseHandler expenseReportHandler = new ExpenseReportResponseHandler();
        ResponseHolder expenseReports = get(expenseReportUrl.toString(), expenseReportHandler);
        return new Response(expenseReports.getExpenseReportDetails(), expenseReports.getPageContext());
    }

    public final Response searchExpenseReports(boolean myApproval, boolean all, String searchFilter, int currentPage, int moduleId) {
        String filter = "";
        // all wins over myApproval, and with both false the filter holds only the encoded search
        // text. For example, all=true with search text taxi gives Type.Approval,Status.All
        // followed by the encoded search_text part.
        if (all) {
            filter = "Type.Approval,Status.All";
        } else if (myApproval) {
            filter = "Type.MyApproval,Status.All";
        }
        filter += encodeParam("&search_text=", searchFilter);
        // The empty trip id and time send this down the filter_by branch with no
        // last_modified_time, so moduleId has no effect here.
        return fetchExpenseReports(currentPage, moduleId, filter, "", "");
    }

    /** fetchExpenseReports under the name the sync service calls it. */
    public final Response fetchReports(int page, int moduleId, String expenseFilter, String lastModifiedTime, String tripId) {
        return fetchExpenseReports(page, moduleId, expenseFilter, lastModifiedTime, tripId);
    }

    /** searchExpenseReports under the name the sync service calls it. */
    public final Response searchReports(boolean myApproval, boolean all, String searchFilter, int currentPage, int moduleId) {
        return searchExpenseReports(myApproval, all, searchFilter, currentPage, moduleId);
    }
}
