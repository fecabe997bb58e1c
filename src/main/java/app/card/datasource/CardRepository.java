package app.card.datasource;

import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import app.card.paging.CardListMediatorLoad;

import h7.c2_2;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Card details, paged card and card transaction lists, and card updates.
 */
public interface CardRepository {

    /**
     * Returned value comes straight from the dao's loadCard for the same id.
     */
    gu.f_2 getCardDetails(String cardId);

    Object refreshCards(kt.i_2 completion);

    Object updateCard(String cardId, CardListMediatorLoad mediator);

    Object updateCards(ArrayList ids, kt.i_2 completion);

    Object addCards(ArrayList list, String cardId, CardListMediatorLoad mediator);

    Unit removeCard(String cardId);

    /**
     * Paging source of card list items keyed by page number; cardId is passed through to the dao.
     */
    c2_2<Integer, CardListItemDetails>
        getCardList(String cardId);

    c2_2<Integer, CardTransactionListItemDetails>
        getCardTransactions();

}
