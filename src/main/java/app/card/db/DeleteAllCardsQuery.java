/*
 * Reusable Room statement that deletes every row in card_list, with no parameters to bind.
 */
package app.card.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCardsQuery extends SharedSQLiteStatement {
   public DeleteAllCardsQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM card_list";
   }
}
