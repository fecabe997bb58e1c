/*
 * Content block that pads the screen Modifier by the given PaddingValues. It passes the current
 * list and ui state values, the view model and the navigation controller to
 * OfflineLogComposables.OfflineRalnoNiaList.
 */
package mileage.ui;

import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

import java.util.List;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;

public final class RalnoNiaListSection implements Function2 {
    public final PaddingValues padding;
    public final RalnoNiaVM viewModel;
    public final androidx.navigation.NavController navController;
    public final MutableState listState;
    public final MutableState uiState;

    public RalnoNiaListSection(PaddingValues padding, RalnoNiaVM ralnoNiaVM, androidx.navigation.NavController navController, MutableState mutableState, MutableState mutableState2) {
        this.padding = padding;
        this.viewModel = ralnoNiaVM;
        this.navController = navController;
        this.listState = mutableState;
        this.uiState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Rendering is skipped only when the flags masked by 11 equal 2 (for example 2 or 6, but
        // not 3) and the composer reports it is skipping. skipToGroupEnd then keeps the earlier
        // output.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both MutableState values are read here, inside composition, so a change to either
            // one recomposes this block. navController must really be a NavHostController, or the
            // cast throws ClassCastException.
            OfflineLogComposables.OfflineRalnoNiaList((List) listState.getValue(), PaddingKt.padding(Modifier.Companion, padding), viewModel, (RalnoNiaUiState) uiState.getValue(), (androidx.navigation.NavHostController) navController, composer, 37384);
        }
        return kotlin.Unit.INSTANCE;
    }
}
