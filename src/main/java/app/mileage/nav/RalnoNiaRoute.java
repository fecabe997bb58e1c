package app.mileage.nav;

import android.os.BaseBundle;

import coupler.AppCoupler;

import dt.u_2;

import f7.w_2;

import mileage.ui.RalnoNiaComposables;

import st.r_2;

/**
 * Single mileage log destination: mileage_log_id is optional, so the screen must accept null.
 */
public final class RalnoNiaRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final w_2 navController;

    public RalnoNiaRoute(w_2 navController, AppCoupler appCoupler) {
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
        BaseBundle bundle = backStackEntry.a();
        // The id is null when the entry has no arguments bundle or the key was not supplied.
        RalnoNiaComposables.RalnoNiaScreen(this.navController, bundle != null ? bundle.getString("mileage_log_id") : null, this.appCoupler, null, composer, 8);
        return u_2.a;
    }
}
