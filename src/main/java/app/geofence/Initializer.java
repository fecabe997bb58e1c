package app.geofence;

import app.card.ui.CardActionLambda;
import app.gps.DashboardFragment;
import location.FusedClientFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin Function0 that produces the tracker's fused location client (the variant the tracker
 * constructs it with is 0, the only one any caller passes).
 */
public final class Initializer implements Function0 {
    // Selects which value this initializer produces.
    public final int variant;

    public final Object target;

    public Initializer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                UserLocationTracker userLocationTracker = (UserLocationTracker) this.target;
                Intrinsics.checkNotNullParameter(userLocationTracker, "this$0");
                return FusedClientFactory.createClient(userLocationTracker.getContext());
        }
    }
}
