/*
 * Supplies the composable body for the work hour creation destination: invoke reads an optional
 * "rule_id" argument from the back stack entry and passes it, with the stored NavHostController
 * and AppCoupler, to WorkHourScreenKt.WorkHourCreationScreen.
 */
package app.mileage.nav;

import android.os.BaseBundle;

import coupler.AppCoupler;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.mileage.ui.WorkHourScreenKt;

public final class RuleRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    public final NavHostController navController;

    public RuleRoute(NavHostController navController, AppCoupler appCoupler) {
        this.navController = navController;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        BaseBundle bundle = backStackEntry.getArguments();
        String string = bundle != null ? bundle.getString("rule_id") : null;
        // Unlike the other argument-reading routes, a missing rule id is replaced with an empty
        // string, so the screen always receives a non-null value; for example, an entry with no
        // arguments bundle yields "" here.
        if (string == null) {
            string = "";
        }
        WorkHourScreenKt.WorkHourCreationScreen(this.navController, string, this.appCoupler, null, composer, 8);
        return Unit.INSTANCE;
    }
}
