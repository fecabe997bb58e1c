package mileage.ui;

import androidx.compose.ui.g_2;

import coupler.AppCoupler;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

/**
 * Restart lambda that recomposes the mileage log details with the captured arguments.
 */
public final class RalnoNiaActionsContent implements st.p_2 {
    public final RalnoNia ralnoNia;
    public final RalnoNiaUiState uiState;
    public final RalnoNiaVM ralnoNiaVm;
    public final androidx.navigation.e_2 navController;
    public final int flags;
    public final AppCoupler appCoupler;
    public final b0.k_2 recordExpLauncher;
    public final b0.k_2 viewExpLauncher;
    public final g_2 modifier;

    public RalnoNiaActionsContent(RalnoNia ralnoNia, androidx.navigation.e_2 navController, AppCoupler appCoupler,
                                    RalnoNiaVM ralnoNiaVm,
                                    RalnoNiaUiState uiState,
                                    b0.k_2 viewExpLauncher,
                                    b0.k_2 recordExpLauncher,
                                    g_2 modifier, int flags) {
        this.ralnoNia = ralnoNia;
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.ralnoNiaVm = ralnoNiaVm;
        this.uiState = uiState;
        this.viewExpLauncher = viewExpLauncher;
        this.recordExpLauncher = recordExpLauncher;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).getClass();

        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        AppCoupler appCoupler = this.appCoupler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        RalnoNiaVM ralnoNiaVm = this.ralnoNiaVm;
        RalnoNiaUiState uiState = this.uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        b0.k_2 viewExpLauncher = this.viewExpLauncher;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewExpLauncher, "$viewExpLauncher");
        b0.k_2 recordExpLauncher = this.recordExpLauncher;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordExpLauncher, "$recordExpLauncher");

        // Bit 1 is set so defaults are not recomputed on restart.
        int changed = com.google.android.material.internal.e_2.c(flags | 1);

        RalnoNiaComposables.RalnoNiaDetails(
                ralnoNia,
                navController,
                appCoupler,
                ralnoNiaVm,
                uiState,
                viewExpLauncher,
                recordExpLauncher,
                modifier,
                composer,
                changed
        );

        return kotlin.Unit.INSTANCE;
    }
}
