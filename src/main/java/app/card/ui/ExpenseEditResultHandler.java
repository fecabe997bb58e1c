/*
 * Activity-result callback that behaves the same as CardEditResultHandler. A RESULT_OK result
 * whose Intent carries isModified true triggers a transaction list refresh on the card view model.
 */
package app.card.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpenseEditResultHandler implements Function1 {
    public final CardViewModel $viewModel;

    public ExpenseEditResultHandler(CardViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ActivityResult result = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // getBooleanExtra defaults to false, so a result without the extra, or with no Intent
            // at all, causes no refresh.
            if (data != null && data.getBooleanExtra("isModified", false)) {
                this.$viewModel.onEvent(new CardUpdateEffect.TransactionListRefresh(true));
            }
        }
        return Unit.INSTANCE;
    }
}
