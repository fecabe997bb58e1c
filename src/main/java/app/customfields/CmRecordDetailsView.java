package app.customfields;

/**
 * Callbacks the record-details screen exposes; setLoadingState's second flag marks a delete in
 * progress.
 */
public interface CmRecordDetailsView {
    void loadDetails();
    void showTransactionAction(String attribute);
    void handleBack();
    void onErrorReported(int appStatusCode, String apiErrorMsg);
    void showMessage(String msg);
    void showConfirmation(String title, String message, String action);
    void setLoadingState(boolean loading, boolean delete);
    // The record's PDF is downloaded: print it or keep it, as the action asked.
    void onPrintAction(String filePath, String fileUri, String action);
}
