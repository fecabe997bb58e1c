/*
 * Supplies one of two reusable Room delete statements, chosen by variant: variant 0 clears every
 * card transaction, and any other value deletes the tokens for one ZUID.
 */
package app.card.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearTransactionsOrTokenQuery extends SharedSQLiteStatement {
   public final int variant;

   public ClearTransactionsOrTokenQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM card_transactions";
      default:
         return "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
      }
   }
}
