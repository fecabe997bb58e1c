/*
 * Runs the DAO's locationDeleteAdapter statement in a transaction with distance bound at index 1
 * and value at index 2, and returns Unit. Binding happens before the try block, and the release
 * sits in the outer finally.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateDistanceTask implements Callable {
   public final MileageDaoImpl dao;
   public final float distance;
   public final String value;

   public UpdateDistanceTask(MileageDaoImpl dao, float distance, String value) {
      this.dao = dao;
      this.distance = distance;
      this.value = value;
   }

   @Override
   public final Object call() {
      androidx.room.SharedSQLiteStatement dao = this.dao.locationDeleteAdapter;
      androidx.room.RoomDatabase _db = this.dao.database;
      androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.acquire();
      // The float is widened to double for binding; e.g. 12.5f binds 12.5.
      _stmt.bindDouble(1, this.distance);
      String value = this.value;
      // A null value binds SQL NULL at index 2 instead of failing.
      if (value == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, value);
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

         return result;
      } finally {
         dao.release(_stmt);
      }
   }
}
