/*
 * Calls RalnoNiaScreenKt3.TrackingPausedBanner again with the arguments captured when this object
 * was built, using the composer it is given. The change flags passed on do not come from the call;
 * they are computed from the stored changed value, with bit 1 set, through e_2.c.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class MileageLogsScreenWrapper implements Function2 {
    public final RalnoNiaVM ralnoNiaVM;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final androidx.navigation.NavController navController;
    public final RalnoNiaUiState uiState;
    public final AppCoupler appCoupler;
    public final boolean showDetails;
    public final int changed;

    public MileageLogsScreenWrapper(RalnoNiaVM ralnoNiaVM, boolean isLoading, boolean isEnabled, androidx.navigation.NavController navController, RalnoNiaUiState uiState, AppCoupler appCoupler, boolean showDetails, int changed) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.navController = navController;
        this.uiState = uiState;
        this.appCoupler = appCoupler;
        this.showDetails = showDetails;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        RalnoNiaUiState uiState = this.uiState;
        // uiState and appCoupler must be non-null before the banner is drawn again; a null one
        // fails here, before the banner call.
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        // Bit 1 is ORed into the stored flags before they are passed to e_2.c; for example, a
        // stored 0 becomes 1 and a stored 6 becomes 7.
        int changedFlags = com.google.android.material.internal.e_2.c(this.changed | 1);
        RalnoNiaScreenKt3.TrackingPausedBanner(ralnoNiaVM, this.isLoading, this.isEnabled, this.navController, uiState, appCoupler, this.showDetails, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
