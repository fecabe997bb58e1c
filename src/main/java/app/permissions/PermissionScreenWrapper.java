/*
 * Composable lambda that calls EngagementRecord.PermissionScreen again with the navigation
 * controller, AppCoupler, finishOnBack flag and ResultCallback it captured, plus the composer it
 * receives. Before the call, changedFlags is combined with 1 and passed through
 * com.google.android.material.internal.e_2.c.
 */
package app.permissions;

import coupler.AppCoupler;
import up.ResultCallback;

public final class PermissionScreenWrapper implements st.p_2 {
    public final androidx.navigation.e_2 navController;
    public final AppCoupler appCoupler;
    public final boolean finishOnBack;
    public final ResultCallback viewModel;
    public final int changedFlags;

    public PermissionScreenWrapper(androidx.navigation.e_2 navController, AppCoupler appCoupler, boolean finishOnBack, ResultCallback viewModel, int changedFlags) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.finishOnBack = finishOnBack;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Number) obj2).intValue();
        AppCoupler appCoupler = this.appCoupler;
        // A null appCoupler fails this check before the screen is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        EngagementRecord.PermissionScreen(this.navController, appCoupler, this.finishOnBack, this.viewModel, composer, com.google.android.material.internal.e_2.c(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
