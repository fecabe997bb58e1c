/*
 * Chooses one of three top bar icon buttons from the current ui state and whether a host is
 * present: in multi-select an ActionDispatcher 3 button with an IconButtonLambda icon, otherwise
 * an IndexedAction 2 button when sheetController is set, otherwise a DispatchCallable 5 button
 * built from the context. Each branch sits between $composer.e with its own int and $composer.F.
 */
package mileage.ui;

import android.content.Context;

import app.dratania.DispatchCallable;
import app.mileage.ui.ActionDispatcher;
import app.mileage.ui.IndexedAction;
import app.ui.components.IconButtonLambda;
import app.mileage.ui2.UiCallbacks;
import androidx.compose.material3.IconButtonKt;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

/**
 * Top bar icon button chosen by selection mode and by whether a host is present.
 */
public final class ScreenFabContent implements st.p_2 {
    public final UiCallbacks sheetController;
    public final y2.l1_2 uiState$delegate;
    public final RalnoNiaVM ralnoNiaVM;
    public final androidx.navigation.e_2 navController;
    public final Context context;

    public ScreenFabContent(UiCallbacks sheetController, y2.l1_2 uiState$delegate, RalnoNiaVM ralnoNiaVM, androidx.navigation.e_2 navController, Context context) {
        this.sheetController = sheetController;
        this.uiState$delegate = uiState$delegate;
        this.ralnoNiaVM = ralnoNiaVM;
        this.navController = navController;
        this.context = context;
    }

    @Override
    public final Object B(Object p0, Object p1) {
        y2.j_2 $composer = (y2.j_2) p0;
        int $changed = ((Number) p1).intValue();
        if (($changed & 11) != 2 || !$composer.r()) {
            // Selection mode is checked before the host, as in BackNavigationAction, so with both
            // present the selection button is shown.
            if (((RalnoNiaUiState) this.uiState$delegate.getValue()).isMultiSelectEnabled) {
                $composer.e(457957680);
                // The navController goes to the icon lambda, while the click action is built only
                // from the view model.
                IconButtonKt.IconButton(new ActionDispatcher(3, this.ralnoNiaVM), null, false, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -413305851, true, new IconButtonLambda(1, this.navController)), $composer, 196608, 30);
                $composer.F();
            } else {
                UiCallbacks controller = this.sheetController;
                if (controller != null) {
                    $composer.e(458602201);
                    IconButtonKt.IconButton(new IndexedAction(2, controller), null, false, null, null, MileageComposables.navDrawerTitleLambda, $composer, 196608, 30);
                    $composer.F();
                } else {
                    $composer.e(459087506);
                    // With no host, the click action is built from the context with index 5.
                    IconButtonKt.IconButton(new DispatchCallable(5, this.context), null, false, null, null, MileageComposables.backIconLambda, $composer, 196608, 30);
                    $composer.F();
                }
            }
        } else {
            $composer.v();
        }

        return kotlin.Unit.INSTANCE;
    }
}
