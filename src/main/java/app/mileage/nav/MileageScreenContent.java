/*
 * Restartable composable body for the mileage navigation host. It captures the route, coupler,
 * enabled flag, UI callbacks and two flag words, and each invocation re-calls MileageNavHost with
 * them on the supplied Composer. The second argument is an Integer that is only checked for null
 * and otherwise ignored.
 */
package app.mileage.nav;

import androidx.compose.runtime.Composer;

import app.mileage.ui2.UiCallbacks;

import coupler.AppCoupler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MileageScreenContent implements Function2 {
    public final String route;
    public final AppCoupler appCoupler;
    public final boolean enabled;
    public final UiCallbacks viewModel;
    public final int flags;
    public final int flags2;

    public MileageScreenContent(String route, AppCoupler appCoupler, boolean enabled, UiCallbacks viewModel, int flags, int flags2) {
        this.route = route;
        this.appCoupler = appCoupler;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.route;
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        // Sets the lowest bit of the stored flags before updateChangedFlags adjusts them, so 6
        // becomes 7; flags2 is passed through unchanged.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        UiCallbacks uiCallbacks = this.viewModel;
        int i = this.flags2;
        MileageNavGraphKt.MileageNavHost(str, appCoupler, this.enabled, uiCallbacks, composer, flags, i);
        return Unit.INSTANCE;
    }
}
