/*
 * Inserts one EngagementStats within a transaction, using the InsertStatsAdapter held in the DAO's
 * forwardDescEditText field.
 */
package app.engagement;

import com.zoho.zennonix.core.ZennonixDB;
import kotlin.Unit;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import app.binding.EngagementStatsDaoImpl;

public final class InsertStatsCallable implements Callable<Unit> {
   public final EngagementStats stats;
   public final EngagementStatsDaoImpl dao;

   public InsertStatsCallable(EngagementStatsDaoImpl dao, EngagementStats stats) {
      this.dao = dao;
      this.stats = stats;
   }

   @Override
   public final Unit call() {
      RoomDatabase database = (ZennonixDB) this.dao.rootOrDatabase;
      database.beginTransaction();

      try {
         ((InsertStatsAdapter) this.dao.forwardDescEditText).insert(this.stats);
         database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         database.endTransaction();
      }
   }
}
