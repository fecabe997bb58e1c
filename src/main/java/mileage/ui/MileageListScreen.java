/*
 * Holds the arguments of one OfflineLogComposables.OfflineRalnoNiaList call so that the call can
 * be repeated. invoke receives a composer, checks that the stored UI state is non-null, and passes
 * on the stored list, modifier, callbacks, state and controller together with the saved change
 * flags.
 */
package mileage.ui;

import java.util.List;

import androidx.compose.ui.Modifier;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class MileageListScreen implements Function2 {
    public final List $items;
    public final Modifier $modifier;
    public final RalnoNiaVM $callbacks;
    public final RalnoNiaUiState $uiState;
    public final androidx.navigation.NavController $navController;
    public final int $$changed;

    public MileageListScreen(List list, Modifier modifier, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState ralnoNiaUiState, androidx.navigation.NavController navController, int i) {
        this.$items = list;
        this.$modifier = modifier;
        this.$callbacks = ralnoNiaVM;
        this.$uiState = ralnoNiaUiState;
        this.$navController = navController;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RalnoNiaUiState uiState = this.$uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        // Bit 0 is ORed into the saved flags before updateChangedFlags, so 0 becomes 1 and 6
        // becomes 7. The controller must be a NavHostController, or the cast throws
        // ClassCastException.
        OfflineLogComposables.OfflineRalnoNiaList(this.$items, this.$modifier, this.$callbacks, uiState, (androidx.navigation.NavHostController) this.$navController,
                (Composer) object, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
