/*
 * Activity-result callback that asks the card view model to refresh its transaction list. It does
 * so only when the launched screen finished with RESULT_OK and flagged its data as modified.
 */
package app.card.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardEditResultHandler implements Function1 {
    public final CardViewModel $viewModel;

    public CardEditResultHandler(CardViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ActivityResult result = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK; a cancelled result, a missing Intent or an absent isModified
        // extra (which defaults to false) leaves the list untouched.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null && data.getBooleanExtra("isModified", false)) {
                this.$viewModel.onEvent(new CardUpdateEffect.TransactionListRefresh(true));
            }
        }
        return Unit.INSTANCE;
    }
}
