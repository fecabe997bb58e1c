package app.card.db;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.common.model.Amount;
import com.zoho.expense.expenseV2.common.model.ForeignCurrencyModel;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;
import k7.i_2;
import r7.f_2;

/**
 * Binds one card transaction row to the insert statement built in createQuery; parameter indices
 * must follow its column order.
 */
public final class CardTransactionInsertAdapter extends i_2 {
   public final CardDaoImpl database;

   public CardTransactionInsertAdapter(CardDaoImpl database, ZExpenseRoomDatabase_Impl roomDatabase) {
      super(roomDatabase);
      this.database = database;
   }

   /**
    * Indices 1 to 20 match the column list in createQuery, so adding a column means shifting every
    * later index here and there together.
    */
   @Override
   public void bind(f_2 statement, Object entity) {
      CardTransactionListItemDetails details = (CardTransactionListItemDetails) entity;
      // The id is always bound; nullif(?, 0) in the query turns an id of 0 into NULL so the row
      // gets a generated key.
      statement.F(1, details.getId());
      statement.q(2, details.getTransactionId());
      if (details.getDate() == null) {
         statement.i0(3);
      } else {
         statement.q(3, details.getDate());
      }

      if (details.getDateFormatted() == null) {
         statement.i0(4);
      } else {
         statement.q(4, details.getDateFormatted());
      }

      if (details.getMerchantName() == null) {
         statement.i0(5);
      } else {
         statement.q(5, details.getMerchantName());
      }

      if (details.getTransactionDescription() == null) {
         statement.i0(6);
      } else {
         statement.q(6, details.getTransactionDescription());
      }

      if (details.getAccountSubType() == null) {
         statement.i0(7);
      } else {
         statement.q(7, details.getAccountSubType());
      }

      if (details.getTransactionStatus() == null) {
         statement.i0(8);
      } else {
         statement.q(8, details.getTransactionStatus());
      }

      if (details.getTransactionStatusFormatted() == null) {
         statement.i0(9);
      } else {
         statement.q(9, details.getTransactionStatusFormatted());
      }

      if (details.getStatementStatus() == null) {
         statement.i0(10);
      } else {
         statement.q(10, details.getStatementStatus());
      }

      if (details.getStatementStatusFormatted() == null) {
         statement.i0(11);
      } else {
         statement.q(11, details.getStatementStatusFormatted());
      }

      if (details.getExpenseCategoryName() == null) {
         statement.i0(12);
      } else {
         statement.q(12, details.getExpenseCategoryName());
      }

      if (details.getCardId() == null) {
         statement.i0(13);
      } else {
         statement.q(13, details.getCardId());
      }

      if (details.getCardName() == null) {
         statement.i0(14);
      } else {
         statement.q(14, details.getCardName());
      }

      if (details.getReferenceNumber() == null) {
         statement.i0(15);
      } else {
         statement.q(15, details.getReferenceNumber());
      }

      // Lists and money models are stored as strings via the shared converters; a null result is
      // written as SQL NULL.
      String converted = this.database.expenseIdsConverter.fromStringList(details.getExpenseIds());
      if (converted == null) {
         statement.i0(16);
      } else {
         statement.q(16, converted);
      }

      if (details.getStatus() == null) {
         statement.i0(17);
      } else {
         statement.q(17, details.getStatus());
      }

      if (details.getStatusFormatted() == null) {
         statement.i0(18);
      } else {
         statement.q(18, details.getStatusFormatted());
      }

      Amount amount = details.getAmount();
      converted = this.database.amountConverter.fromAmountModel(amount);
      if (converted == null) {
         statement.i0(19);
      } else {
         statement.q(19, converted);
      }

      ForeignCurrencyModel fcyAmount = details.getFcyAmount();
      converted = this.database.foreignCurrencyConverter.fromForeignCurrencyModel(fcyAmount);
      if (converted == null) {
         statement.i0(20);
      } else {
         statement.q(20, converted);
      }

   }

   @Override
   public String createQuery() {
      // INSERT OR REPLACE overwrites any existing row with the same key instead of failing on a
      // duplicate.
      return "INSERT OR REPLACE INTO `card_transactions` (`id`,`transactionId`,`date`,`dateFormatted`,`merchantName`,`transactionDescription`,`accountSubType`,`transactionStatus`,`transactionStatusFormatted`,`statementStatus`,`statementStatusFormatted`,`expenseCategoryName`,`cardId`,`cardName`,`referenceNumber`,`expenseIds`,`status`,`statusFormatted`,`amount`,`fcyAmount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
