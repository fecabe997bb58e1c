/*
 * Repository-level contract for the page cache with suspending save, delete and lookup by entity;
 * it has no clear-all operation.
 */
package page.cache;

import com.zoho.expense.expenseV2.common.model.PageDetails;

import kotlin.coroutines.Continuation;

public interface PageStore {
    public Object savePage(PageDetails pageDetails, Continuation continuation);
    public Object deletePage(String str, Continuation continuation);

    public Object getPage(String str, Continuation continuation);
}
