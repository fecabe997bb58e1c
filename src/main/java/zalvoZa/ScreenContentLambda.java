/*
 * Recomposition lambda that calls AdvancePaymentSearchScreen again with the captured view model,
 * NavController, flag and change mask.
 */
package zalvoZa;

import advancepayment4.AdvancePaymentViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final AdvancePaymentViewModel viewModel;
    public final NavController navController;
    public final boolean flag;
    public final int changedFlags;

    public ScreenContentLambda(AdvancePaymentViewModel viewModel, NavController navController, boolean flag, int changedFlags) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AdvancePaymentViewModel advancePaymentViewModel = this.viewModel;
        // Both captured references are checked for null before the screen is called, so a missing
        // view model or controller fails here rather than inside the composable.
        Intrinsics.checkNotNullParameter(advancePaymentViewModel, "$viewModel");
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        // Sets bit 0 of the saved mask, so 2 becomes 3, then lets updateChangedFlags adjust the
        // result.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AdvancePaymentListScreenKt.AdvancePaymentSearchScreen(advancePaymentViewModel, navController, this.flag, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
