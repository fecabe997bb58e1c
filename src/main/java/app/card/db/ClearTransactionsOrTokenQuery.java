package app.card.db;

import k7.p_2;
import k7.y_2;

/**
 * Variant 0 empties card_transactions; any other value deletes every token row for one ZUID.
 */
public final class ClearTransactionsOrTokenQuery extends y_2 {
   public final int variant;

   public ClearTransactionsOrTokenQuery(p_2 database, int variant) {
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
