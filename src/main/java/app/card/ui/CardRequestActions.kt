package app.card.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.cards.navigation.CardNavigationKt
import app.cards.navigation.CardScreen
import card.ui.state.CardUiState
import card.ui.state.CardViewModel

/**
 * The cards list's add button (written from its caller, CardsScreen): on the business list the
 * virtual-card policy sheet opens (the policies load first); on an add-on list a card is issued
 * under the parent card [headertext]. Only with a connection.
 */
fun ClickHandlerAction(
    context: Context,
    isBusinessScreen: Boolean,
    viewmodel: CardViewModel,
    navController: NavController,
    headertext: String?
) = runWithNetworkCheck(context) {
    if (isBusinessScreen) {
        viewmodel.showRequestVirtualCardSheet()
    } else {
        val screen = CardScreen.IssueRequestVirtualCardScreen.INSTANCE
        CardNavigationKt.navigateUnlessCurrent(navController, screen.route, screen.buildPath(headertext ?: "", "false", "false"))
    }
}

/** The request sheet's rows (written from its caller): the direct request, then the card policies. */
fun LazyListScope.EmptyStateAction(
    uiState: CardUiState,
    context: Context,
    viewmodel: CardViewModel,
    navController: NavController
) {
    CardPoliciesLazyList(uiState, context, viewmodel, navController).invoke(this)
}
