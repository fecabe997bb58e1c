package app.mileage.nav;

import android.os.BaseBundle;

import dt.u_2;

import f7.w_2;

import mileage.ui.RalnoNiaScreenKt2;

import st.r_2;

/**
 * Offline log destination: needs only the controller, not the coupler. It reads two optional ids.
 */
public final class OfflineRalnoNiaRoute implements r_2 {
    public final w_2 navController;

    public OfflineRalnoNiaRoute(w_2 navController) {
        this.navController = navController;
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
        // Both ids are read independently and either may be null; the screen receives both,
        // including when neither is present.
        String string = bundle != null ? bundle.getString("mileage_log_id") : null;
        BaseBundle bundle2 = backStackEntry.a();
        RalnoNiaScreenKt2.RalnoNiaScreen(this.navController, string, bundle2 != null ? bundle2.getString("offline_mileage_log_id") : null, null, composer, 8);
        return u_2.a;
    }
}
