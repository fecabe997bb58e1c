package page.cache;

import com.zoho.expense.expenseV2.common.model.PageDetails;

/**
 * Repository-level access to saved paging state per entity.
 */
public interface PageStore {
    public Object savePage(PageDetails pageDetails, kt.i_2 continuation);
    public Object deletePage(String str, kt.i_2 continuation);

    public Object getPage(String str, kt.c_2 continuation);
}
