/*
 * Handles a card status choice. It records a tracking event, sends CardActionReasonSheet(0) to the
 * view model, and then starts CardStatusChangeCoroutine with the view model, the card id and the
 * chosen item's id.
 */
package app.card.ui;

import app.ui3.ZennonixTracker;

import card.ui.state.CardStatusChangeCoroutine;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.common.model.ItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeCardStatusAction implements Function0 {
    public final CardViewModel viewModel;
    public final ItemDetails item;
    public final CardDetails card;

    public ChangeCardStatusAction(CardViewModel cardViewModel, ItemDetails itemDetails, CardDetails cardDetails) {
        this.viewModel = cardViewModel;
        this.item = itemDetails;
        this.card = cardDetails;
    }

    @Override
    public final Object invoke() {
        ZennonixTracker.trackEvent("change_card_status", "CARD");
        CardUpdateEffect.CardActionReasonSheet effect = new CardUpdateEffect.CardActionReasonSheet(0);
        CardViewModel viewModel = this.viewModel;
        viewModel.onEvent(effect);
        String id = this.item.getId();
        // A null item id is sent as an empty string, while a null card or null card id stays null.
        String actionTaken = id == null ? "" : id;
        CardDetails card = this.card;
        String cardId = card != null ? card.getCardId() : null;
        // The coroutine is handed to du.e_2.d only after the sheet event has been sent, so the
        // view model sees the event first.
        du.e_2.d(androidx.lifecycle.w0_2.a(viewModel), null, null, new CardStatusChangeCoroutine(viewModel, cardId, actionTaken, null), 3);
        return Unit.INSTANCE;
    }
}
