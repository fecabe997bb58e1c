/*
 * Fetches one page of expense categories through the inherited request helpers, using a fresh
 * ExpenseCategoryParser for each call.
 */
package api.parsers;

import app.expense.ExpenseApi;

import response.Response;
import response.ResponseHolder;

public final class ExpenseCategoryApi extends ExpenseApi {


	public final Response fetchExpenseCategories(int pageId, int perPage, String url) {
		// The url argument becomes the filter_by value, and formatneeded=true is appended after
		// the paging query.
		ResponseHolder holder = get(buildUrl("expensecategories", "", pageQuery(pageId, perPage, "&filter_by=".concat(url)).concat("&formatneeded=true")), new ExpenseCategoryParser());
		return new Response(holder.getExpenseCategoryArrayList(), holder.getPageContext());
	}
}
