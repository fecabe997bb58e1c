/*
 * Forwards each repository call to the CardDao held in source and keeps no state of its own. The
 * four Continuation methods share one pattern: call the DAO's suspend function, pass the
 * suspension marker back up if it suspended, and otherwise finish with Unit, so callers resume
 * through the continuation either way. Flow and paging calls are returned straight from the DAO.
 */
package app.card.datasource;

import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import app.card.db.CardDao;

import androidx.paging.PagingSource;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Implements the CardRepository, uses the card-dao to fetch data
 */
public final class CardRepositoryImpl implements CardRepository {

    public final CardDao source;

    public CardRepositoryImpl(CardDao source) {
        this.source = source;
    }

    @Override
    public final Flow getCardDetails(String cardId) {
        return this.source.loadCard(cardId);
    }

    @Override
    public final Object refreshCards(Continuation completion) {
        Object result = this.source.getCards(completion);

        // This is the Kotlin coroutine protocol: when the DAO call returns COROUTINE_SUSPENDED,
        // the result arrives later through completion, so the marker must be returned unchanged;
        // any other value means the call finished and is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object updateCard(String cardId,
                                   Continuation mediator) {
        // updateCard is backed by the DAO's removeCard and uses the same suspend handling as
        // refreshCards.
        Object result = this.source.removeCard(cardId, mediator);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object updateCards(ArrayList ids,
                                    Continuation completion) {
        Object result = this.source.insertCards(ids, completion);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object addCards(ArrayList cards,
                                 String cardId, Continuation mediator) {
        Object result = this.source.saveCards(cards, cardId, mediator);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Unit removeCard(String cardId) {
        // No continuation is involved, so deleteCard is called directly and Unit is returned once
        // it comes back.
        this.source.deleteCard(cardId);
        return Unit.INSTANCE;
    }

    @Override
    public final PagingSource<Integer, CardListItemDetails> getCardList(String cardId) {
        return this.source.cardListSource(cardId);
    }

    @Override
    public final PagingSource<Integer, CardTransactionListItemDetails> getCardTransactions() {
        return this.source.transactionListSource();
    }

}
