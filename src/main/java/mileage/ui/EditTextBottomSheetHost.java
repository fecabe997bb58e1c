package mileage.ui;

import java.util.List;

/**
 * Scaffold content lambda that wraps the log list in the shared loading and error screen.
 */
public final class EditTextBottomSheetHost implements st.q_2 {
    public final coupler.AppCoupler appCoupler;
    public final y2.l1_2 uiState;
    public final y2.l1_2 items;
    public final androidx.navigation.e_2 navController;
    public final app.ralnonia.RalnoNiaVM viewModel;

    public EditTextBottomSheetHost(coupler.AppCoupler appCoupler, y2.l1_2 uiState, y2.l1_2 items, androidx.navigation.e_2 navController, app.ralnonia.RalnoNiaVM viewModel) {
        this.appCoupler = appCoupler;
        this.uiState = uiState;
        this.items = items;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        h2.t1_2 it = (h2.t1_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // When the caller gave no change bits for the padding, they are computed here: 4 if it
        // differs from the last composition, 2 if equal.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(it) ? 4 : 2;
        }
        // Mask 91 covers the padding and composer bits; 18 means both are unchanged, so
        // composition can be skipped.
        if ((intValue & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            y2.j3_2 state = uiState;
            List list = null;
            // Loading is shown while the request runs or while the item list is still null, so an
            // empty list of records is never mistaken for a missing one.
            app.datefilter.BasicApiScreenKt.BaseApiScreen(((app.ralnonia.RalnoNiaUiState) state.getValue()).apiState.isLoading || items.getValue() == null, list, ((app.ralnonia.RalnoNiaUiState) state.getValue()).apiState.isError, ((app.ralnonia.RalnoNiaUiState) state.getValue()).apiState.errorType, ((app.ralnonia.RalnoNiaUiState) state.getValue()).apiState.errorMessage, new NoOpAction(), new app.customModule.ui.CallbackRunner(1, navController), this.appCoupler, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1894706517, true, new RalnoNiaListSection(it, viewModel, navController, items, uiState)), composer, 100864000, 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
