package app.advancepayment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import advancepayment4.AdvancePaymentViewModel;

import kotlin.Unit;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import androidx.navigation.NavHostKt;

import kotlin.jvm.functions.Function0;

import androidx.hilt.navigation.compose.HiltViewModelKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelKt;

public final class AdvancePaymentScreenKt {
    /**
     * Creates its own navigation controller and a Hilt view model, then hosts the list and search
     * destinations.
     */
    public static final void AdvancePaymentScreen(boolean z, Function0<Unit> navHandler, Function0<Unit> backPress, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(navHandler, "navHandler");
        Intrinsics.checkNotNullParameter(backPress, "backPress");
        ComposerImpl restartComposer = composer.o(-123018267);
        int dirty = i;
        // Each argument takes a 3-bit field (masks 14, 112, 896); 4, 32 or 256 mark it changed and
        // 2, 16 or 128 mark it unchanged.
        if ((i & 14) == 0) {
            dirty = (restartComposer.c(z) ? 4 : 2) | i;
        }
        if ((i & 112) == 0) {
            dirty |= restartComposer.k(navHandler) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            dirty |= restartComposer.k(backPress) ? 256 : 128;
        }
        // If all three arguments are known unchanged and skipping is allowed, the whole body is
        // skipped.
        if ((dirty & 731) == 146 && restartComposer.r()) {
            restartComposer.v();
        } else {
            NavHostController navController = NavHostControllerKt.m(new Navigator[0], restartComposer);
            restartComposer.e(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.a(restartComposer);
            // Without a view model store owner in composition, no view model can be created, so
            // this fails at once.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            tr.b_2 factory = HiltViewModelKt.a(owner, restartComposer);
            restartComposer.e(1729797275);
            // Owners without a default factory use empty creation extras.
            CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.b;
            ViewModel viewModel = ViewModelKt.a(AdvancePaymentViewModel.class, owner, factory, defaultViewModelCreationExtras, restartComposer);
            // The two closes match the two groups opened above and must stay paired.
            restartComposer.U(false);
            restartComposer.U(false);
            AdvancePaymentViewModel advancePaymentViewModel = (AdvancePaymentViewModel) viewModel;
            NavHostKt.b(navController, "advance_payment_list", null, null, null, null, null, null, null, new AdvancePaymentNavGraphBuilder(advancePaymentViewModel, navController, z, navHandler, backPress), restartComposer, 8, 508);
        }
        RecomposeScopeImpl scope = restartComposer.W();
        if (scope != null) {
            // The original flags are stored, not the dirty ones, so the restart computes them
            // again.
            scope.d = new AdvancePaymentScreenContent(z, navHandler, backPress, i);
        }
    }
}
