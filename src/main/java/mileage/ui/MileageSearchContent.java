/*
 * Calls the mileage logs screen composable again with the arguments captured when this object was
 * built, so the screen can be recomposed on its own. The invoke reads the composer from its first
 * argument and discards the int in its second. Everything else comes from fields set once in the
 * constructor.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import androidx.paging.compose.d_2;
import com.google.android.material.internal.e_2;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import coupler.AppCoupler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u2.sd_2;
import androidx.compose.runtime.Composer;

public final class MileageSearchContent implements Function2 {

    public final AppCoupler appCoupler;
    public final androidx.navigation.e_2 navController;

    public final RalnoNiaUiState uiState;
    public final RalnoNiaVM viewModel;
    public final d_2<RalnoNia> mileageLogs;

    public final boolean enabled;
    /**
     * These are the changed flags of the original call. Bit 0 is set before they are passed on;
     * for example, 4 becomes 5.
     */
    public final int changedFlags;
    /**
     * These are passed through unchanged as the screen's last argument.
     */
    public final int defaultFlags;

    /**
     * This shared state is passed to the screen as given, without any check.
     */
    public final sd_2 sharedState;

    public MileageSearchContent(RalnoNiaUiState uiState, d_2<RalnoNia> mileageLogs,
                                RalnoNiaVM viewModel, androidx.navigation.e_2 navController, AppCoupler appCoupler,
                                boolean enabled, sd_2 sharedState, int changedFlags,
                                int defaultFlags) {

        this.uiState = uiState;
        this.navController = navController;
        this.mileageLogs = mileageLogs;
        this.viewModel = viewModel;
        this.appCoupler = appCoupler;
        this.enabled = enabled;
        this.sharedState = sharedState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {

        final var composer = (Composer) o;
        ((Number) o2).intValue();

        // Only uiState, mileageLogs and appCoupler are checked, and a null among them throws
        // before the screen is entered. The view model, navigation controller and shared state are
        // passed through as they are.
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Intrinsics.checkNotNullParameter(mileageLogs, "$mileageLogs");
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");

        // The composer received by this call is passed on, not one captured earlier.
        RalnoNiaScreenKt3.MileageLogsScreen(uiState, mileageLogs, viewModel, navController, appCoupler,
                enabled, sharedState, composer, e_2.c(changedFlags | 1),
                defaultFlags);

        return Unit.INSTANCE;
    }
}
