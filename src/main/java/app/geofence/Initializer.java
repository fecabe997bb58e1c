package app.geofence;

import app.card.ui.CardActionLambda;
import config.ConfigProvider;
import app.gps.DashboardFragment;
import app.binding.DashboardBinding;
import holder.InstanceHolder;
import location.FusedClientFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin Function0 whose variant chooses the produced value: 0 a fused location client, 1 a holder
 * built from a config, otherwise it hides the dashboard scroll view.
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
            case 0:
                UserLocationTracker userLocationTracker = (UserLocationTracker) this.target;
                Intrinsics.checkNotNullParameter(userLocationTracker, "this$0");
                return FusedClientFactory.createClient(userLocationTracker.context);
            case 1:
                ConfigProvider.Config config = (ConfigProvider.Config) ((CardActionLambda) this.target).invoke();
                return new InstanceHolder(config);
            default:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                DashboardBinding dashboardBinding = dashboardFragment.binding;
                if (dashboardBinding != null) {
                    // 8 is View.GONE, which hides the view without reserving layout space.
                    dashboardBinding.detailsBinding.scrollView.setVisibility(8);
                    return Unit.INSTANCE;
                }
                // Reaching here means the binding was not yet set; Kotlin's late-init error is
                // raised.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
        }
    }
}
