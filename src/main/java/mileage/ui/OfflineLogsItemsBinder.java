/*
 * Holds the arguments of one RalnoNiaScreen call so the call can be replayed from a Composer
 * alone. On replay, the only value that changes is the flag word: its lowest bit is set and it
 * then passes through RecomposeFlags.updateChangedFlags.
 */
package mileage.ui;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.mileage.ui2.UiCallbacks;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.Composer;
import com.google.android.material.internal.RecomposeFlags;

/**
 * Restart lambda that re-invokes RalnoNiaScreen with the same arguments when its scope
 * recomposes.
 */
public final class OfflineLogsItemsBinder implements Function2 {
    public final NavHostController navController;
    public final AppCoupler appCoupler;
    public final RalnoNiaVM viewModel;
    public final UiCallbacks uiCallbacks;
    /**
     * These are the flags from the original call. They are never modified, so every replay derives
     * its flags from the same value.
     */
    public final int changedFlags;

    public OfflineLogsItemsBinder(NavHostController navController, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, UiCallbacks uiCallbacks, int i) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.viewModel = ralnoNiaVM;
        this.uiCallbacks = uiCallbacks;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AppCoupler appCoupler = this.appCoupler;
        // appCoupler is the only captured value checked here, and a null one throws before the
        // screen is called. The Integer argument is only checked to be non-null.
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        int c = RecomposeFlags.updateChangedFlags(changedFlags | 1);
        RalnoNiaScreenKt3.RalnoNiaScreen(navController, appCoupler, viewModel, uiCallbacks, composer, c);
        return Unit.INSTANCE;
    }
}
