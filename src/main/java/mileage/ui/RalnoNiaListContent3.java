/*
 * Two-argument content block that renders MileageLogsScreen from stored paging items, the view
 * model, the navigation controller, AppCoupler and callbacks. It reads the current RalnoNiaUiState
 * from uiState on each invocation, so later state changes reach the screen.
 */
package mileage.ui;

import coupler.AppCoupler;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import u2.sd_2;

public final class RalnoNiaListContent3 implements st.p_2 {
    public final androidx.paging.compose.d_2<RalnoNia> pagingItems;
    public final RalnoNiaVM viewModel;
    public final androidx.navigation.e_2 navController;
    public final AppCoupler actions;
    public final sd_2 callbacks;
    public final y2.l1_2 uiState;

    public RalnoNiaListContent3(androidx.paging.compose.d_2 pagingItems, RalnoNiaVM ralnoNiaVM, androidx.navigation.e_2 navController, AppCoupler appCoupler, sd_2 callbacks, y2.l1_2 mutableState) {
        this.pagingItems = pagingItems;
        this.viewModel = ralnoNiaVM;
        this.navController = navController;
        this.actions = appCoupler;
        this.callbacks = callbacks;
        this.uiState = mutableState;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // The screen call is bypassed through composer.v() only when the flags masked by 11 equal
        // 2 and composer.r() is true. Example: flags 2 or 6 can bypass, and flags 3 or 0 always
        // render. The false argument and the trailing numbers are fixed values.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            RalnoNiaScreenKt3.MileageLogsScreen((RalnoNiaUiState) uiState.getValue(), pagingItems, viewModel, navController, actions, false, callbacks, composer, 1577544, 32);
        }
        return kotlin.Unit.INSTANCE;
    }
}
