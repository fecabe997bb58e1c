/*
 * Builds three composable lambdas, a top bar from RalnoNiaListContent, a snackbar host from
 * MapScreenContent and a body from MileageLogsContent2, and passes them to hc_2.b with nulls and
 * zeros in the other slots. The view model, paging items, nav controller, context, coupler and
 * isSnackbarShown state are handed to more than one lambda, so they share the same objects. When
 * the changed check fails and r() returns true, none are built and v() is called instead.
 */
package mileage.ui;

import android.content.Context;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import coupler.AppCoupler;
import app.mileage.ui2.UiCallbacks;
import u2.hc_2;
import u2.sd_2;
import app.ralnonia.RalnoNiaVM;

/**
 * Composable content that lays out the scaffold with its top bar, snackbar host and body.
 */
public final class MileageLogsScreenContent2 implements st.p_2 {
    public final RalnoNiaVM ralnoNiaVM;
    public final androidx.navigation.e_2 navController;
    public final androidx.paging.compose.d_2<RalnoNia> pagingItems;
    public final y2.l1_2 isSnackbarShown;
    public final UiCallbacks sheetController;
    public final Context context;
    public final AppCoupler appCoupler;
    public final sd_2 expenseLauncher;

    public MileageLogsScreenContent2(RalnoNiaVM ralnoNiaVM, androidx.navigation.e_2 navController, androidx.paging.compose.d_2 pagingItems, y2.l1_2 isSnackbarShown, UiCallbacks sheetController, Context context, AppCoupler appCoupler, sd_2 expenseLauncher) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.navController = navController;
        this.pagingItems = pagingItems;
        this.isSnackbarShown = isSnackbarShown;
        this.sheetController = sheetController;
        this.context = context;
        this.appCoupler = appCoupler;
        this.expenseLauncher = expenseLauncher;
    }

    @Override
    public final Object B(Object p0, Object p1) {
        y2.j_2 $composer = (y2.j_2) p0;
        int $changed = ((Number) p1).intValue();
        // Example: $changed 2 gives 2 & 11 = 2, so the lambdas are skipped only if r() is also
        // true; $changed 3 gives 3 and always builds them.
        if ((($changed & 11) != 2 || !$composer.r())) {
            // Each of the three lambdas is created with its own fixed int and true, so the three
            // ints here must differ.
            androidx.compose.runtime.internal.ComposableLambda topBar = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -179702267, true, new RalnoNiaListContent(this.ralnoNiaVM, this.navController, this.pagingItems, this.isSnackbarShown, this.sheetController, this.context, this.appCoupler));
            androidx.compose.runtime.internal.ComposableLambda snackbarHost = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 172954247, true, new MapScreenContent(this.expenseLauncher, this.isSnackbarShown));
            // topBar and snackbarHost go in the second and fourth positions, the body lambda in
            // the tenth, followed by $composer and the two ints.
            hc_2.b(null, topBar, null, snackbarHost, null, 0, 0L, 0L, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 2009155472, true, new MileageLogsContent2(this.ralnoNiaVM, this.pagingItems, this.context, this.appCoupler, this.isSnackbarShown, this.navController, this.expenseLauncher)), $composer, 805309488, 501);
        } else {
            $composer.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
