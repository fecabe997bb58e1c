/*
 * Binds one card transaction object to an insert-or-replace statement on card_transactions,
 * filling its twenty placeholders in the same order as the column list in createQuery. Plain text
 * fields are bound directly, falling back to bindNull when a getter returns null. The expense id
 * list, amount and foreign currency amount are first turned into strings by converters held on the
 * DAO passed to the constructor. Room prepares the statement from createQuery and then calls bind
 * once per entity, so any column added must be added at the same index in both places.
 */
package app.card.db;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.common.model.Amount;
import com.zoho.expense.expenseV2.common.model.ForeignCurrencyModel;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CardTransactionInsertAdapter extends EntityInsertionAdapter {
   /**
    * Gives bind access to the DAO's string-list, amount and foreign currency converters; it is not
    * used for queries here.
    */
   public final CardDaoImpl database;

   public CardTransactionInsertAdapter(CardDaoImpl database, ZExpenseRoomDatabase_Impl roomDatabase) {
      super(roomDatabase);
      this.database = database;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      // The cast assumes every entity handed to this adapter is a CardTransactionListItemDetails;
      // anything else fails with ClassCastException.
      CardTransactionListItemDetails details = (CardTransactionListItemDetails) entity;
      // An id of 0 is bound as is, and the nullif(?, 0) in the query turns it into NULL at insert
      // time, so 0 means "no id given".
      statement.bindLong(1, details.getId());
      // This column has no null branch, unlike the other text columns, so a transaction id must be
      // present when inserting.
      statement.bindString(2, details.getTransactionId());
      if (details.getDate() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, details.getDate());
      }

      if (details.getDateFormatted() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, details.getDateFormatted());
      }

      if (details.getMerchantName() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, details.getMerchantName());
      }

      if (details.getTransactionDescription() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, details.getTransactionDescription());
      }

      if (details.getAccountSubType() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, details.getAccountSubType());
      }

      if (details.getTransactionStatus() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, details.getTransactionStatus());
      }

      if (details.getTransactionStatusFormatted() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, details.getTransactionStatusFormatted());
      }

      if (details.getStatementStatus() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, details.getStatementStatus());
      }

      if (details.getStatementStatusFormatted() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, details.getStatementStatusFormatted());
      }

      if (details.getExpenseCategoryName() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, details.getExpenseCategoryName());
      }

      if (details.getCardId() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, details.getCardId());
      }

      if (details.getCardName() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, details.getCardName());
      }

      if (details.getReferenceNumber() == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, details.getReferenceNumber());
      }

      // The converter result, not the list itself, decides between NULL and text, so a list the
      // converter maps to null is stored as NULL.
      String converted = this.database.stringListConverter.fromStringList(details.getExpenseIds());
      if (converted == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, converted);
      }

      if (details.getStatus() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, details.getStatus());
      }

      if (details.getStatusFormatted() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, details.getStatusFormatted());
      }

      Amount amount = details.getAmount();
      // The amount and foreign currency objects are stored as single text columns made by the
      // DAO's converters, again with NULL when a converter returns null.
      converted = this.database.amountConverter.fromAmountModel(amount);
      if (converted == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, converted);
      }

      ForeignCurrencyModel fcyAmount = details.getFcyAmount();
      converted = this.database.foreignCurrencyConverter.fromForeignCurrencyModel(fcyAmount);
      if (converted == null) {
         statement.bindNull(20);
      } else {
         statement.bindString(20, converted);
      }

   }

   @Override
   public String createQuery() {
      // With OR REPLACE, a row that clashes on a unique or primary key is deleted and the new row
      // inserted, so re-syncing the same transaction overwrites it instead of failing.
      return "INSERT OR REPLACE INTO `card_transactions` (`id`,`transactionId`,`date`,`dateFormatted`,`merchantName`,`transactionDescription`,`accountSubType`,`transactionStatus`,`transactionStatusFormatted`,`statementStatus`,`statementStatusFormatted`,`expenseCategoryName`,`cardId`,`cardName`,`referenceNumber`,`expenseIds`,`status`,`statusFormatted`,`amount`,`fcyAmount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
