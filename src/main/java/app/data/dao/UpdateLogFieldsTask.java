/*
 * Binds four nullable strings to positions 1 through 4 of the DAO's shared update statement, in
 * constructor order, and runs it once inside a transaction, returning Unit. Each null binds SQL
 * NULL rather than being skipped, so a null argument writes NULL into that parameter's slot.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLogFieldsTask implements Callable {
   public final RalnoNiaDao database;
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   public final String fourthValue;

   public UpdateLogFieldsTask(RalnoNiaDao database, String firstValue, String secondValue, String thirdValue, String fourthValue) {
      this.database = database;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
   }

   @Override
   public final Object call() {
      // The statement is pooled on the DAO. It is bound before the transaction starts and must be
      // released in the finally below so later callers can reuse it.
      androidx.room.SharedSQLiteStatement dao = this.database.updateStatement;
      androidx.room.RoomDatabase _db = this.database.database;
      androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.acquire();
      String firstValue = this.firstValue;
      if (firstValue == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, firstValue);
      }

      String secondValue = this.secondValue;
      if (secondValue == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, secondValue);
      }

      String thirdValue = this.thirdValue;
      if (thirdValue == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, thirdValue);
      }

      String fourthValue = this.fourthValue;
      if (fourthValue == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, fourthValue);
      }

      // beginTransaction sits inside the outer try, so the statement is released even if starting
      // the transaction throws.
      try {
         _db.beginTransaction();

         Unit result;
         try {
            _stmt.executeUpdateDelete();
            // Only reached when the update did not throw, which is what lets endTransaction
            // commit.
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
