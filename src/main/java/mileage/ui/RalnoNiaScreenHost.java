/*
 * Restart lambda that draws MileageLogsContent again with the captured view model, NavController
 * and UI state, so that screen can be recomposed from a fresh composer.
 */
package mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.Composer;

public final class RalnoNiaScreenHost implements Function2 {
    public final RalnoNiaVM ralnoNiaVM;
    public final androidx.navigation.NavController navBackStackEntry;
    public final RalnoNiaUiState uiState;
    /**
     * Change flags from the original call.
     */
    public final int changedBits;

    public RalnoNiaScreenHost(RalnoNiaVM ralnoNiaVM, androidx.navigation.NavController navBackStackEntry, RalnoNiaUiState ralnoNiaUiState, int i) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.navBackStackEntry = navBackStackEntry;
        this.uiState = ralnoNiaUiState;
        this.changedBits = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        // Only the view model and UI state are null-checked; the NavController is passed as
        // stored.
        Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        RalnoNiaUiState uiState = this.uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        // Compose's updateChangedFlags receives the stored flags with bit 1 set; stored flags 0
        // become 1 first.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        RalnoNiaScreenKt.MileageLogsContent(ralnoNiaVM, this.navBackStackEntry, uiState, composer, changed);
        return Unit.INSTANCE;
    }
}
