/*
 * Supplies one of three reusable Room delete statements, chosen by variant: 0 deletes one card
 * transaction by transactionId, 1 clears the location table, and any other value deletes tokens
 * matching a ZUID and type.
 */
package app.card.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTransactionOrLocationOrTokenQuery extends SharedSQLiteStatement {
   public final int variant;

   public DeleteTransactionOrLocationOrTokenQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM card_transactions WHERE transactionId = ?";
      case 1:
         return "DELETE FROM zf_location_table";
      default:
         return "DELETE FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
      }
   }
}
