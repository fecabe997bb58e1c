package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;
import kotlin.Unit;
import coupler.AppCoupler;
import app.dispatch.CoroutineLauncher;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Handles a status chosen from the filter sheet. It hides the sheet and reapplies the filters only
 * if the status changed.
 */
public final class StatusFilterHandler implements Function1 {
    public final RalnoNiaUiState uiState;
    public final RalnoNiaVM ralnoNiaVM;
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final AppCoupler appCoupler;

    public StatusFilterHandler(CoroutineScope coroutineScope, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState uiState, AppCoupler appCoupler, SheetState sheetState) {
        this.coroutineScope = coroutineScope;
        this.ralnoNiaVM = ralnoNiaVM;
        this.uiState = uiState;
        this.appCoupler = appCoupler;

        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        CoroutineScope coroutineScope = this.coroutineScope;
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        RalnoNiaUiState uiState = this.uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        SheetState sheetState = this.sheetState;
        Intrinsics.checkNotNullParameter(sheetState, "$sheetState");
        Intrinsics.checkNotNullParameter(it, "it");
        // The sheet is hidden in a coroutine, so the filter step below runs without waiting for
        // the animation.
        CoroutineLauncher.launch(coroutineScope, null, null, new HideSheetTask(sheetState, null), 3);
        ralnoNiaVM.setMessage(null);
        // Choosing the filter already in use skips the reload. The string must match an enum
        // constant name, or valueOf throws.
        if (!it.equals(uiState.selectedFilter.name())) {
            // The mask 26 tells the helper to use defaults for the arguments passed as null.
            RalnoNiaVM.applyFilters$default(ralnoNiaVM, appCoupler.getCurrentUserId(), null, RalnoNiaStatusFilter.valueOf(it), null, null, 26);
        }
        return Unit.INSTANCE;
    }
}
