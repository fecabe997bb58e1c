/*
 * Runs the DAO's offlineInsertAdapter statement once in a transaction with two string arguments,
 * and returns Unit.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStatusFieldTask implements Callable {
   public final RalnoNiaDao database;
   public final String firstValue;
   public final String secondValue;

   public UpdateStatusFieldTask(RalnoNiaDao database, String firstValue, String secondValue) {
      this.database = database;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final Object call() {
      androidx.room.SharedSQLiteStatement dao = this.database.offlineInsertAdapter;
      androidx.room.RoomDatabase _db = this.database.database;
      androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.acquire();
      // firstValue is bound with bindString and has no null branch, unlike secondValue at index 2,
      // which binds NULL when null.
      _stmt.bindString(1, this.firstValue);
      String secondValue = this.secondValue;
      if (secondValue == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, secondValue);
      }

      // The outer try starts only after binding, so the finally release covers the transaction and
      // the update but not the binds above.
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
