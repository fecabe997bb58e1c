/*
 * Thin store that forwards every call to a PageDao and changes only how the results of the two
 * writes are returned.
 */
package page.cache;

import com.zoho.expense.expenseV2.common.model.PageDetails;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PageStoreImpl implements PageStore {
    public final PageDao dao;

    public PageStoreImpl(PageDao dao) {
        this.dao = dao;
    }

    @Override // page.cache.PageStore
    public final Object savePage(PageDetails pageDetails, Continuation continuation) {
        Object savePage = this.dao.savePage(pageDetails, continuation);
        // If the DAO suspended, the marker is returned so the caller suspends too; otherwise
        // whatever the DAO returned is replaced by Unit.
        return savePage == CoroutineSingletons.COROUTINE_SUSPENDED ? savePage : Unit.INSTANCE;
    }

    @Override // page.cache.PageStore
    public final Object deletePage(String str, Continuation continuation) {
        Object deletePage = this.dao.deletePage(str, continuation);
        return deletePage == CoroutineSingletons.COROUTINE_SUSPENDED ? deletePage : Unit.INSTANCE;
    }

    @Override // page.cache.PageStore
    public final Object getPage(String str, Continuation continuation) {
        // The lookup result is passed through unchanged: a PageDetails, null when no row exists,
        // or the suspension marker.
        return this.dao.getPage(str, continuation);
    }
}
