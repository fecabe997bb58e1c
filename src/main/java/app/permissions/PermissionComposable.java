/*
 * Restart lambda that reruns AppConfig.Content with the captured actions and view model when
 * Compose recomposes this scope. It takes the Composer from p0, ignores p1, and passes the saved
 * flags with bit 0 set, for example 6 becoming 7, before conversion.
 */
package app.permissions;

import app.mileage.ui.DowngradePlanAction;
import app.mileage.ui.HideSheetAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class PermissionComposable implements Function2 {
    public final HideSheetAction $actions;
    public final DowngradePlanAction $viewModel_DowngradePlanComposableS1;
    /**
     * Used only as the flag value for the restarted call.
     */
    public final int $viewState;

    public PermissionComposable(HideSheetAction hideSheetAction, DowngradePlanAction downgradePlanAction, int i) {
        this.$actions = hideSheetAction;
        this.$viewModel_DowngradePlanComposableS1 = downgradePlanAction;
        this.$viewState = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Re-invokes the composable with the "changed" flags forced on.
        int updateChangedFlags = com.google.android.material.internal.e_2.c(this.$viewState | 1);
        AppConfig.Content(this.$actions, this.$viewModel_DowngradePlanComposableS1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
