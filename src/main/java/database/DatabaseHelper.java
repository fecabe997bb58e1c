package database;

import android.net.Uri;
import android.text.TextUtils;

import common.AppDelegate;

/**
 * Clears the organisation's stored expenses before a fresh first page is written.
 */
public final class DatabaseHelper {
    private final AppDelegate appDelegate;

    public DatabaseHelper(AppDelegate appDelegate) {
        this.appDelegate = appDelegate;
    }

    /**
     * Deletes the current organisation's rows of the expense list (the search or filter list when
     * those flags are set), or only the one expense when an id is given.
     */
    public void deleteExpenses(String expenseId, boolean isSearch, boolean isFilter) {
        Uri uri = isSearch ? ContractUris.ExpensesSearchContract.contentUri
                : isFilter ? ContractUris.ExpensesFilterContract.contentUri : ContractUris.ExpensesContract.contentUri;
        if (TextUtils.isEmpty(expenseId)) {
            appDelegate.getContentResolver().delete(uri, "companyID=?", new String[]{appDelegate.orgId});
        } else {
            appDelegate.getContentResolver().delete(uri, "companyID=? AND expense_id=?", new String[]{appDelegate.orgId, expenseId});
        }
    }
}
