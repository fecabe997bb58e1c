/*
 * Supplies one of two reusable Room statements, chosen by variant: variant 0 deletes a card by
 * cardId, and any other value updates a token's token, scopes and expiry for a given ZUID and
 * type.
 */
package app.card.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CardAndTokenQuery extends SharedSQLiteStatement {
   public final int variant;

   public CardAndTokenQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM card_list WHERE cardId = ?";
      default:
         return "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE ZUID = ? AND type = ?";
      }
   }
}
