/*
 * Two navigation callbacks in one class, chosen by actionId. With 0 the callback navigates to the
 * troubleshoot screen, and with any other value it calls o() on the controller.
 */
package app.mileage.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.mileage.nav.MileageNavGraphKt;

public final class NavigationActions implements functions.Function0 {
    public final int actionId;
    public final androidx.navigation.e_2 navController;

    public NavigationActions(androidx.navigation.e_2 navController, int i) {
        this.actionId = i;
        this.navController = navController;
    }

    @Override // functions.Function0
    public final Object invoke() {
        androidx.navigation.e_2 navController;
        switch (this.actionId) {
            case 0:
                navController = this.navController;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // The route is given by name, and null is passed as the argument-bearing route.
                MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "mileage_troubleshoot_screen", null);
                break;
            // Any actionId other than 0, negatives included, takes this branch.
            default:
                navController = this.navController;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.o();
                break;
        }
        return Unit.INSTANCE;
    }
}
