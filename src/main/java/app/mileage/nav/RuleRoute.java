package app.mileage.nav;

import android.os.BaseBundle;

import coupler.AppCoupler;

import dt.u_2;

import f7.w_2;

import st.r_2;

import app.mileage.ui.WorkHourScreenKt;

/**
 * Rule editor destination: reads rule_id from the entry's arguments.
 */
public final class RuleRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final w_2 navController;

    public RuleRoute(w_2 navController, AppCoupler appCoupler) {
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
        String string = bundle != null ? bundle.getString("rule_id") : null;
        // A missing bundle or key becomes an empty string, so the creation screen never receives
        // null for the rule id.
        if (string == null) {
            string = "";
        }
        WorkHourScreenKt.WorkHourCreationScreen(this.navController, string, this.appCoupler, null, composer, 8);
        return u_2.a;
    }
}
