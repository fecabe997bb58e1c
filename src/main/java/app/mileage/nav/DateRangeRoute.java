package app.mileage.nav;

import android.os.BaseBundle;

import coupler.AppCoupler;

import app.datefilter.DateFilterComponents;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Date range destination: reads optional from_date and to_date arguments and passes the coupler's
 * current filter value along.
 */
public final class DateRangeRoute implements r_2 {
    public final AppCoupler appCoupler;
    public final w_2 navController;

    public DateRangeRoute(w_2 navController, AppCoupler appCoupler) {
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
        // Each argument may be null, either because the entry has no bundle or because the key is
        // absent; both reach the screen as null.
        BaseBundle bundle = backStackEntry.a();
        String string = bundle != null ? bundle.getString("from_date") : null;
        BaseBundle bundle2 = backStackEntry.a();
        DateFilterComponents.DateFilterSection(this.navController, string, bundle2 != null ? bundle2.getString("to_date") : null, null, this.appCoupler.getDateFilterValue(), composer, 8);
        return u_2.a;
    }
}
