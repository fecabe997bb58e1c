/*
 * Composable content for one log card in the list. It starts with a rounded clip modifier, then
 * picks the click handling from the ui state. Outside multi-select it attaches RalnoNiaClickAction
 * and LogNavigationAction. In multi-select it attaches DocumentActions with selector 1 instead. It
 * then draws RalnoNiaCard, marked selected when the log's id is in selectedIds, and passes on the
 * filter and both launchers. The ui state is a value captured at construction, not a live holder,
 * so a new instance is needed to see later state.
 */
package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.Modifier;

import dimens.DimensionResources;
import androidx.activity.result.ActivityResultLauncher;
import coupler.AppCoupler;
import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;
import kotlin.Unit;
import androidx.compose.ui.draw.ClipKt;
import app.itinerary.ui2.DocumentActions;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RalnoNiaListContent4 implements Function2 {
    public final RalnoNia ralnoNia;

    public final RalnoNiaVM ralnoNiaVM;

    public final AppCoupler appCoupler;

    /**
     * A snapshot of the state; multi-select, selection and filter are all read from this value as
     * it stood when the instance was built.
     */
    public final RalnoNiaUiState uiState;

    public final ActivityResultLauncher<Intent, ActivityResult> tripLauncher;

    public final ActivityResultLauncher<Intent, ActivityResult> sheetLauncher;

    /**
     * Used only outside multi-select, where LogNavigationAction receives it together with the log.
     */
    public final androidx.navigation.e_2 navController;

    public RalnoNiaListContent4(
            RalnoNia ralnoNia, RalnoNiaVM ralnoNiaVM, AppCoupler appCoupler,
            RalnoNiaUiState ralnoNiaUiState,
            ActivityResultLauncher<Intent, ActivityResult> tripLauncher,
            ActivityResultLauncher<Intent, ActivityResult> sheetLauncher,
            androidx.navigation.e_2 navController) {
        this.ralnoNia = ralnoNia;
        this.ralnoNiaVM = ralnoNiaVM;
        this.appCoupler = appCoupler;
        this.uiState = ralnoNiaUiState;
        this.tripLauncher = tripLauncher;
        this.sheetLauncher = sheetLauncher;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        // skip when nothing changed and the composer may skip
        if ((((Number) obj2).intValue() & 11) == 2 && composable.getSkipping()) {
            composable.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The chain starts with a clip to a rounded shape sized from the 12dp dimension,
            // applied on top of a modifier built with the 10dp dimension; the click modifier is
            // appended after it.
            Modifier clip = ClipKt.clip(
                    androidx.compose.foundation.layout.e_2.j(companion, 0.0F, 0.0F, 0.0F,
                            DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composable), 7),
                    RoundedCornerShapeKt.RoundedCornerShape(DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, composable)));
            RalnoNiaUiState ralnoNiaUiState = this.uiState;
            RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
            RalnoNia ralnoNia = this.ralnoNia;
            Modifier modifier2;
            // Tapping either opens or acts on the log, or toggles it in the selection, depending
            // only on the captured isMultiSelectEnabled flag.
            if (!ralnoNiaUiState.isMultiSelectEnabled) {
                modifier2 = androidx.compose.foundation.f_2.d(
                        companion,
                        new RalnoNiaClickAction(ralnoNiaVM, ralnoNia),
                        new LogNavigationAction(0, navController, ralnoNia)
                );
            } else {
                modifier2 = androidx.compose.foundation.f_2.c(
                        companion,
                        false,
                        new DocumentActions(1, ralnoNiaVM, ralnoNia),
                        7
                );
            }
            Modifier modifier = clip.then(modifier2);
            String ralnoNiaId = ralnoNia.getRalnoNiaId();
            // Selection is matched by id, so a card shows as selected whenever its getRalnoNiaId
            // value is in selectedIds, even if the RalnoNia object has been replaced.
            boolean contains = ralnoNiaUiState.selectedIds.contains(ralnoNiaId);
            RalnoNiaStatusFilter ralnoNiaStatusFilter = ralnoNiaUiState.selectedFilter;
            int i2 = 1207959624;
            int i3 = 128;
            // The card gets the same multi-select flag that chose the click handling above, so its
            // look and its behavior stay in step.
            RalnoNiaScreenKt3.RalnoNiaCard(
                    ralnoNia,
                    ralnoNiaVM,
                    this.appCoupler,
                    modifier,
                    ralnoNiaUiState.isMultiSelectEnabled,
                    contains,
                    ralnoNiaStatusFilter,
                    null,
                    tripLauncher,
                    sheetLauncher,
                    composable,
                    i2,
                    i3
            );
        }
        return Unit.INSTANCE;
    }
}
