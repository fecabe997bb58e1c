/*
 * Recomposition lambda that calls AdvancePaymentListScreen again with the captured view model,
 * NavController, flag, drawer handler, back-press handler and an adjusted change mask.
 */
package zalvoZa;

import advancepayment4.AdvancePaymentViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ScreenWithDrawerLambda implements Function2 {
    public final AdvancePaymentViewModel viewModel;
    public final androidx.navigation.NavController navController;
    public final boolean flag;
    public final Function0 handleNavDrawer;
    public final Function0 handleBackPressed;
    public final int changedFlags;

    public ScreenWithDrawerLambda(AdvancePaymentViewModel viewModel, androidx.navigation.NavController navController, boolean flag, Function0 handleNavDrawer, Function0 handleBackPressed, int changedFlags) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.flag = flag;
        this.handleNavDrawer = handleNavDrawer;
        this.handleBackPressed = handleBackPressed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AdvancePaymentViewModel advancePaymentViewModel = this.viewModel;
        // The four captured references are null-checked in order: view model, controller, drawer
        // handler, back handler. The first null found is the one reported.
        Intrinsics.checkNotNullParameter(advancePaymentViewModel, "$viewModel");
        androidx.navigation.NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Function0 navDrawerHandler = this.handleNavDrawer;
        Intrinsics.checkNotNullParameter(navDrawerHandler, "$handleNavDrawer");
        Function0 backPressedHandler = this.handleBackPressed;
        Intrinsics.checkNotNullParameter(backPressedHandler, "$handleBackPressed");
        // ORs 1 into the saved mask before updateChangedFlags, so a mask of 8 is passed in as 9.
        // Only this one mask is forwarded.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The two handlers are forwarded unchanged, so whatever they do runs later inside the list
        // screen, not here.
        AdvancePaymentListScreenKt.AdvancePaymentListScreen(advancePaymentViewModel, navController, this.flag, navDrawerHandler, backPressedHandler, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
