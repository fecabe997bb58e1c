package app.mileage.nav;

import coupler.AppCoupler;

import dt.u_2;

import f7.w_2;

import permissions.PermissionScreens;

import st.r_2;

/**
 * Permission destination. The enabled flag is fixed at graph construction and defaults to false in
 * MileageNavHost.
 */
public final class EditableRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final boolean enabled;
    public final w_2 navController;

    public EditableRoute(w_2 navController, AppCoupler appCoupler, boolean bl) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.enabled = bl;
    }

    @Override
    public final Object u(Object obj, Object obj2, Object obj3, Object obj4) {
        b2.r_2 scope = (b2.r_2) obj;
        androidx.navigation.d_2 backStackEntry = (androidx.navigation.d_2) obj2;
        y2.j_2 composer = (y2.j_2) obj3;
        ((Number) obj4).intValue();
        tt.l_2.g(scope, "$this$composable");
        tt.l_2.g(backStackEntry, "it");
        // Because the flag is captured here, later values of enabled reach this screen only if the
        // graph is built again.
        PermissionScreens.PermissionScreen(this.navController, this.appCoupler, this.enabled, null, composer, 8);
        return u_2.a;
    }
}
