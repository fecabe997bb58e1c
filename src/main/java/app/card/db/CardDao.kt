package app.card.db

import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails
import kotlinx.coroutines.flow.Flow

/**
 * The cards' Room DAO (card_list and card_transactions), under the names its repository calls.
 */
interface CardDao {
    fun loadCard(cardId: String): Flow<CardListItemDetails>

    fun deleteCard(cardId: String)

    fun cardListSource(cardType: String): CardListQuery

    fun transactionListSource(): CardTransactionListQuery

    suspend fun saveCards(cardList: ArrayList<CardListItemDetails>?, cardType: String)

    suspend fun getCards(): Any?

    suspend fun insertCards(cardList: ArrayList<CardListItemDetails>?): Any?

    suspend fun removeCard(cardType: String): Any?

    fun getTransactionDetails(transactionId: String): CardTransactionListItemDetails?

    suspend fun syncCards(): Any?
}
