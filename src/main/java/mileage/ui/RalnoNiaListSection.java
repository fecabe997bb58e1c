package mileage.ui;

import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

import java.util.List;

/**
 * Content lambda that shows the logs list with the scaffold padding applied.
 */
public final class RalnoNiaListSection implements st.p_2 {
    public final h2.t1_2 padding;
    public final RalnoNiaVM viewModel;
    public final androidx.navigation.e_2 navController;
    public final y2.l1_2 listState;
    public final y2.l1_2 uiState;

    public RalnoNiaListSection(h2.t1_2 padding, RalnoNiaVM ralnoNiaVM, androidx.navigation.e_2 navController, y2.l1_2 mutableState, y2.l1_2 mutableState2) {
        this.padding = padding;
        this.viewModel = ralnoNiaVM;
        this.navController = navController;
        this.listState = mutableState;
        this.uiState = mutableState2;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // Skips when the changed flags report nothing new and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            LogsScreen.show((List) listState.getValue(), androidx.compose.foundation.layout.e_2.e(androidx.compose.ui.g_2.a_2.r, padding), viewModel, (RalnoNiaUiState) uiState.getValue(), navController, composer, 37384);
        }
        return kotlin.Unit.INSTANCE;
    }
}
