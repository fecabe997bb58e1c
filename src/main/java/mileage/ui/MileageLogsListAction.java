/*
 * Runs one of two click actions, chosen by type. Type 0 reads target as the LazyPagingItems of
 * mileage logs and calls its f method. Any other type reads target as a CardViewModel and sends
 * two card update effects.
 */
package mileage.ui;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MileageLogsListAction implements Function0 {
    public final int type;
    public final Object target;

    public MileageLogsListAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                LazyPagingItems mileageLogsList = (LazyPagingItems) this.target;
                Intrinsics.checkNotNullParameter(mileageLogsList, "$mileageLogsList");
                mileageLogsList.f();
                break;
            }
            default: {
                CardViewModel cardViewModel = (CardViewModel) this.target;
                Intrinsics.checkNotNullParameter(cardViewModel, "$viewModel");
                // Both effects go through sendAction in this order: ExcludeReason with "" first,
                // then TransactionExcludeReasonSheet with "" and false.
                cardViewModel.sendAction(new CardUpdateEffect.ExcludeReason(""));
                cardViewModel.sendAction(new CardUpdateEffect.TransactionExcludeReasonSheet("", false));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
