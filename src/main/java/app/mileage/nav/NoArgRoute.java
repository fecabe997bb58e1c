package app.mileage.nav;

import coupler.AppCoupler;

import dt.u_2;

import f7.w_2;

import st.r_2;

import app.mileage.ui.WorkHourScreens;

/**
 * Schedule destination: reads no arguments from the entry and only needs the controller and
 * coupler.
 */
public final class NoArgRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final w_2 navController;

    public NoArgRoute(w_2 navController, AppCoupler appCoupler) {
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
        // The 8 is the change flag value passed through to the screen.
        WorkHourScreens.ScheduleScreen(this.navController, this.appCoupler, null, composer, 8);
        return u_2.a;
    }
}
