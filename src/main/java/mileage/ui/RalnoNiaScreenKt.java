/*
 * Composable entry that first settles the view model: either the one passed in, or one created
 * through Hilt for the current ViewModelStoreOwner. It then remembers a snackbar host and collects
 * the cached paged logs and UI state. These go to three composable slots of Scaffolds.Scaffold,
 * built from SearchBarContent, RalnoNiaSheetContent and MileageDetailScaffold. After the group
 * ends, it registers a ScreenTopBarContent as the restart callback.
 */
package mileage.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coupler.AppCoupler;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class RalnoNiaScreenKt {
    /**
     * i is the caller's change mask, and the ralnoNiaVM argument is used only when that mask says
     * the defaults are already settled.
     */
    public static final void RalnoNiaScreen(final int i, final androidx.navigation.NavController navController, final AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, Composer composer) {
        final RalnoNiaVM viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");
        Composer composerImpl = composer.startRestartGroup(-1029904186);
        // Mask 0x70 holds the change bits for appCoupler. When they are zero, the composer records
        // appCoupler, and the boolean result is discarded.
        if ((i & 0x70) == 0) {
            composerImpl.changed(appCoupler);
        }
        composerImpl.startDefaults();
        // When bit 1 of i is set and the defaults are still valid, the defaults block is skipped
        // and the given ralnoNiaVM is kept.
        if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            viewModel = ralnoNiaVM;
        } else {
            // Resolve the view model from the current ViewModelStoreOwner
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // The Hilt factory plus the owner's default creation extras (or empty extras when the
            // owner has none) produce the RalnoNiaVM. The same owner returns the same instance
            // across recompositions.
            ViewModelProvider.Factory scope = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 0);
            composerImpl.startReplaceableGroup(1729797275);
            CreationExtras defaultViewModelCreationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel resolvedViewModel = ViewModelKt.viewModel(RalnoNiaVM.class, storeOwner, null, scope, defaultViewModelCreationExtras, composerImpl, 0, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            viewModel = (RalnoNiaVM) resolvedViewModel;
        }
        composerImpl.endDefaults();
        final Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composerImpl.startReplaceableGroup(-1958069091);
        Object remembered = composerImpl.rememberedValue();
        // The snackbar host is created only on the first composition at this position and reused
        // afterwards, so its state survives recomposition.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new SnackbarHostState();
            composerImpl.updateRememberedValue(remembered);
        }
        final SnackbarHostState sheetState = (SnackbarHostState) remembered;
        composerImpl.endReplaceableGroup();
        // listState holds the collected cached paged logs, not a LazyListState, and both it and
        // uiState are handed to MileageDetailScaffold.
        MutableState listState = (MutableState) androidx.compose.runtime.SnapshotStateKt.collectAsState(viewModel.getCachedPagedLogs(), null, composerImpl, 0, 1);
        MutableState uiState = (MutableState) androidx.compose.runtime.SnapshotStateKt.collectAsState(viewModel.uiStateFlow, null, composerImpl, 0, 1);
        androidx.paging.compose.LazyPagingItems mileageLogs = androidx.paging.compose.LazyPagingItemsKt.collectAsLazyPagingItems(viewModel.getCachedPagedLogs(), null, composerImpl, 8, 1);
        // The lambdas capture the values resolved above, so the sheet slot and the content slot
        // share the same SnackbarHostState and uiState.
        app.material.Scaffolds.Scaffold(null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 157236354, true, new SearchBarContent(viewModel, appCoupler, (androidx.navigation.NavHostController) navController)), null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -1808750400, true, new RalnoNiaSheetContent(sheetState, uiState)), null, 0, 0L, 0L, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1113105175, true, new MileageDetailScaffold(mileageLogs, appCoupler, uiState, listState, viewModel, context, navController, sheetState)), composerImpl, 805309488, 501);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart callback captures the resolved viewModel, not the ralnoNiaVM argument,
            // together with the original mask i.
            recomposeScope.updateScope(new ScreenTopBarContent(i, navController, appCoupler, viewModel));
        }
    }
}
