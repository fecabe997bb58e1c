/*
 * Composable content for the detail screen's top app bar scaffold. The title is the formatted
 * start date of the RalnoNia in the UI state. The back and options icons carry localized
 * descriptions, and back clicks go through a DispatchCallable over the NavController. The scaffold
 * body is a remembered composable lambda that wraps RalnoNiaDetailContent with the shared state
 * holder, view model, coupler and both activity-result launchers.
 */
package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.ui.components.ScreenScaffolds;
import arrows.BackIcons;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function2;
import app.dratania.DispatchCallable;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import menus.OptionsIcons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class MileageTopBar implements Function2 {
    public final ManagedActivityResultLauncher<Intent, ActivityResult> permissionLauncher;
    public final MutableState uiStateHolder;
    public final androidx.navigation.NavController navController;
    public final RalnoNiaVM ralnoNiaVM;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> intentLauncher;
    public final AppCoupler appCoupler;

    public MileageTopBar(androidx.navigation.NavController navController, ManagedActivityResultLauncher intentLauncher, ManagedActivityResultLauncher permissionLauncher, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, MutableState uiStateHolder) {
        this.uiStateHolder = uiStateHolder;
        this.navController = navController;
        this.ralnoNiaVM = ralnoNiaVM;
        this.intentLauncher = intentLauncher;
        this.permissionLauncher = permissionLauncher;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState mutableState = this.uiStateHolder;
            // The state value is read during composition, so a change to uiStateHolder recomposes
            // this bar.
            RalnoNia ralnoNia = ((RalnoNiaUiState) mutableState.getValue()).ralnoNiaState;
            String startDateFormatted = ralnoNia != null ? ralnoNia.getStartDateFormatted() : null;
            // With no RalnoNia loaded, or no formatted date, the title falls back to an empty
            // string instead of null.
            if (startDateFormatted == null) {
                startDateFormatted = "";
            }
            ImageVector backIcon = BackIcons.get();
            String f = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.back, composer, 0);
            ImageVector optionsIcon = OptionsIcons.get();
            String f2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.options, composer, 0);
            // The back action is a DispatchCallable with selector 4 over the NavController.
            DispatchCallable onBack = new DispatchCallable(4, this.navController);
            // composableLambda with a fixed key and tracking enabled keeps the body lambda stable
            // across recompositions; only the options icon and description are supplied, and the
            // options click slots are left null.
            ScreenScaffolds.TopAppBarScreen(startDateFormatted, backIcon, f, onBack, null, optionsIcon, f2, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, 395065038, true, new RalnoNiaDetailContent(mutableState, this.ralnoNiaVM, this.appCoupler, this.intentLauncher, this.permissionLauncher)), composer, 805306368, 400);
        }
        return Unit.INSTANCE;
    }
}
