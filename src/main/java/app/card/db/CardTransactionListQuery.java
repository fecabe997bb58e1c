/*
 * Turns pages of card transaction rows into CardTransactionListItemDetails for the Paging library.
 * LimitOffsetPagingSource runs the query page by page and calls convertRows with each cursor.
 * convertRows resolves twenty column indices by name, then reads each row's plain text columns
 * directly. It hands the expense-id list, amount and foreign-currency amount strings to converters
 * owned by the shared DAO. Writes to the tables given at construction invalidate the source so
 * that its pages reload with fresh data.
 */
package app.card.db;

import android.database.Cursor;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.common.model.Amount;
import com.zoho.expense.expenseV2.common.model.ForeignCurrencyModel;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.util.CursorUtil;

public final class CardTransactionListQuery extends LimitOffsetPagingSource<CardTransactionListItemDetails> {
    /**
     * DAO holding the string-list, amount and foreign-currency converters used when decoding rows.
     */
    public final CardDaoImpl repository;

    /**
     * tables is forwarded to the superclass as the set of tables whose changes trigger
     * invalidation.
     */
    public CardTransactionListQuery(CardDaoImpl cardDaoImpl, RoomSQLiteQuery roomSQLiteQuery, ZExpenseRoomDatabase_Impl zExpenseRoomDatabase_Impl, String... tables) {
        super(roomSQLiteQuery, zExpenseRoomDatabase_Impl, tables);
        this.repository = cardDaoImpl;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        String cardId;
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int transactionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionId");
        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int dateFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateFormatted");
        int merchantNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchantName");
        int transactionDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionDescription");
        int accountSubTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountSubType");
        int transactionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionStatus");
        int transactionStatusFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionStatusFormatted");
        int statementStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statementStatus");
        int statementStatusFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statementStatusFormatted");
        int expenseCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expenseCategoryName");
        int cardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardId");
        int cardNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardName");
        int referenceNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
        int expenseIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expenseIds");
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int statusFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusFormatted");
        int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
        int fcyAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fcyAmount");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Only id and transactionId are read without a null check; every other text column
            // maps SQL NULL to a null field.
            int id = cursor.getInt(idIndex);
            String transactionId = cursor.getString(transactionIdIndex);
            String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
            String dateFormatted = cursor.isNull(dateFormattedIndex) ? null : cursor.getString(dateFormattedIndex);
            String merchantName = cursor.isNull(merchantNameIndex) ? null : cursor.getString(merchantNameIndex);
            String transactionDescription = cursor.isNull(transactionDescriptionIndex) ? null : cursor.getString(transactionDescriptionIndex);
            String accountSubType = cursor.isNull(accountSubTypeIndex) ? null : cursor.getString(accountSubTypeIndex);
            String transactionStatus = cursor.isNull(transactionStatusIndex) ? null : cursor.getString(transactionStatusIndex);
            String transactionStatusFormatted = cursor.isNull(transactionStatusFormattedIndex) ? null : cursor.getString(transactionStatusFormattedIndex);
            String statementStatus = cursor.isNull(statementStatusIndex) ? null : cursor.getString(statementStatusIndex);
            String statementStatusFormatted = cursor.isNull(statementStatusFormattedIndex) ? null : cursor.getString(statementStatusFormattedIndex);
            String expenseCategoryName = cursor.isNull(expenseCategoryNameIndex) ? null : cursor.getString(expenseCategoryNameIndex);
            // cardId is treated as nullable here, whereas the card list readers take it
            // unconditionally.
            if (cursor.isNull(cardIdIndex)) {
                cardId = null;
            } else {
                cardId = cursor.getString(cardIdIndex);
            }
            String cardName = cursor.isNull(cardNameIndex) ? null : cursor.getString(cardNameIndex);
            String referenceNumber = cursor.isNull(referenceNumberIndex) ? null : cursor.getString(referenceNumberIndex);
            String expenseIdsValue;
            if (cursor.isNull(expenseIdsIndex)) {
                expenseIdsValue = null;
            } else {
                expenseIdsValue = cursor.getString(expenseIdsIndex);
            }
            CardDaoImpl cardDaoImpl = this.repository;
            // The expense-id converter is called even when the column is NULL, passing null, so
            // its own handling decides what list a transaction with no stored ids gets. amount and
            // fcyAmount below skip their converters for NULL instead.
            List<String> expenseIds = cardDaoImpl.stringListConverter.toStringList(expenseIdsValue);
            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
            String statusFormatted = cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex);
            String amountValue = cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex);
            // For example, a NULL amount column gives a null Amount without calling the converter,
            // while any stored string is parsed by amountConverter.
            Amount amount = amountValue == null ? null : cardDaoImpl.amountConverter.toAmountModel(amountValue);
            String fcyAmountValue = cursor.isNull(fcyAmountIndex) ? null : cursor.getString(fcyAmountIndex);
            // The foreign-currency amount follows the same null guard, so a row with no stored
            // foreign amount keeps fcyAmount null.
            ForeignCurrencyModel fcyAmount = fcyAmountValue == null ? null : cardDaoImpl.foreignCurrencyConverter.toForeignCurrencyModel(fcyAmountValue);
            // Arguments are passed by position and many are Strings, so this order must track the
            // constructor exactly; a swap would still compile and misplace data.
            arrayList.add(new CardTransactionListItemDetails(id, transactionId, date, dateFormatted, merchantName, transactionDescription, accountSubType, transactionStatus, transactionStatusFormatted, statementStatus, statementStatusFormatted, expenseCategoryName, cardId, cardName, referenceNumber, expenseIds, status, statusFormatted, amount, fcyAmount));
        }
        return arrayList;
    }
}
