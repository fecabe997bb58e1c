package app.card.db;

import k7.p_2;
import k7.y_2;

/**
 * Clears the whole card_list table with no filter.
 */
public final class DeleteAllCardsQuery extends y_2 {
   public DeleteAllCardsQuery(p_2 database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM card_list";
   }
}
