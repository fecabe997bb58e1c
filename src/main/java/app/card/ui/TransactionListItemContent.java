/*
 * Item content for a list scope that draws the card's transaction group. It builds a
 * CardListContent from the captured transactions, card id, controller and view model, and wraps it
 * with g3.d_2.c. It then passes that content, the isInactiveExpanded flag and two values from
 * b2.g1_2 to androidx.compose.animation.a_2.c. On the skip path only $composer.v() runs.
 */
package app.card.ui;

import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionListItemContent implements Function3{
	
	public final CardUiState state;
	/**
	 * Raw list passed straight to CardListContent; it is not read here.
	 */
	public final ArrayList transactions;
	public final String cardId;
	public final androidx.navigation.e_2 navController;
	public final CardViewModel viewModel;
	
	public TransactionListItemContent(final CardUiState state, final ArrayList transactions, final String cardId, final androidx.navigation.e_2 navController, final CardViewModel viewModel){
		this.state = state;
		this.transactions = transactions;
		this.cardId = cardId;
		this.navController = navController;
		this.viewModel = viewModel;
	}
	
	@Override
	public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
		i2.b_2 $this$item = (i2.b_2)itemScope;
		y2.j_2 $composer = (y2.j_2)composerArg;
		int $dirty = ((Number)changedArg).intValue();
		Intrinsics.checkNotNullParameter($this$item, "$this$item");
		if ((($dirty & 81) != 16) || !$composer.r()) {
			// Read from the state object captured at construction, at the time of each invocation.
			boolean isInactiveExpanded = this.state.isInactiveExpanded;
			ArrayList transactions = this.transactions;
			CardViewModel viewModel = this.viewModel;
			String cardId = this.cardId;
			androidx.navigation.e_2 navController = this.navController;
			b2.c2_2 padding = b2.g1_2.b(null, 15).b(b2.g1_2.c(null, 0.0F, 3));
			b2.e2_2 spacing = b2.g1_2.f(null, 15).b(b2.g1_2.d(null, 3));
			CardListContent itemContent = new CardListContent(transactions, cardId, navController, viewModel);
			androidx.compose.animation.a_2.c(isInactiveExpanded, null, padding, spacing, null, g3.d_2.c(777130139, itemContent, $composer), $composer, 200064, 18);
		} else {
			$composer.v();
		}
		return Unit.INSTANCE;
	}
}
