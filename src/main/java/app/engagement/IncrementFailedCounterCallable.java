/*
 * Adds one to a single row's syncFailedCounter inside a transaction, using the DAO's shared
 * IncrementFailedCounterStatement.
 */
package app.engagement;

import com.zoho.zennonix.core.ZennonixDB;
import kotlin.Unit;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.binding.EngagementStatsDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IncrementFailedCounterCallable implements Callable<Unit> {
   public final int rowId;
   public final EngagementStatsDaoImpl dao;

   public IncrementFailedCounterCallable(EngagementStatsDaoImpl dao, int rowId) {
      this.dao = dao;
      this.rowId = rowId;
   }

   @Override
   public final Unit call() {
      // The DAO's dialogMessage field must hold the increment statement for this cast to succeed.
      SharedSQLiteStatement sharedStatement = (IncrementFailedCounterStatement) this.dao.dialogMessage;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      // If no row has this rowId, the update changes nothing and still commits. For example, a
      // counter of 2 becomes 3, which a DeleteFailed threshold of 3 then removes.
      statement.bindLong(1, (long)this.rowId);
      RoomDatabase database = (ZennonixDB) this.dao.rootOrDatabase;
      database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         database.endTransaction();
         sharedStatement.release(statement);
      }
   }
}
