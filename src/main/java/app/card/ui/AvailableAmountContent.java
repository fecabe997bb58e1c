package app.card.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of a card list item's spend-limit strip (CardUiKt.cardListItem): the limit and its
 * frequency from the item's velocity control.
 */
public final class AvailableAmountContent implements Function3 {
    public final CardListItemDetails details;

    public AvailableAmountContent(CardListItemDetails details) {
        this.details = details;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope scope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardDetailSectionsKt.CardListSpendLimit(this.details, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
