/*
 * Draws one RalnoNia list item. It builds a Modifier, taking its padding from the swipe state and
 * its click behaviour from read-only mode, the selected status filter and multi-select mode, and
 * then draws RalnoNiaScreenKt3.RalnoNiaCard with that modifier. The card's selected flag comes
 * from whether uiState.selectedIds contains this item's id. Clicks go to RalnoNiaAction,
 * RalnoNiaSelectAction, ItineraryDocLambda or RalnoNiaActions, each built with the view model or
 * nav controller plus the item.
 */
package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.Modifier;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import app.itinerary.ui2.ItineraryDocLambda;
import app.mileage.ui.RalnoNiaAction;
import app.mileage.ui.RalnoNiaActions;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;
import coupler.AppCoupler;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ui.components.SwipeAnchor;
import app.ui.components.ComposeValues;

public final class RalnoNiaItemContent implements Function2 {
    public final RalnoNia ralnoNia;
    public final RalnoNiaVM ralnoNiaVM;
    public final AppCoupler appCoupler;
    /**
     * Checked for null before use; a null value means the swipe padding is never added.
     */
    public final AnchoredDraggableState<SwipeAnchor> alignmentState;
    public final RalnoNiaUiState uiState;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> firstLauncher;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> secondLauncher;
    public final boolean isReadOnly;
    public final androidx.navigation.NavController navController;

    public RalnoNiaItemContent(RalnoNia ralnoNia, RalnoNiaVM ralnoNiaVM, AppCoupler appCoupler, AnchoredDraggableState<SwipeAnchor> alignmentState, RalnoNiaUiState uiState,
            ManagedActivityResultLauncher<Intent, ActivityResult> firstLauncher, ManagedActivityResultLauncher<Intent, ActivityResult> secondLauncher, boolean isReadOnly, androidx.navigation.NavController navController) {
        this.ralnoNia = ralnoNia;
        this.ralnoNiaVM = ralnoNiaVM;
        this.appCoupler = appCoupler;
        this.alignmentState = alignmentState;
        this.uiState = uiState;
        this.firstLauncher = firstLauncher;
        this.secondLauncher = secondLauncher;
        this.isReadOnly = isReadOnly;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier listAlignment = Modifier.Companion;
            // The mt_dimen_12dp padding is added only when a swipe state exists and rests on
            // SwipeAnchor.Center; a null state or any other anchor keeps the bare
            // Modifier.Companion.
            if (this.alignmentState != null && this.alignmentState.getCurrentValue() == SwipeAnchor.Center) {
                listAlignment = ComposeValues.padding(listAlignment, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_12dp, composer));
            }
            Modifier clickable;
            RalnoNia ralnoNia = this.ralnoNia;
            RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
            RalnoNiaUiState uiState = this.uiState;
            androidx.navigation.NavController navController = this.navController;
            RalnoNiaStatusFilter filter;
            // Selection-capable clicks need the item to be editable and a filter other than
            // expensed and all. For example, read-only mode or the all filter falls through to the
            // plain RalnoNiaActions click.
            if (!this.isReadOnly && (filter = uiState.selectedFilter) != RalnoNiaStatusFilter.expensed && filter != RalnoNiaStatusFilter.all) {
                // In multi-select mode a click goes to RalnoNiaAction with code 1. Otherwise
                // combinedClickable gets RalnoNiaSelectAction as its first handler and
                // ItineraryDocLambda as its second.
                if (uiState.isMultiSelectEnabled) {
                    clickable = ComposeValues.clickable(listAlignment, new RalnoNiaAction(1, ralnoNiaVM, ralnoNia));
                } else {
                    clickable = ComposeValues.combinedClickable(listAlignment, new RalnoNiaSelectAction(ralnoNiaVM, ralnoNia), new ItineraryDocLambda(1, navController, ralnoNia));
                }
            } else {
                clickable = ComposeValues.clickable(listAlignment, new RalnoNiaActions(1, navController, ralnoNia));
            }
            // The selected flag is worked out again on each composition from uiState.selectedIds,
            // so toggling an id changes the card on the next recomposition.
            RalnoNiaScreenKt3.RalnoNiaCard(ralnoNia, ralnoNiaVM, this.appCoupler, clickable, uiState.isMultiSelectEnabled, uiState.selectedIds.contains(ralnoNia.getRalnoNiaId()), uiState.selectedFilter, this.alignmentState, this.firstLauncher, this.secondLauncher, composer, 1220542536, 0);
        }
        return Unit.INSTANCE;
    }
}
