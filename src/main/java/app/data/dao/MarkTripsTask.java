/*
 * Runs the DAO's shared delete statement once inside its own transaction and returns Unit. The
 * statement is taken from the pool before the transaction and released in the outer finally,
 * whatever the update does.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkTripsTask implements Callable {
   public final RalnoNiaDao database;

   public MarkTripsTask(RalnoNiaDao database) {
      this.database = database;
   }

   @Override
   public final Object call() {
      androidx.room.SharedSQLiteStatement dao = this.database.deleteStatement;
      androidx.room.RoomDatabase _db = this.database.database;
      androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.acquire();

      try {
         // If the update throws, the success mark is skipped and the transaction ends without its
         // changes.
         _db.beginTransaction();

         Unit result;
         try {
            // No arguments are bound, so the statement executes as compiled.
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            result = Unit.INSTANCE;
         } finally {
            _db.endTransaction();
         }

         return result;
      } finally {
         dao.release(_stmt);
      }
   }
}
