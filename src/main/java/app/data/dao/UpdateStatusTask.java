/*
 * Executes MileageDaoImpl's offlineLogInsertAdapter statement, an UpdateTripCompletionQuery, with
 * value at index 1 and value2 at index 2 inside one transaction, and returns Unit.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStatusTask implements Callable {
   public final MileageDaoImpl dao;
   public final String value;
   public final String value2;

   public UpdateStatusTask(MileageDaoImpl dao, String value, String value2) {
      this.dao = dao;
      this.value = value;
      this.value2 = value2;
   }

   @Override
   public final Object call() {
      androidx.room.SharedSQLiteStatement dao = this.dao.offlineLogInsertAdapter;
      androidx.room.RoomDatabase _db = this.dao.database;
      androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.acquire();
      // value has no null branch, while value2 binds NULL when null. MileageDaoImpl.updateLogTime
      // passes its second argument as value and its first as value2.
      _stmt.bindString(1, this.value);
      String value2 = this.value2;
      if (value2 == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, value2);
      }

      try {
         _db.beginTransaction();

         Unit result;
         try {
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            result = Unit.INSTANCE;
         } finally {
            _db.endTransaction();
         }

         // Returned only after endTransaction has run, so the caller sees Unit once the update is
         // committed.
         return result;
      } finally {
         dao.release(_stmt);
      }
   }
}
