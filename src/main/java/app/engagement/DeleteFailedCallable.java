/*
 * Deletes every EngagementStats row whose sync failure count has reached a threshold, running the
 * DAO's shared DeleteFailedStatement inside a transaction.
 */
package app.engagement;

import com.zoho.zennonix.core.ZennonixDB;
import kotlin.Unit;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.binding.EngagementStatsDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteFailedCallable implements Callable<Unit> {
   public final int threshold;
   public final EngagementStatsDaoImpl dao;

   public DeleteFailedCallable(EngagementStatsDaoImpl dao, int threshold) {
      this.dao = dao;
      this.threshold = threshold;
   }

   @Override
   public final Unit call() {
      // The DAO's acceptButton field must hold a DeleteFailedStatement, or the cast fails.
      SharedSQLiteStatement sharedStatement = (DeleteFailedStatement) this.dao.acceptButton;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      // With a threshold of 3, counters of 3 or more are deleted and a counter of 2 survives; a
      // threshold of 0 deletes every row whose counter is 0 or more.
      statement.bindLong(1, (long)this.threshold);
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
