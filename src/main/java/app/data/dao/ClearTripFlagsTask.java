/*
 * Runs the DAO's shared reset statement once inside its own transaction and returns Unit. The
 * statement is acquired first and released in the outer finally, after the transaction has ended.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearTripFlagsTask implements Callable {
   public final RalnoNiaDao database;

   public ClearTripFlagsTask(RalnoNiaDao database) {
      this.database = database;
   }

   @Override
   public final Object call() {
      androidx.room.SharedSQLiteStatement dao = this.database.resetStatement;
      androidx.room.RoomDatabase _db = this.database.database;
      androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.acquire();

      try {
         _db.beginTransaction();

         Unit result;
         try {
            // No arguments are bound before this call, so the statement runs exactly as compiled.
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
