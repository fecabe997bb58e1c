package app.card.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the card front's spend-limit strip (CardUiKt): the limit, its reset date and the
 * spent/available bar of the given card.
 */
public final class AvailableAmountContent implements Function3 {
    public final CardDetails details;

    public AvailableAmountContent(CardDetails details) {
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
            CardDetailSectionsKt.CardSpendLimitDetails(this.details, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
