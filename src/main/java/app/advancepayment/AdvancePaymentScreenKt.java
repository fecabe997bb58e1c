/*
 * Composable entry point for the advance payment flow. It creates a navigation controller, obtains
 * an AdvancePaymentViewModel through a Hilt factory from the current ViewModelStoreOwner, and
 * hosts the graph that AdvancePaymentNavGraphBuilder describes, starting at the list route. When
 * the restart group ends, it registers an AdvancePaymentScreenContent so Compose can rerun this
 * function alone with the same arguments.
 */
package app.advancepayment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import advancepayment4.AdvancePaymentViewModel;

import kotlin.Unit;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;

import androidx.hilt.navigation.compose.HiltViewModelKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class AdvancePaymentScreenKt {
    public static final void AdvancePaymentScreen(boolean z, Function0<Unit> navHandler, Function0<Unit> backPress, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(navHandler, "navHandler");
        Intrinsics.checkNotNullParameter(backPress, "backPress");
        Composer restartComposer = composer.startRestartGroup(-123018267);
        // dirty gathers bits for each parameter, with the higher bit meaning changed and the lower
        // meaning unchanged: 4/2 under mask 14 for z, 32/16 under 112 for navHandler, and 256/128
        // under 896 for backPress. A check runs only when the caller left that mask clear.
        int dirty = i;
        if ((i & 14) == 0) {
            dirty = (restartComposer.changed(z) ? 4 : 2) | i;
        }
        if ((i & 112) == 0) {
            dirty |= restartComposer.changedInstance(navHandler) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            dirty |= restartComposer.changedInstance(backPress) ? 256 : 128;
        }
        // 146 is 2+16+128, the unchanged bit of all three parameters, and 731 masks them together
        // with bits that must be clear. For example, a new backPress sets 256 instead of 128, the
        // masked value falls to 18, and the body runs.
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Remembered, so the same controller survives recomposition and is shared by the
            // NavHost and both routes.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], restartComposer, 0);
            restartComposer.startReplaceableGroup(1890788296);
            // Composing this outside any ViewModelStoreOwner fails with the IllegalStateException
            // below.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, restartComposer, 0);
            restartComposer.startReplaceableGroup(1729797275);
            CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // The null key selects the default key for the class, so repeated compositions under
            // the same owner get the same view model instance.
            ViewModel viewModel = ViewModelKt.viewModel(AdvancePaymentViewModel.class, owner, null, factory, defaultViewModelCreationExtras, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            AdvancePaymentViewModel advancePaymentViewModel = (AdvancePaymentViewModel) viewModel;
            NavHostKt.NavHost(navController, "advance_payment_list", null, null, null, null, null, null, null, null, new AdvancePaymentNavGraphBuilder(advancePaymentViewModel, navController, z, navHandler, backPress), restartComposer, 8, 0, 1020);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // When the scope is non-null, it replays this call with the original flags i rather than
        // dirty.
        if (scope != null) {
            scope.updateScope(new AdvancePaymentScreenContent(z, navHandler, backPress, i));
        }
    }
}
