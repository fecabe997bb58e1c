package app.geofence;

import android.content.Context;

import concurrency.ApplicationScope;
import app.gps.DashboardFragment;
import mileage.tracking.AppendDebugLogLambda;
import app.di2.StringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin Function1 shared by two lambdas; variant 0 expects a LocationTracker target and any other
 * value a DashboardFragment.
 */
public final class ActionFunction implements Function1 {
    // Selects which captured object this function acts on.
    public final int variant;

    public final Object target;

    public ActionFunction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Void result = (Void) obj;
                LocationTracker locationTracker = (LocationTracker) this.target;
                Intrinsics.checkNotNullParameter(locationTracker, "this$0");
                Context context = locationTracker.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Only logs that activity transition removal succeeded; the Void argument is
                // ignored.
                ApplicationScope.launch(new AppendDebugLogLambda(context, null, "RemActTransition"));
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Other strings are ignored. After showing the banner the value is reset to empty,
                // so the same dismissal is not handled twice when it is re-delivered.
                if (Intrinsics.areEqual(str, "notification_bottom_sheet_permission_dismissed")) {
                    dashboardFragment.showNotificationPermissionBanner();
                    ((StringViewModel) dashboardFragment.viewModelLazy.getValue()).valueLiveData.setValue("");
                }
                return Unit.INSTANCE;
        }
    }
}
