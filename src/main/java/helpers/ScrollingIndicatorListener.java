package helpers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.commons.PagerScrollingIndicator;

/**
 * Ties a page indicator to a list shown as pages: the indicator gets one dot an item and follows the first item in
 * view as the list scrolls.
 */
public final class ScrollingIndicatorListener extends RecyclerView.OnScrollListener {
    private PagerScrollingIndicator indicator;

    public void attachToPager(PagerScrollingIndicator indicator, RecyclerView pager) {
        this.indicator = indicator;
        RecyclerView.Adapter adapter = pager.getAdapter();
        indicator.setDotCount(adapter != null ? adapter.getItemCount() : 0);
        pager.addOnScrollListener(this);
        update(pager);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        update(recyclerView);
    }

    private void update(RecyclerView pager) {
        if (indicator != null && pager.getLayoutManager() instanceof LinearLayoutManager) {
            int page = ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
            if (page >= 0) {
                indicator.setCurrentPage(page);
            }
        }
    }
}
