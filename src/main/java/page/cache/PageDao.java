package page.cache;

import com.zoho.expense.expenseV2.common.model.PageDetails;

import common.AppDelegate;

/**
 * Room DAO for the page_details cache, keyed by entity; every method is a suspend call whose
 * continuation is the last argument.
 */
public interface PageDao {
    public Object savePage(PageDetails pageDetails, kt.i_2 continuation);

    public Object deletePage(String str, kt.i_2 continuation);

    public Object getPage(String str, kt.c_2 continuation);

    public Object clearAll(AppDelegate.SyncedDataCleaner.ClearSyncedDataCoroutine continuation);
}
