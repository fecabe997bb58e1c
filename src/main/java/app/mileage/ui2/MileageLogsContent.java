/*
 * Compose content that shows the mileage navigation host at the "mileage_logs_screen" route,
 * passing the fragment's coupler and host activity. It skips the group when Compose allows it to.
 */
package app.mileage.ui2;

import kotlin.jvm.internal.Intrinsics;

import app.mileage.nav.MileageNavGraphKt;

import coupler.AppCoupler;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class MileageLogsContent implements Function2 {
    public final MileageLogsFragment fragment;

    public MileageLogsContent(MileageLogsFragment mileageLogsFragment) {
        this.fragment = mileageLogsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips re-running the body only when the changed flags say so and the composer permits
        // skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MileageLogsFragment fragment = this.fragment;
            AppCoupler mileageCoupler = fragment.mileageCoupler;
            // The coupler must be set before composition. Otherwise this throws, naming
            // "libraryMTCoupler".
            if (mileageCoupler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("libraryMTCoupler");
                throw null;
            }
            MileageNavGraphKt.MileageNavHost("mileage_logs_screen", mileageCoupler, false, fragment.mainActivity, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
