/*
 * Zero-argument callback whose kind picks one of three actions over the captured target and
 * payload. Kind 0 handles back navigation and may finish the activity, kind 1 deactivates a card
 * through the view model, and any other kind clears a remembered swiped-row id. Every branch
 * returns Unit, and no state is kept. Target and payload must have the types the kind expects, or
 * the casts throw ClassCastException.
 */
package app.mileage.nav;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import f7.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mileage.tracking.TrackingUtilKt;

public final class MileageNavAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MileageNavAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                w_2 navController = (w_2) this.target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Context context = (Context) this.payload;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Nothing left to go back to: close the hosting activity.
                if (!navController.p()) {
                    // If no activity is found for the context, nothing is finished.
                    Activity activity = TrackingUtilKt.findActivity(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CardViewModel viewModel = (CardViewModel) this.target;
                CardDetails cardDetails = (CardDetails) this.payload;
                // Falls back to an empty id when either the card details or their card id is null.
                String str = "";
                if (cardDetails != null) {
                    String cardId = cardDetails.getCardId();
                    if (cardId != null) {
                        str = cardId;
                    }
                }
                // The status update is issued before the dialog effect is sent, and false is
                // passed to InactiveCardWarningDialog.
                viewModel.updateCardStatus("inactive", str);
                viewModel.sendEffect(new CardUpdateEffect.InactiveCardWarningDialog(false));
                return Unit.INSTANCE;
            default:
                MutableState swipedTransactionId = (MutableState) this.target;
                Intrinsics.checkNotNullParameter(swipedTransactionId, "$swipedTransactionId");
                CardTransactionListItemDetails transaction = (CardTransactionListItemDetails) this.payload;
                // Clears only when the stored id matches this row's transaction id. For example,
                // stored "t1" with row "t1" becomes null, while stored "t2" is left alone so
                // another row's swipe survives.
                if (Intrinsics.areEqual(swipedTransactionId.getValue(), transaction.getTransactionId())) {
                    swipedTransactionId.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
