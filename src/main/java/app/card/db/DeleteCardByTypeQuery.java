/*
 * Reusable Room statement that deletes the cards in card_list whose cardType matches the single
 * bound argument.
 */
package app.card.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCardByTypeQuery extends SharedSQLiteStatement {
   public DeleteCardByTypeQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM card_list WHERE cardType = ?";
   }
}
