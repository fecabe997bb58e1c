/*
 * Fills a list receiver with one entry per card action reason from the UI state, handing each
 * entry's drawing to ItemDetailsListContent together with the view model and the card details.
 */
package app.card.ui;

import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardDetailsListContent implements Function1 {
    public final CardUiState $uiState;
    public final CardViewModel $viewModel;
    public final CardDetails $cardDetails;

    public CardDetailsListContent(CardUiState cardUiState, CardViewModel cardViewModel, CardDetails cardDetails) {
        this.$uiState = cardUiState;
        this.$viewModel = cardViewModel;
        this.$cardDetails = cardDetails;
    }

    @Override
    public final Object invoke(Object obj) {
        i2.d0_2 $this$LazyColumn = (i2.d0_2) obj;
        CardUiState uiState = this.$uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        CardViewModel viewModel = this.$viewModel;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        List actionReasonList = uiState.cardActionReasonList;
        // A null reason list is swapped for the empty list, so the receiver gets a count of zero
        // instead of failing.
        if (actionReasonList == null) {
            actionReasonList = EmptyList.INSTANCE;
        }
        int size = actionReasonList.size();
        g4.s0_2 keyProvider = new g4.s0_2(3, actionReasonList);
        ItemDetailsListContent itemContent = new ItemDetailsListContent(actionReasonList, viewModel, this.$cardDetails);
        // d receives the count, a key provider built over the same list and the item content
        // wrapped in g3.a_2; count, keys and items all come from one list, so they stay in step.
        $this$LazyColumn.d(size, null, keyProvider, new g3.a_2(itemContent, -632812321, true));
        return Unit.INSTANCE;
    }
}
