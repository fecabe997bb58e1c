package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import actions.ViewModelAction;
import app.datefilter.BasicApiScreenKt;
import app.error.ErrorState;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import kotlin.Unit;
import lambdas.ComposableLambdas;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function3;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Scaffold body lambda that maps the current UI state onto BaseApiScreen and supplies the editor
 * content for the given padding.
 */
public final class RalnoNiaScaffoldLambda implements Function3 {
    public final MutableState viewState;
    public final RalnoNiaVM viewModel;
    public final androidx.navigation.NavController navController;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> primaryLauncher;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> secondaryLauncher;
    public final AppCoupler appCoupler;

    public RalnoNiaScaffoldLambda(androidx.navigation.NavController navController, ManagedActivityResultLauncher primaryLauncher, ManagedActivityResultLauncher secondaryLauncher, AppCoupler appCoupler, RalnoNiaVM viewModel, MutableState viewState) {
        this.appCoupler = appCoupler;
        this.viewState = viewState;
        this.viewModel = viewModel;
        this.navController = navController;
        this.primaryLauncher = primaryLauncher;
        this.secondaryLauncher = secondaryLauncher;
    }

    @Override
    public final Object invoke(Object paddingObj, Object composerObj, Object changedObj) {
        PaddingValues padding = (PaddingValues) paddingObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        // Skip rule: when bits 1 to 3 are clear the padding's change state is computed (4 for
        // changed, 2 for unchanged). With mask 91 the group is skipped only when the result is
        // exactly 18, meaning the padding is unchanged and nothing else is dirty, and the composer
        // allows skipping.
        if ((((changed & 14) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState mutableState = this.viewState;
            // The screen also counts as loading while ralnoNiaState is still null, so the editor
            // content never renders without a log state even if the API reports done.
            boolean isLoading = ((RalnoNiaUiState) mutableState.getValue()).apiState.loading || ((RalnoNiaUiState) mutableState.getValue()).ralnoNiaState == null;
            boolean success = ((RalnoNiaUiState) mutableState.getValue()).apiState.success;
            ErrorState errorState = ((RalnoNiaUiState) mutableState.getValue()).apiState.errorState;
            String errorMessage = ((RalnoNiaUiState) mutableState.getValue()).apiState.errorMessage;
            RalnoNiaVM viewModel = this.viewModel;
            // Action 4 on the view model is passed to the base screen as its view-model action.
            ViewModelAction viewModelAction = new ViewModelAction(4, viewModel);
            androidx.navigation.NavController navController = this.navController;
            // The content lambda key must stay stable across recompositions so remembered state
            // inside it is kept. The trailing 2 is the default mask for the null second argument.
            BasicApiScreenKt.BaseApiScreen(isLoading, null, success, errorState, errorMessage, viewModelAction, new SearchAction(0, navController), this.appCoupler, ComposableLambdas.composableLambda(1347132332, new RalnoNiaEditorContent(mutableState, padding, navController, this.appCoupler, viewModel, this.primaryLauncher, this.secondaryLauncher), composer), composer, 100667392, 2);
        }
        return Unit.INSTANCE;
    }
}
