/*
 * Calls the offline mileage logs screen composable with a navigation controller, a coupler, a view
 * model and flags fixed at construction. The int that arrives with the composer is ignored. The
 * controller is stored as a NavController but cast to NavHostController on every call, so a plain
 * NavController makes the call throw ClassCastException.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.RecomposeScopeImplKt;
import coupler.AppCoupler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Recomposes the offline mileage logs screen with the arguments it captured.
 */
public final class ScreenLauncherContent implements Function2 {

    public final AppCoupler appCoupler;
    public final androidx.navigation.NavController navController;
    public final RalnoNiaVM viewModel;
    /**
     * These are the changed flags of the original call. Bit 0 is set before use; for example, 2
     * becomes 3.
     */
    public final int flags;

    public ScreenLauncherContent(int flags, androidx.navigation.NavController navController, AppCoupler appCoupler,
                                 RalnoNiaVM viewModel) {

        this.navController = navController;
        this.viewModel = viewModel;
        this.appCoupler = appCoupler;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o2) {

        final var composer = (Composer) o;
        ((Number) o2).intValue();

        // Only the coupler is checked here, and a null one throws before the screen is entered.
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");

        OfflineLogComposables.OfflineMileageLogsScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (androidx.navigation.NavHostController) navController, appCoupler,
                viewModel, composer);

        return Unit.INSTANCE;
    }
}
