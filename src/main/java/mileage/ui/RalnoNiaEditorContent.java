/*
 * Composable content, given a Composer and a changed mask, that renders the sheet for the log held
 * in the shared uiState. When that state holds a log, it calls RalnoNiaSheetContent with the log,
 * the whole ui state, navController, coupler, view model and the trip and sheet launchers. The
 * sheet is laid out inside the scaffold's padding and fills the space left. When the state holds
 * no log, nothing is drawn for this pass.
 */
package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.Modifier;

import androidx.activity.compose.ManagedActivityResultLauncher;
import coupler.AppCoupler;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class RalnoNiaEditorContent implements Function2 {
    /**
     * Read on every invocation, so a change to its ralnoNiaState shows or hides the sheet on the
     * next recomposition.
     */
    public final MutableState uiState;

    public final PaddingValues paddingValues;

    public final androidx.navigation.NavController navController;

    public final AppCoupler appCoupler;

    public final RalnoNiaVM ralnoNiaVM;

    public final ManagedActivityResultLauncher<Intent, ActivityResult> tripLauncher;

    public final ManagedActivityResultLauncher<Intent, ActivityResult> sheetLauncher;

    public RalnoNiaEditorContent(MutableState mutableState, PaddingValues paddingValues, androidx.navigation.NavController navController, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, ManagedActivityResultLauncher tripLauncher, ManagedActivityResultLauncher sheetLauncher) {
        this.uiState = mutableState;
        this.paddingValues = paddingValues;
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.ralnoNiaVM = ralnoNiaVM;
        this.tripLauncher = tripLauncher;
        this.sheetLauncher = sheetLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable2 = (Composer) obj;
        int intValue2 = ((Number) obj2).intValue();
        // Skipped only when the masked value is 2 and the composer is skipping; for example, a
        // mask of 3 gives 3, so the content is recomposed.
        if ((intValue2 & 11) == 2 && composable2.getSkipping()) {
            composable2.skipToGroupEnd();
        } else {
            State state = this.uiState;

            // Only this first read is null-checked; the ui state is then read again and passed
            // whole, next to the log taken here.
            RalnoNia ralnoNiaState2 = ((RalnoNiaUiState) state.getValue()).ralnoNiaState;

            if (ralnoNiaState2 != null) {
                RalnoNiaUiState ralnoNiaUiState = (RalnoNiaUiState) state.getValue();

                // Padding comes before fillMaxSize in the chain, so the sheet fills the area that
                // remains inside the padding values.
                Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, this.paddingValues)
                        .then(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f));

                RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
                RalnoNiaComposables.RalnoNiaSheetContent(
                        ralnoNiaState2,
                        this.navController,
                        this.appCoupler,
                        ralnoNiaVM,
                        ralnoNiaUiState,
                        this.tripLauncher,
                        this.sheetLauncher,
                        modifier,
                        composable2,
                        2396232
                );
            }
        }
        return Unit.INSTANCE;
    }
}
