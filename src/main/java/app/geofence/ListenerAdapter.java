/*
 * Routes a task success value to one of two handlers picked by variant, and handles a
 * swipe-to-refresh gesture on the dashboard. The success path and the refresh path expect
 * different target types, so an instance serves only one of them.
 */
package app.geofence;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.expense.callbacks.PlaceDetailsHandler;
import app.gps.DashboardFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;
import app.common.ExpenseUtil;

public final class ListenerAdapter implements OnSuccessListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which kind of target the success callback is forwarded to.
    public final int variant;

    public final Object target;

    public ListenerAdapter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        // Variant 0 forwards to a one-time update request callback, which is how the location
        // tracker builds it; every other value goes to the place details handler.
        switch (this.variant) {
            case 0:
                ((OneTimeUpdateRequestCallback) this.target).invoke(obj);
                return;
            default:
                ((PlaceDetailsHandler) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public void onRefresh() {
        DashboardFragment dashboardFragment = (DashboardFragment) this.target;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        // The refreshing spinner is cleared in both branches; the dashboard is reloaded only when
        // the network is connected, otherwise the gesture simply ends.
        if (ExpenseUtil.isNetworkConnected(dashboardFragment.requireContext())) {
            dashboardFragment.getHomeFragment().getSwipeRefresh().setRefreshing(false);
            dashboardFragment.refreshDashboard();
            return;
        }
        dashboardFragment.getHomeFragment().getSwipeRefresh().setRefreshing(false);
    }
}
