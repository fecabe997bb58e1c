/*
 * On click, asks the view model for a card detail refresh and then routes to the card detail
 * screen, with the tapped item's card id as the single path segment.
 */
package app.card.ui;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;

// Item click opens the virtual card detail screen
public final class VirtualCardClickAction implements Function0{
	
	public final CardViewModel viewModel;
	public final androidx.navigation.NavController navController;
	public final CardListItemDetails virtualCardItem;
	
	public VirtualCardClickAction(final CardViewModel viewModel, final androidx.navigation.NavController navController, final CardListItemDetails virtualCardItem){
		this.viewModel = viewModel;
		this.navController = navController;
		this.virtualCardItem = virtualCardItem;
	}
	
	@Override
	public final Object invoke() {
		CardViewModel viewModel = this.viewModel;
		androidx.navigation.NavController navController = this.navController;
		Intrinsics.checkNotNullParameter(navController, "$navController");
		// Holds one segment, the card id, which is filled in after the refresh event is sent.
		String[] pathSegments = new String[1];
		CardListItemDetails virtualCardItem = this.virtualCardItem;
		// Both null checks run before the event, so a null item or controller means nothing is
		// sent.
		Intrinsics.checkNotNullParameter(virtualCardItem, "$virtualCardItem");
		viewModel.onEvent(new CardUpdateEffect.CardDetailRefresh(true));
		CardScreen screen = CardScreen.CardDetailScreen.instance;
		String route = screen.route;
		// The id is placed exactly as returned, with no substitution for null.
		pathSegments[0] = virtualCardItem.getCardId();
		String path = screen.buildPath(pathSegments);
		CardNavigationKt.navigateUnlessCurrent(navController, route, path);
		return Unit.INSTANCE;
	}
}
