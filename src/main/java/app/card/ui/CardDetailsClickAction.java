/*
 * Keeps the navigation controller, card and expansion state given at construction and uses all
 * three, in a fixed order, on each invoke. The state is written false first. Then the path for the
 * issue-request screen is built from the card id with "false" for both flags and passed, along
 * with the route, to navigateUnlessCurrent. The call returns Unit.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * Collapses the menu and opens the virtual card screen for this card.
 */
public final class CardDetailsClickAction implements Function0 {
    public final androidx.navigation.NavController navController;
    public final CardDetails cardDetails;
    public final MutableState expandedState;

    public CardDetailsClickAction(androidx.navigation.NavController navController, CardDetails cardDetails, MutableState mutableState) {
        this.navController = navController;
        this.cardDetails = cardDetails;
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke() {
        androidx.navigation.NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        MutableState mutableState = this.expandedState;
        Intrinsics.checkNotNullParameter(mutableState, "$expanded$delegate");
        // Writing false to the shared state collapses the menu before navigation starts.
        mutableState.setValue(Boolean.FALSE);
        CardScreen screen = CardScreen.IssueRequestVirtualCardScreen.instance;
        String str = screen.route;
        String cardId = cardDetails.getCardId();
        // A card with no id still navigates: the id segment becomes an empty string, so buildPath
        // gets three non-null arguments.
        if (cardId == null) {
            cardId = "";
        }
        CardNavigationKt.navigateUnlessCurrent(navController, str, screen.buildPath(cardId, "false", "false"));
        return Unit.INSTANCE;
    }
}
