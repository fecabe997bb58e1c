/*
 * Click handler that collapses the filter panel through the match-expense view model and then
 * opens the date picker screen. The path carries the two values of the currently selected date
 * range filter, taken from the UI state captured at construction.
 */
package app.card.ui;

import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;

public final class ExportNavigationAction implements Function0{
	
	public final MatchExpenseViewModel viewModel;
	public final androidx.navigation.NavHostController navController;
	public final MatchExpenseUiState uiData;
	
	public ExportNavigationAction(MatchExpenseViewModel viewModel, androidx.navigation.NavHostController navController, MatchExpenseUiState uiData){
		this.viewModel = viewModel;
		this.navController = navController;
		this.uiData = uiData;
	}
	
	@Override
	public final Object invoke() {
		MatchExpenseViewModel viewModel = this.viewModel;
		androidx.navigation.NavHostController navController = this.navController;
		// Both captured values are null-checked before the filter event is sent, so a failure here
		// leaves the filters unchanged.
		Intrinsics.checkNotNullParameter(navController, "$navController");
		MatchExpenseUiState uiData = this.uiData;
		Intrinsics.checkNotNullParameter(uiData, "$uiData");
		viewModel.handleAction(new CardUiEvent.ToExpandFilters(false));
		CardScreen screen = CardScreen.DatePickerScreen.instance;
		String route = screen.route;
		// Both elements are cast to String; a non-String element throws ClassCastException after
		// the filters have collapsed but before navigation.
		String path = screen.buildPath(new String[]{(String)uiData.selectedDateRangeFilter.getFirst(), (String)uiData.selectedDateRangeFilter.getSecond()});
		CardNavigationKt.navigateUnlessCurrent(navController, route, path);
		return Unit.INSTANCE;
	}	
}
