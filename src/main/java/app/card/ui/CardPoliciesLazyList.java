/*
 * Builds the content of a lazy column for card requests. Two fixed items come first: one for
 * requesting directly and one built by CardItemContent. When the UI state holds policies, a policy
 * heading follows, then one item per policy rendered through CardPoliciesList.
 */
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

import java.util.ArrayList;

public final class CardPoliciesLazyList implements Function1 {
    public final CardUiState $uiState;
    public final Context $context;
    public final CardViewModel $viewModel;
    public final androidx.navigation.NavController $navController;

    public CardPoliciesLazyList(CardUiState uiState, Context context, CardViewModel viewModel, androidx.navigation.NavController navController) {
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
        // Items appear in call order, so these two always lead the column whatever the policy list
        // holds.
        lazyColumn.item(null, null, CardListComposables.requestDirectlyItem);
        lazyColumn.item(null, null, (kotlin.jvm.functions.Function3) new ComposableLambdaImpl(725153118, true, new CardItemContent(this.$context, this.$navController, this.$viewModel)));
        ArrayList<CardPolicies> cardPolicyList = this.$uiState.cardPolicyList;
        // A null or empty policy list adds neither the heading nor any policy item, so the column
        // ends after the first two.
        if (cardPolicyList != null && !cardPolicyList.isEmpty()) {
            lazyColumn.item(null, null, CardListComposables.requestCardPolicyItem);
            int size = cardPolicyList.size();
            // The lookup gives each policy item its content type (none).
            ListItemLookup itemKeyLookup = new ListItemLookup(cardPolicyList);
            CardPoliciesList policiesList = new CardPoliciesList(cardPolicyList, this.$context, this.$viewModel, this.$navController);
            // The item count is fixed here from the list's size. ListItemLookup reads the same
            // list by index, so it throws if the list later shrinks below that count.
            lazyColumn.items(size, null, itemKeyLookup, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-632812321, true, policiesList));
        }
        return Unit.INSTANCE;
    }
}
