/*
 * Callback contract through which a view is told about loading state, loaded custom-module
 * records, progress, and failures, with or without a status code.
 */
package app.forms;

import com.zoho.finance.custommodules.model.CMRecordList;

public interface ExpenseListCallbacks {
    
    void setLoading(boolean isLoading);

    void showCustomModuleRecords(CMRecordList record);

    void showMessage(String failureMessage);

    void hideProgress();

    void showErrorMessage(int status, String message);

}
