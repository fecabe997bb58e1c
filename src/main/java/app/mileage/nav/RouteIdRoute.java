package app.mileage.nav;

import coupler.AppCoupler;

import dt.u_2;

import f7.w_2;

import st.r_2;

import app.mileage.ui.MileageScreensKt;

/**
 * Destination that passes the route string fixed at construction, not one read from the back stack
 * entry.
 */
public final class RouteIdRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final w_2 navController;
    public final String route;

    /**
     * The route is captured once, so every composition of this destination receives the same
     * string.
     */
    public RouteIdRoute(AppCoupler appCoupler, w_2 navController, String str) {
        this.appCoupler = appCoupler;
        this.navController = navController;
        this.route = str;
    }

    @Override
    public final Object u(Object obj, Object obj2, Object obj3, Object obj4) {
        b2.r_2 scope = (b2.r_2) obj;
        androidx.navigation.d_2 backStackEntry = (androidx.navigation.d_2) obj2;
        y2.j_2 composer = (y2.j_2) obj3;
        ((Number) obj4).intValue();
        tt.l_2.g(scope, "$this$composable");
        tt.l_2.g(backStackEntry, "it");
        MileageScreensKt.MileageScreen(this.appCoupler, this.navController, this.route, null, composer, 64);
        return u_2.a;
    }
}
