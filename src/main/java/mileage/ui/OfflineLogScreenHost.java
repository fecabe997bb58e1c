/*
 * Restart callback that calls OfflineLogComposables.OfflineRalnoNiaItem again with the arguments
 * captured at creation. The incoming change mask is ignored. Instead, the stored flags are reused
 * with their lowest bit set and passed through updateChangedFlags.
 */
package mileage.ui;


import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class OfflineLogScreenHost implements Function2 {
    public final OfflineRalnoNiaEntity offlineRalnoNiaEntity;
    public final Modifier modifier;
    public final RalnoNiaVM viewModel;
    public final RalnoNiaUiState uiState;
    public final androidx.navigation.NavController navController;
    public final int flags;

    public OfflineLogScreenHost(OfflineRalnoNiaEntity offlineRalnoNiaEntity, Modifier modifier, RalnoNiaVM viewModel, RalnoNiaUiState uiState, androidx.navigation.NavController navController, int i) {
        this.offlineRalnoNiaEntity = offlineRalnoNiaEntity;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.navController = navController;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        OfflineRalnoNiaEntity offlineRalnoNiaEntity = this.offlineRalnoNiaEntity;
        // offlineRalnoNiaEntity and uiState are checked for null, while modifier, viewModel and
        // navController are passed on unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineRalnoNiaEntity, "$offlineRalnoNiaEntity");
        RalnoNiaVM viewModel = this.viewModel;
        RalnoNiaUiState uiState = this.uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        // navController must be a NavHostController here, or the cast throws ClassCastException.
        OfflineLogComposables.OfflineRalnoNiaItem(offlineRalnoNiaEntity, modifier, viewModel, uiState, (androidx.navigation.NavHostController) navController, composer, changed);

        return kotlin.Unit.INSTANCE;
    }
}
