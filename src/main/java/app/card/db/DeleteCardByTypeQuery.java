package app.card.db;

import k7.p_2;
import k7.y_2;

/**
 * Removes only the cards whose cardType equals the bound argument.
 */
public final class DeleteCardByTypeQuery extends y_2 {
   public DeleteCardByTypeQuery(p_2 database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM card_list WHERE cardType = ?";
   }
}
