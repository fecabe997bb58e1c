/*
 * Supplies the content block for a LazyColumn. Each run adds exactly one item, whose composable
 * content is a CardItemContent built from the captured navigation controller, card details, UI
 * state and view model. The captures are fixed when the object is constructed, so the item always
 * shows the state that was passed in.
 */
package app.card.ui;

import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;

public final class CardLazyColumnContent implements Function1 {
    public final CardDetails $cardDetails;
    public final CardViewModel $viewModel;
    public final CardUiState $uiState;
    public final androidx.navigation.e_2 $navController;

    /**
     * The constructor takes its arguments in a different order from the fields: navigation
     * controller, card details, UI state, then view model.
     */
    public CardLazyColumnContent(androidx.navigation.e_2 navController, CardDetails cardDetails, CardUiState cardUiState, CardViewModel cardViewModel) {
        this.$cardDetails = cardDetails;
        this.$viewModel = cardViewModel;
        this.$uiState = cardUiState;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        CardViewModel cardViewModel = this.$viewModel;
        CardUiState cardUiState = this.$uiState;
        // Only the UI state, the navigation controller and the receiver are null-checked. The card
        // details and view model are passed on as they are.
        Intrinsics.checkNotNullParameter(cardUiState, "$uiState");
        androidx.navigation.e_2 navController = this.$navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        CardItemContent cardItemContent = new CardItemContent(navController, this.$cardDetails, cardUiState, cardViewModel);
        // The item has a null key and a null content type, and its body is a tracked
        // ComposableLambdaImpl around the CardItemContent built just above.
        LazyColumn.item(null, null, new ComposableLambdaImpl(-1597178548, true, cardItemContent));
        return Unit.INSTANCE;
    }
}
