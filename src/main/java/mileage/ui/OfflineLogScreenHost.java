package mileage.ui;

import androidx.compose.ui.g_2;

import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

/**
 * Restart lambda that re-invokes the offline log screen with its captured arguments.
 */
public final class OfflineLogScreenHost implements st.p_2 {
    public final OfflineRalnoNiaEntity offlineRalnoNiaEntity;
    public final g_2 modifier;
    public final RalnoNiaVM viewModel;
    public final RalnoNiaUiState uiState;
    public final androidx.navigation.e_2 navController;
    public final int flags;

    public OfflineLogScreenHost(OfflineRalnoNiaEntity offlineRalnoNiaEntity, g_2 modifier, RalnoNiaVM viewModel, RalnoNiaUiState uiState, androidx.navigation.e_2 navController, int i) {
        this.offlineRalnoNiaEntity = offlineRalnoNiaEntity;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.navController = navController;
        this.flags = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).getClass();

        OfflineRalnoNiaEntity offlineRalnoNiaEntity = this.offlineRalnoNiaEntity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineRalnoNiaEntity, "$offlineRalnoNiaEntity");
        RalnoNiaVM viewModel = this.viewModel;
        RalnoNiaUiState uiState = this.uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        // Bit 1 is forced on so the recomposed call always treats its arguments as already
        // decided.
        int changed = com.google.android.material.internal.e_2.c(flags | 1);

        AttachmentSectionBinding.OfflineLogScreen(offlineRalnoNiaEntity, modifier, viewModel, uiState, navController, composer, changed);

        return kotlin.Unit.INSTANCE;
    }
}
