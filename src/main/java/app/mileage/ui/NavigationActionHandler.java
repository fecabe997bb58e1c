package app.mileage.ui;

import androidx.navigation.e_2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.mileage.nav.MileageNavGraphKt;

/**
 * Shared no-argument action; kind 0 pops the back stack, any other kind opens the troubleshoot
 * screen.
 */
public final class NavigationActionHandler implements Function0 {
    public final int kind;
    public final e_2 navController;

    public NavigationActionHandler(e_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                e_2 navController = this.navController;
                // A null controller makes the action a no-op instead of failing.
                if (navController != null) {
                    navController.p();
                }
                return Unit.a;
            default:
                e_2 navController1 = this.navController;
                if (navController1 != null) {
                    // Navigation is skipped when the troubleshoot screen is already the current
                    // route.
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController1, "mileage_troubleshoot_screen", null);
                }
                return Unit.a;
        }
    }
}
