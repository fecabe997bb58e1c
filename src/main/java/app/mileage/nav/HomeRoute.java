package app.mileage.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import coupler.AppCoupler;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import mileage.ui.OfflineLogComposables;

/**
 * Composable body for the offline (sync) logs destination; takes no route arguments from the back stack entry.
 */
public final class HomeRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    public final NavHostController navController;

    public HomeRoute(NavHostController navController, AppCoupler appCoupler) {
        this.navController = navController;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // The leading 8 is the change flag value passed to the screen; a null view model is the
        // screen's own.
        OfflineLogComposables.OfflineMileageLogsScreen(8, this.navController, this.appCoupler, null, composer);
        return Unit.INSTANCE;
    }
}
