/*
 * Removes EngagementStats rows whose session started before a cutoff time, in one transaction,
 * through the DAO's shared DeleteExpiredStatement.
 */
package app.engagement;

import com.zoho.zennonix.core.ZennonixDB;
import kotlin.Unit;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.binding.EngagementStatsDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteExpiredCallable implements Callable<Unit> {
   public final long cutoffTime;
   public final EngagementStatsDaoImpl dao;

   public DeleteExpiredCallable(EngagementStatsDaoImpl dao, long cutoffTime) {
      this.dao = dao;
      this.cutoffTime = cutoffTime;
   }

   @Override
   public final Unit call() {
      SharedSQLiteStatement sharedStatement = (DeleteExpiredStatement) this.dao.secondaryButton;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      // cutoffTime fills the only placeholder. With a cutoff of 1000, a row at 500 is deleted,
      // while rows at 1000 or with a start time of 0 stay.
      statement.bindLong(1, this.cutoffTime);
      RoomDatabase database = (ZennonixDB) this.dao.rootOrDatabase;
      database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // endTransaction rolls back unless setTransactionSuccessful ran. The statement is
         // released only after that, so the next caller can acquire it.
         database.endTransaction();
         sharedStatement.release(statement);
      }
   }
}
