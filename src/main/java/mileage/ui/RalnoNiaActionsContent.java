/*
 * Restart callback that calls RalnoNiaComposables.RalnoNiaDetails again with the values captured
 * when it was built. These are the log, navigation controller, app coupler, view model, UI state,
 * two activity-result launchers and modifier. The change mask passed to invoke is only
 * null-checked. The stored flags, with the lowest bit set and passed through e_2.c, are sent in
 * its place.
 */
package mileage.ui;


import coupler.AppCoupler;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class RalnoNiaActionsContent implements kotlin.jvm.functions.Function2 {
    public final RalnoNia ralnoNia;
    public final RalnoNiaUiState uiState;
    public final RalnoNiaVM ralnoNiaVm;
    public final androidx.navigation.NavController navController;
    public final int flags;
    public final AppCoupler appCoupler;
    /**
     * The two launchers share a type, so callers must pass viewExpLauncher before
     * recordExpLauncher. Swapping them still compiles but puts each launcher in the other's slot.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher recordExpLauncher;
    public final androidx.activity.compose.ManagedActivityResultLauncher viewExpLauncher;
    public final androidx.compose.ui.Modifier modifier;

    public RalnoNiaActionsContent(RalnoNia ralnoNia, androidx.navigation.NavController navController, AppCoupler appCoupler,
                                    RalnoNiaVM ralnoNiaVm,
                                    RalnoNiaUiState uiState,
                                    androidx.activity.compose.ManagedActivityResultLauncher viewExpLauncher,
                                    androidx.activity.compose.ManagedActivityResultLauncher recordExpLauncher,
                                    androidx.compose.ui.Modifier modifier, int flags) {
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
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();

        RalnoNia ralnoNia = this.ralnoNia;
        // ralnoNia, appCoupler, uiState and both launchers are checked for null before the call.
        // navController, ralnoNiaVm and modifier are not, so a null one reaches RalnoNiaDetails as
        // is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        AppCoupler appCoupler = this.appCoupler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        RalnoNiaVM ralnoNiaVm = this.ralnoNiaVm;
        RalnoNiaUiState uiState = this.uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        androidx.activity.compose.ManagedActivityResultLauncher viewExpLauncher = this.viewExpLauncher;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewExpLauncher, "$viewExpLauncher");
        androidx.activity.compose.ManagedActivityResultLauncher recordExpLauncher = this.recordExpLauncher;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordExpLauncher, "$recordExpLauncher");

        // flags is the mask from the original call, and setting its lowest bit before e_2.c is the
        // only change made to it.
        int changed = com.google.android.material.internal.e_2.c(flags | 1);

        // Arguments go out in the constructor's order, with the composer and the adjusted mask
        // last.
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
