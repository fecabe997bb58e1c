/*
 * Draws the body of the mileage log list: a pull-to-refresh container padded by contentPadding,
 * whose refreshing state comes from the paging items. Its content is RalnoNiaListContent3, built
 * from the same captured items, view model, navigation objects, coupler and uiState. The negated
 * multi-select flag from uiState is passed as the container's third argument.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import u2.sd_2;

public final class MileageLogsScreenContent implements st.p_2 {
    public final h2.t1_2 contentPadding;
    public final androidx.paging.compose.d_2<RalnoNia> mileageLogs;
    public final y2.l1_2 uiState;
    public final app.ralnonia.RalnoNiaVM viewModel;
    public final androidx.navigation.e_2 navController;
    public final coupler.AppCoupler appCoupler;
    public final sd_2 navigationHandler;

    public MileageLogsScreenContent(h2.t1_2 contentPadding, androidx.paging.compose.d_2 mileageLogs, y2.l1_2 uiState, app.ralnonia.RalnoNiaVM viewModel, androidx.navigation.e_2 navController, coupler.AppCoupler appCoupler, sd_2 navigationHandler) {
        this.contentPadding = contentPadding;
        this.mileageLogs = mileageLogs;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.navigationHandler = navigationHandler;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        int intValue = ((Number) obj2).intValue();
        int i = intValue & 11;
        boolean refreshing = false;
        // Nothing new is emitted when the bits masked by 11 equal 2 and composer.r() is true;
        // intValue 2 qualifies, 3 does not.
        if (i == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.e(androidx.compose.ui.g_2.a_2.r, contentPadding);
            // refreshing becomes true only when mileageLogs.e().a is an h7.i0_2.b_2 instance; any
            // other value leaves it false.
            if (mileageLogs.e().a instanceof h7.i0_2.b_2) {
                refreshing = true;
            }
            // A new MileageLogsListAction(0, mileageLogs) is built on every pass and handed to the
            // container as its onRefresh callback.
            MileageLogsListAction onRefresh = new MileageLogsListAction(0, mileageLogs);
            y2.l1_2 state = uiState;
            app.ui.components.CustomPullToRefreshKt.CustomPullToRefresh(modifier, refreshing, !(((app.ralnonia.RalnoNiaUiState) state.getValue()).isMultiSelectEnabled), onRefresh, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 753901417, true, new RalnoNiaListContent3(this.mileageLogs, this.viewModel, this.navController, this.appCoupler, this.navigationHandler, this.uiState)), composer, 24576, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
