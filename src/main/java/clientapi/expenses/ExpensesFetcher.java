/*
 * Builds the expense list URL, fetches it through ExpenseListJsonHandler, and returns the parsed
 * expenses with their page context.
 */
package clientapi.expenses;

import android.text.TextUtils;

import app.expense.ExpenseApi;

import response.Response;
import response.ResponseHolder;

public final class ExpensesFetcher extends ExpenseApi {

    public final Response fetchExpenses(int page, String expensesFilter, String filter, String accountId) {
        String uri;
        int perPage = 25;
        StringBuilder url;
        String params;
        // accountId goes out as trip_id, and when it is present expensesFilter is ignored.
        // Otherwise expensesFilter must be non-null, because concat rejects null.
        if (!TextUtils.isEmpty(accountId)) {
            params = pageQuery(page, perPage, "");
            uri = buildUrl("expenses", "", params + "&trip_id=" + accountId + "&formatneeded=true&detailedlist=true");
            url = new StringBuilder(uri);
        } else {
            params = pageQuery(page, perPage, "&filter_by=".concat(expensesFilter));
            uri = buildUrl("expenses", "", params + "&formatneeded=true&detailedlist=true");
            url = new StringBuilder(uri);
        }
        // filter is sent as last_modified_time, not as a list filter.
        if (!TextUtils.isEmpty(filter)) {
            url.append(encodeParam("&last_modified_time=", filter));
        }
        ExpenseListJsonHandler expenseHandler = new ExpenseListJsonHandler();
        ResponseHolder expenseList = get(url.toString(), expenseHandler);
        return new Response(expenseList.getExpenses(), expenseList.getPageContext());
    }

}
