/*
 * Draws the screen body for a given PaddingValues through BaseApiScreen. Loading, error and toast
 * inputs come from RalnoNiaUiState.apiState and from whether items still holds null. The list
 * itself is handed in as a composable lambda that wraps RalnoNiaListSection with the padding, view
 * model, navController, items and uiState.
 */
package mileage.ui;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.State;

public final class EditTextBottomSheetHost implements Function3 {
    public final coupler.AppCoupler appCoupler;
    public final MutableState uiState;
    public final MutableState items;
    public final androidx.navigation.NavController navController;
    public final app.ralnonia.RalnoNiaVM viewModel;

    public EditTextBottomSheetHost(coupler.AppCoupler appCoupler, MutableState uiState, MutableState items, androidx.navigation.NavController navController, app.ralnonia.RalnoNiaVM viewModel) {
        this.appCoupler = appCoupler;
        this.uiState = uiState;
        this.items = items;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues it = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // If the caller supplied none of the padding bits (mask 14), they are computed here: 4
        // when composer.changed(it) reports a change, otherwise 2.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(it) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18 and the composer is skipping.
        // For example, a caller passing 16 with unchanged padding gives 16|2 = 18 and may skip,
        // while changed padding gives 20 and forces the body to run.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State state = uiState;
            String list = null;
            // Loading holds while apiState.isLoading is true or items still holds null. The error
            // flag is derived from errorState2 being non-null, and that same errorState2 is passed
            // next to it. The second argument is null.
            app.datefilter.BasicApiScreenKt.BaseApiScreen(((app.ralnonia.RalnoNiaUiState) state.getValue()).apiState.isLoading || items.getValue() == null, list, ((app.ralnonia.RalnoNiaUiState) state.getValue()).apiState.errorState2 != null, ((app.ralnonia.RalnoNiaUiState) state.getValue()).apiState.errorState2, ((app.ralnonia.RalnoNiaUiState) state.getValue()).apiState.toastMessage, new NoOpAction(), new app.customModule.ui.CallbackRunner(1, navController), this.appCoupler, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1894706517, true, new RalnoNiaListSection(it, viewModel, navController, items, uiState)), composer, 100864000, 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
