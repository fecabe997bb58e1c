/*
 * Back-button handler for screens inside a navigation graph. It compares the current back stack
 * entry's route with the stored route, then either finishes the hosting activity or pops the nav
 * controller's back stack. MileagePreferencesScreen builds one for its top bar.
 */
package app.mileage.ui;

import android.app.Activity;
import android.content.Context;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mileage.tracking.TrackingUtilKt;

public final class NavigateBackAction implements Function0 {
    public final Context context;
    public final NavController navController;
    public final String route;

    public NavigateBackAction(NavController navController, String str, Context context) {
        this.navController = navController;
        this.route = str;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        String str = this.route;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
        // On the start destination, back closes the hosting activity instead of popping.
        if (Intrinsics.areEqual(currentBackStackEntry != null ? currentBackStackEntry.getDestination().getRoute() : null, str)) {
            Activity findActivity = TrackingUtilKt.findActivity(context);
            // When findActivity returns null, the handler does nothing at all, neither finishing
            // nor popping.
            if (findActivity != null) {
                findActivity.finish();
            }
        } else {
            navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
