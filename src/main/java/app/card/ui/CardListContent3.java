/*
 * Fills a lazy list with cards split by status. A header item built from the selection reference,
 * title, description and navigation data always comes first. Cards whose status is outside the
 * four listed values follow. If any cards remain, a header for them, their entries and a bottom
 * spacer come after. Both groups keep the order of the items read from the paged list, and a group
 * with no cards adds no items.
 */
package app.card.ui;

import android.content.Context;
import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import androidx.compose.foundation.lazy.LazyListScope;
import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardListContent3 implements Function1<LazyListScope, dt.Unit> {
    /**
     * Paged card source; invoke reads its items through d().t and iterates them twice.
     */
    public final androidx.paging.compose.d_2 $cardList;
    public final String $cardKey;
    public final tt.u_2 $selectedItemRef;
    public final String $title;
    public final String $description;
    public final androidx.navigation.e_2 $navController;
    public final Context $context;
    public final boolean $isEnabled;
    public final CardViewModel $viewModel;
    public final CardUiState $uiState;

    public CardListContent3(androidx.paging.compose.d_2 cardList, String cardKey, tt.u_2 selectedItemRef, String title, String description, androidx.navigation.e_2 navController, Context context, boolean isEnabled, CardViewModel cardViewModel, CardUiState cardUiState) {
        this.$cardList = cardList;
        this.$cardKey = cardKey;
        this.$selectedItemRef = selectedItemRef;
        this.$title = title;
        this.$description = description;
        this.$navController = navController;
        this.$context = context;
        this.$isEnabled = isEnabled;
        this.$viewModel = cardViewModel;
        this.$uiState = cardUiState;
    }

    @Override // st.Function1
    public final dt.Unit invoke(LazyListScope lazyListScope) {
        LazyListScope lazyListScope2 = lazyListScope;
        androidx.paging.compose.d_2 cardList = this.$cardList;
        Intrinsics.checkNotNullParameter(cardList, "$cardList");
        tt.u_2 selectedItemRef = this.$selectedItemRef;
        String title = this.$title;
        Intrinsics.checkNotNullParameter(title, "$title");
        String description = this.$description;
        Intrinsics.checkNotNullParameter(description, "$description");
        androidx.navigation.e_2 navController = this.$navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Context context = this.$context;
        CardViewModel cardViewModel = this.$viewModel;
        CardUiState uiState = this.$uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
        boolean isEnabled = this.$isEnabled;
        String cardKey = this.$cardKey;
        // The header is added on every invoke, even when the card list is empty.
        EmptyStateItemContent headerContent = new EmptyStateItemContent(cardKey, selectedItemRef, title, description, navController, context, isEnabled);
        lazyListScope2.e(null, null, new g3.a_2(headerContent, 588501724, true));
        Iterable cards = cardList.d().t;
        // The statuses inactive, terminated, expired and rejected decide which of the two groups a
        // card joins.
        Set excludedStatuses = et.h0_2.q(new String[]{"inactive", "terminated", "expired", "rejected"});
        ArrayList destination = new ArrayList<>();
        // Both loops apply the same x test, negated in the first loop, so each card lands in
        // exactly one group. For example, statuses active, expired, active give two cards in the
        // first group and one in the second.
        for (Object element : cards) {
            CardListItemDetails cardListItemDetails = (CardListItemDetails) element;
            if (!et.u_2.x((Iterable) excludedStatuses, cardListItemDetails.getStatus())) {
                destination.add(element);
            }
        }
        ArrayList destination2 = new ArrayList<>();
        for (Object element2 : cards) {
            CardListItemDetails cardListItemDetails2 = (CardListItemDetails) element2;
            if (et.u_2.x((Iterable) excludedStatuses, cardListItemDetails2.getStatus())) {
                destination2.add(element2);
            }
        }
        // Active cards are passed with their count to LazyListScope.b together with
        // CardListItemLambda, which holds the same list.
        if (!destination.isEmpty()) {
            int size = destination.size();
            CardListItemLambda itemContent = new CardListItemLambda(destination, cardKey, navController, cardViewModel);
            LazyListScope.b(lazyListScope2, size, null, new g3.a_2(itemContent, 1723248888, true), 6);
        }
        // The inactive header, the inactive entries and the bottom spacer are added only together,
        // so the spacer is absent when no card has one of the four statuses.
        if (!destination2.isEmpty()) {
            InactiveCardsItem inactiveHeader = new InactiveCardsItem(cardViewModel, uiState);
            lazyListScope2.e(null, null, new g3.a_2(inactiveHeader, -494714550, true));
            TransactionListItemContent inactiveContent = new TransactionListItemContent(uiState, destination2, cardKey, navController, cardViewModel);
            lazyListScope2.e(null, null, new g3.a_2(inactiveContent, 744252019, true));
            lazyListScope2.e(null, null, CardListComposables.bottomSpacerItem);
        }
        return dt.Unit.a;
    }
}
