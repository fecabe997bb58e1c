package app.card.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardPolicies;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;
import lists.ItemKeyLookup;

import java.util.ArrayList;

/**
 * Builds the card request list: two fixed header items, then one item per card policy.
 */
public final class CardPoliciesLazyList implements Function1 {
    public final CardUiState $uiState;
    public final Context $context;
    public final CardViewModel $viewModel;
    public final androidx.navigation.e_2 $navController;

    public CardPoliciesLazyList(CardUiState uiState, Context context, CardViewModel viewModel, androidx.navigation.e_2 navController) {
        this.$uiState = uiState;
        this.$context = context;
        this.$viewModel = viewModel;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object o1) {
        LazyListScope lazyColumn = (LazyListScope) o1;
        Intrinsics.checkNotNullParameter(this.$uiState, "$uiState");
        Intrinsics.checkNotNullParameter(this.$context, "$context");
        Intrinsics.checkNotNullParameter(this.$navController, "$navController");
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        // The direct-request rows are always shown, even with no policies.
        lazyColumn.item(null, null, CardListComposables.requestDirectlyItem);
        lazyColumn.item(null, null, new ComposableLambdaImpl(new CardItemContent(this.$context, this.$navController, this.$viewModel), 725153118, true));
        ArrayList<CardPolicies> cardPolicyList = this.$uiState.cardPolicyList;
        // With a null or empty policy list, the policy header and items are left out altogether.
        if (cardPolicyList != null && !cardPolicyList.isEmpty()) {
            lazyColumn.item(null, null, CardListComposables.requestCardPolicyItem);
            int size = cardPolicyList.size();
            // The key lookup gives each policy item a stable key so rows keep their state when the
            // list changes.
            ItemKeyLookup itemKeyLookup = new ItemKeyLookup(1, cardPolicyList);
            CardPoliciesList policiesList = new CardPoliciesList(cardPolicyList, this.$context, this.$viewModel, this.$navController);
            lazyColumn.items(size, null, itemKeyLookup, new ComposableLambdaImpl(policiesList, -632812321, true));
        }
        return Unit.INSTANCE;
    }
}
