/*
 * UI hooks to toggle a refreshing indicator, show the empty state, or show content.
 */
package app.mileage.ui2;

public interface UiCallbacks {
    void setRefreshing(boolean isLoading);

    void showEmpty();

    void showContent();
}
