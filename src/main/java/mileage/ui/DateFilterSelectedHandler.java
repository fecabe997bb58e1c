package mileage.ui;

import coupler.AppCoupler;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter;
import app.mileage.nav.MileageNavGraphKt;
import kotlin.Pair;
import kotlin.Unit;
import app.dispatch.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.SheetState;

/**
 * Handles a date filter choice from the sheet: hides the sheet, clears the message, then either
 * opens the custom date picker or applies a preset filter.
 */
public final class DateFilterSelectedHandler implements Function1 {
    public final CoroutineScope scope;
    public final RalnoNiaVM ralnoNiaVM;
    public final RalnoNiaUiState uiState;
    public final AppCoupler appCoupler;
    public final SheetState sheetState;
    public final androidx.navigation.NavController navController;

    public DateFilterSelectedHandler(
            CoroutineScope coroutineScope,
            RalnoNiaVM ralnoNiaVM,
            RalnoNiaUiState ralnoNiaUiState,
            AppCoupler appCoupler,
            SheetState sheetState,
            androidx.navigation.NavController navController) {
        this.scope = coroutineScope;
        this.ralnoNiaVM = ralnoNiaVM;
        this.uiState = ralnoNiaUiState;
        this.appCoupler = appCoupler;
        this.sheetState = sheetState;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        RalnoNiaUiState uiState = this.uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        SheetState sheetState = this.sheetState;
        Intrinsics.checkNotNullParameter(sheetState, "$sheetState");
        Intrinsics.checkNotNullParameter(str, "it");
        CoroutineLauncher.launch(
                this.scope,
                null,
                null,
                new HideSheetAction(sheetState, null),
                3
        );
        this.ralnoNiaVM.setMessage(null);
        String customDate = "CustomDate";
        String name = "date_picker_screen";
        // "CustomDate" is not a preset, so it goes to the picker and is never passed to valueOf.
        if (str.equals(customDate)) {
            androidx.navigation.NavController navController = this.navController;
            if (navController != null) {
                String defaultString = null;
                Pair dateRange = uiState.dateRange;
                // String.valueOf turns a missing range into the text "null", for example
                // "date_picker_screen/null/null".
                String startTime = String.valueOf(dateRange != null ? (String) dateRange.getFirst() : null);
                String endTime = String.valueOf(dateRange != null ? (String) dateRange.getSecond() : defaultString);
                String[] parts = {startTime, endTime};
                // route: date_picker_screen/<start>/<end>
                StringBuilder str4 = new StringBuilder(name);
                for (int i = 0; i < 2; i++) {
                    str4.append("/" + parts[i]);
                }
                String route = str4.toString();
                Intrinsics.checkNotNullExpressionValue(route, "toString(...)");
                // Navigation is skipped when the picker is already the current destination, so
                // repeated taps do not stack screens.
                MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, name, route);
            }
        } else if (!str.equals(uiState.selectedDateFilter.name())) {
            this.ralnoNiaVM.applyFilters(
                    appCoupler.getOrgId(),
                    null, null,
                    RalnoNiaDateFilter.valueOf(str),
                    null
            );
        }
        return Unit.INSTANCE;
    }
}
