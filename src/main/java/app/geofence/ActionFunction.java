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
 * Kotlin Function1 of the activity-transition removal: logs it against the LocationTracker target
 * (variant 0, the only one any caller passes).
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
            default:
                Void result = (Void) obj;
                LocationTracker locationTracker = (LocationTracker) this.target;
                Intrinsics.checkNotNullParameter(locationTracker, "this$0");
                Context context = locationTracker.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Only logs that activity transition removal succeeded; the Void argument is
                // ignored.
                ApplicationScope.launch(new AppendDebugLogLambda(context, null, "RemActTransition"));
                return Unit.INSTANCE;
        }
    }
}
