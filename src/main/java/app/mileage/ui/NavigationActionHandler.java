/*
 * No-argument function that performs one of two actions on a NavController depending on kind. Kind
 * 0 pops the back stack. Any other kind calls MileageNavGraphKt.navigateToRouteUnlessCurrent with
 * the mileage troubleshoot route. A null controller makes either action a no-op, and Unit is
 * returned in every case.
 */
package app.mileage.ui;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.mileage.nav.MileageNavGraphKt;

public final class NavigationActionHandler implements Function0 {
    public final int kind;
    public final NavController navController;

    /**
     * The controller comes first and kind second here.
     */
    public NavigationActionHandler(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavController navController = this.navController;
                if (navController != null) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            default:
                NavController navController1 = this.navController;
                if (navController1 != null) {
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController1, "mileage_troubleshoot_screen", null);
                }
                return Unit.INSTANCE;
        }
    }
}
