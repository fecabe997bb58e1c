/*
 * Declares the card data operations that CardRepositoryImpl backs with a CardDao: a flow for one
 * card, suspend-style writes that take a Continuation and return either a suspension marker or
 * Unit, a plain removal, and paging sources for the card and transaction lists.
 */
package app.card.datasource;

import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Card details, paged card and card transaction lists, and card updates.
 */
public interface CardRepository {

    Flow getCardDetails(String cardId);

    Object refreshCards(Continuation completion);

    Object updateCard(String cardId, Continuation mediator);

    Object updateCards(ArrayList ids, Continuation completion);

    Object addCards(ArrayList list, String cardId, Continuation mediator);

    Unit removeCard(String cardId);

    PagingSource<Integer, CardListItemDetails>
        getCardList(String cardId);

    PagingSource<Integer, CardTransactionListItemDetails>
        getCardTransactions();

}
