package mileage.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coupler.AppCoupler;
import app.ralnonia.RalnoNiaVM;
import u2.hc_2;
import u2.sd_2;

/**
 * Composable screen for the mileage log list: a top search bar, a bottom sheet and a scaffold
 * holding the paged list, all driven by one view model.
 */
public final class RalnoNiaScreenKt {
    public static final void RalnoNiaScreen(final int i, final androidx.navigation.e_2 navController, final AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, y2.j_2 composer) {
        final RalnoNiaVM viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");
        y2.k_2 composerImpl = composer.o(-1029904186);
        // The appCoupler argument's change bits are only computed when the caller left them unset.
        if ((i & 0x70) == 0) {
            composerImpl.I(appCoupler);
        }
        composerImpl.p0();
        // Bit 1 of i means the caller supplied the view model; it is reused unless defaults must
        // be recomputed.
        if ((i & 1) != 0 && !composerImpl.b0()) {
            composerImpl.v();
            viewModel = ralnoNiaVM;
        } else {
            // Resolve the view model from the current ViewModelStoreOwner
            composerImpl.e(1890788296);
            androidx.lifecycle.a1_2 storeOwner = z6.a_2.a(composerImpl);
            // Without a store owner the view model cannot be scoped, so composition fails fast.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            tr.b_2 scope = v6.a_2.a(storeOwner, composerImpl);
            composerImpl.e(1729797275);
            // Owners that expose default creation extras pass them on; others get the empty
            // extras.
            y6.a_2 defaultViewModelCreationExtras = storeOwner instanceof androidx.lifecycle.i_2 ? ((androidx.lifecycle.i_2) storeOwner).getDefaultViewModelCreationExtras() : y6.a_2.a_3.b;
            androidx.lifecycle.v0_2 resolvedViewModel = z6.b_2.a(RalnoNiaVM.class, storeOwner, scope, defaultViewModelCreationExtras, composerImpl);
            composerImpl.U(false);
            composerImpl.U(false);
            viewModel = (RalnoNiaVM) resolvedViewModel;
        }
        composerImpl.V();
        final Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
        composerImpl.e(-1958069091);
        Object remembered = composerImpl.f();
        // The sheet state is created once and remembered, so recomposition keeps the same
        // instance.
        if (remembered == y2.j_2.a_2.a) {
            remembered = new sd_2();
            composerImpl.B(remembered);
        }
        final sd_2 sheetState = (sd_2) remembered;
        composerImpl.U(false);
        y2.l1_2 listState = x6.b_2.a(viewModel.listState, composerImpl);
        y2.l1_2 uiState = x6.b_2.a(viewModel.uiStateFlow, composerImpl);
        androidx.paging.compose.d_2 mileageLogs = androidx.paging.compose.g_2.a(viewModel.cachedPagedLogs, composerImpl);
        hc_2.b(null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 157236354, true, new SearchBarContent(viewModel, appCoupler, navController)), null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -1808750400, true, new RalnoNiaSheetContent(sheetState, uiState)), null, 0, 0L, 0L, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1113105175, true, new MileageDetailScaffold(mileageLogs, appCoupler, uiState, listState, viewModel, context, navController, sheetState)), composerImpl, 805309488, 501);
        y2.y1_2 recomposeScope = composerImpl.W();
        // The restart lambda re-invokes this screen with the same arguments when the scope is
        // recomposed.
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenTopBarContent(i, navController, appCoupler, viewModel);
        }
    }
}
