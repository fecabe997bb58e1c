/*
 * Maps the first row of a prepared query to an EngagementStats, or yields null when no row comes
 * back. All six columns are resolved by name up front. The finally block closes the cursor and
 * releases the query on every path, including exceptions.
 */
package app.engagement;

import android.database.Cursor;
import com.zoho.zennonix.core.ZennonixDB;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import app.binding.EngagementStatsDaoImpl;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;

public final class FindStatsOrNullCallable implements Callable<EngagementStats> {
   public final RoomSQLiteQuery query;
   public final EngagementStatsDaoImpl dao;

   public FindStatsOrNullCallable(EngagementStatsDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final EngagementStats call() {
      EngagementStats stats = null;
      // The query runs on the DAO's rootOrDatabase, and false leaves the cursor uncopied.
      Cursor cursor = DBUtil.query((ZennonixDB) this.dao.rootOrDatabase, this.query, false);

      try {
         // If any of these six column names is absent from the result, this throws
         // IllegalArgumentException and no entity is built.
         int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
         int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
         int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
         int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
         int statsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statsJson");
         int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
         // moveToFirst is false for an empty result, so stats stays null. Rows after the first are
         // never read.
         if (cursor.moveToFirst()) {
            EngagementStats entity = new EngagementStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
            entity.rowId = cursor.getInt(rowIdIndex);
            entity.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
            String statsJson;
            if (cursor.isNull(statsJsonIndex)) {
               statsJson = null;
            } else {
               statsJson = cursor.getString(statsJsonIndex);
            }

            Intrinsics.checkNotNullParameter(statsJson, "<set-?>");
            entity.statsJson = statsJson;
            entity.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
            stats = entity;
         }
      } finally {
         cursor.close();
         // The RoomSQLiteQuery goes back to Room's shared pool here, so callers must build a fresh
         // query for each lookup.
         this.query.release();
      }

      return stats;
   }
}
