package app.card.ui;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.status.StatusComposables;
import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The card transaction detail screen's body (TransactionScreensKt's scaffold content): the card
 * state's loading and error states around the transaction's summary, inside the scaffold's
 * padding. Dismissing the error dialog tells the view model it was shown.
 */
public final class CardScreenContent implements Function3 {
    public final CardViewModel viewModel;
    public final State uiState;
    public final Context context;

    public CardScreenContent(CardViewModel viewModel, State uiState, Context context) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        if ((changed & 14) == 0) {
            changed |= composer.changed(innerPadding) ? 4 : 2;
        }
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final CardUiState state = (CardUiState) this.uiState.getValue();
            final CardViewModel viewModel = this.viewModel;
            Function0 onErrorDismiss = new Function0() {
                @Override
                public final Object invoke() {
                    viewModel.errorDialogIsShown();
                    return Unit.INSTANCE;
                }
            };
            Function2 summary = new Function2() {
                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    Composer inner = (Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 11) == 2 && inner.getSkipping()) {
                        inner.skipToGroupEnd();
                    } else {
                        TransactionScreensKt.TransactionSummary(state.transactionDetails, inner, 8);
                    }
                    return Unit.INSTANCE;
                }
            };
            // Bits 4 and 8 leave the toast callback and the background at their defaults.
            StatusComposables.StatusContent(state.apiState, onErrorDismiss, null, 0L, PaddingKt.padding(Modifier.Companion, innerPadding),
                    ComposableLambdaKt.composableLambda(composer, -1254937612, true, summary), composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
