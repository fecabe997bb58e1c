package app.card.db;

import app.card.paging.CardListMediatorLoad;

import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import common.AppDelegate;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Data access for cached cards and card transactions. Methods taking a continuation are suspending
 * and return their result asynchronously.
 */
public interface CardDao {
    Flow observeCard(String cardId);

    void deleteCard(String cardId);

    /**
     * Returns a paging source that reloads when its tables change.
     */
    CardListQuery cardListSource(String filter);

    CardTransactionListQuery cardTransactionListSource();

    Object replaceCards(ArrayList cards, String filter, CardListMediatorLoad continuation);

    Object clearCards(Continuation continuation);

    Object insertAll(ArrayList items, Continuation continuation);

    Object deleteCards(String filter, CardListMediatorLoad continuation);

    CardTransactionListItemDetails getCardTransaction(String transactionId);

    Object clearAll(AppDelegate.SyncedDataCleaner.ClearSyncedDataCoroutine continuation);
}
