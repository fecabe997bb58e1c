/*
 * Suspending DAO contract for the page cache: save a PageDetails, delete it or look it up by its
 * entity string, and clear every row.
 */
package page.cache;

import com.zoho.expense.expenseV2.common.model.PageDetails;

import kotlin.coroutines.Continuation;


public interface PageDao {
    public Object savePage(PageDetails pageDetails, Continuation continuation);

    public Object deletePage(String str, Continuation continuation);

    public Object getPage(String str, Continuation continuation);

    public Object clearAll(Continuation continuation);
}
