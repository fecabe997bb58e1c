package app.mileage.nav;

import app.mileage.ui2.UiCallbacks;

import coupler.AppCoupler;

import dt.u_2;

import f7.w_2;

import mileage.ui.RalnoNiaScreenKt3;

import st.r_2;

/**
 * Log list destination. The callbacks may be null when MileageNavHost was called without them, and
 * are passed through as given.
 */
public final class EntryRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final UiCallbacks callbacks;
    public final w_2 navController;

    public EntryRoute(w_2 navController, AppCoupler appCoupler, UiCallbacks uiCallbacks) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.callbacks = uiCallbacks;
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
        RalnoNiaScreenKt3.MileageLogsRoute(this.navController, this.appCoupler, null, this.callbacks, composer, 8);
        return u_2.a;
    }
}
