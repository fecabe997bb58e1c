/*
 * Deletes one EngagementStats row by rowId inside a database transaction, using the DAO's shared
 * DeleteByRowIdStatement, and returns Unit when done.
 */
package app.engagement;

import com.zoho.zennonix.core.ZennonixDB;
import kotlin.Unit;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.binding.EngagementStatsDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteByRowIdCallable implements Callable<Unit> {
   public final int rowId;
   public final EngagementStatsDaoImpl dao;

   public DeleteByRowIdCallable(EngagementStatsDaoImpl dao, int rowId) {
      this.dao = dao;
      this.rowId = rowId;
   }

   @Override
   public final Unit call() {
      // The DAO's dialogTitle field must hold a DeleteByRowIdStatement, or this cast throws
      // ClassCastException.
      SharedSQLiteStatement sharedStatement = (DeleteByRowIdStatement) this.dao.dialogTitle;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindLong(1, (long)this.rowId);
      RoomDatabase database = (ZennonixDB) this.dao.rootOrDatabase;
      // The statement is acquired and bound before the transaction opens. The finally block ends
      // the transaction, which rolls back unless setTransactionSuccessful ran, and then releases
      // the statement for reuse.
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
