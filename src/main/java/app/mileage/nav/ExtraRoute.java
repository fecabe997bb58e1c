package app.mileage.nav;

import coupler.AppCoupler;

import dt.u_2;

import f7.w_2;

import mileage.ui.RalnoNiaScreenKt;

import st.r_2;

/**
 * Destination with no arguments that shows RalnoNiaScreen from RalnoNiaScreenKt.
 */
public final class ExtraRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final w_2 navController;

    public ExtraRoute(w_2 navController, AppCoupler appCoupler) {
        this.navController = navController;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Object u(Object obj, Object obj2, Object obj3, Object obj4) {
        b2.r_2 scope = (b2.r_2) obj;
        androidx.navigation.d_2 backStackEntry = (androidx.navigation.d_2) obj2;
        y2.j_2 composer = (y2.j_2) obj3;
        ((Number) obj4).intValue();
        tt.l_2.g(scope, "$this$composable");
        tt.l_2.g(backStackEntry, "it");
        // In this overload the 8 comes first, ahead of the controller and coupler.
        RalnoNiaScreenKt.RalnoNiaScreen(8, this.navController, this.appCoupler, null, composer);
        return u_2.a;
    }
}
