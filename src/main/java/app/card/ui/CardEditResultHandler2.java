/*
 * Handles the result that comes back from a launched screen for the captured card. When that
 * result reports success and its data has a true isModified extra, the card is reloaded through
 * refreshCard. Any other result is ignored.
 */
package app.card.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class CardEditResultHandler2 implements kotlin.jvm.functions.Function1 {
    public final CardViewModel $viewModel;
    public final CardDetails $cardDetails;

    public CardEditResultHandler2(CardViewModel cardViewModel, CardDetails cardDetails) {
        this.$viewModel = cardViewModel;
        this.$cardDetails = cardDetails;
    }

    @Override
    public final Object invoke(Object result) {
        Intent data;

        ActivityResult activityresult = (ActivityResult) result;
        CardViewModel cardViewModel = this.$viewModel;
        tt.l_2.g(cardViewModel, "$viewModel");
        tt.l_2.g(activityresult, "result");
        // -1 is Activity.RESULT_OK. A cancelled result, a null Intent, or an absent or false
        // isModified flag all skip the refresh, because getBooleanExtra falls back to false.
        if (activityresult.getResultCode() == -1 && (data = activityresult.getData()) != null && data.getBooleanExtra("isModified", false)) {
            CardDetails cardDetails = this.$cardDetails;
            String cardId;
            // An empty id is used when the details or their id are null.
            if (cardDetails == null || (cardId = cardDetails.getCardId()) == null) {
                cardId = "";
            }
            cardViewModel.refreshCard(cardId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
