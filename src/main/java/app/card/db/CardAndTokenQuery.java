package app.card.db;

import k7.p_2;
import k7.y_2;

/**
 * The variant picks the statement: 0 deletes one card by cardId, and every other value updates a
 * stored token row.
 */
public final class CardAndTokenQuery extends y_2 {
   public final int variant;

   public CardAndTokenQuery(p_2 database, int variant) {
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
