package app.mileage.nav;

import coupler.AppCoupler;

import dt.u_2;

import f7.w_2;

import mileage.ui.LogsScreen;

import st.r_2;

/**
 * Composable body for the logs destination; takes no route arguments from the back stack entry.
 */
public final class HomeRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final w_2 navController;

    public HomeRoute(w_2 navController, AppCoupler appCoupler) {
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
        // The leading 8 is the change flag value passed to the screen.
        LogsScreen.Content(8, this.navController, this.appCoupler, null, composer);
        return u_2.a;
    }
}
