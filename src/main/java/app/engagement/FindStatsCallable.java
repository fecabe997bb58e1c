/*
 * Runs a prepared query and maps its first row to an EngagementStats, returning null when the
 * cursor is empty. Column positions are looked up by name before any read, so the query must
 * return all six columns. The cursor is closed and the query released whether mapping succeeds or
 * throws.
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

public final class FindStatsCallable implements Callable<EngagementStats> {
   public final RoomSQLiteQuery query;
   public final EngagementStatsDaoImpl dao;

   public FindStatsCallable(EngagementStatsDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final EngagementStats call() {
      EngagementStats stats = null;
      // Executes against the DAO's rootOrDatabase; the false argument asks Room not to copy the
      // cursor into memory first.
      Cursor cursor = DBUtil.query((ZennonixDB) this.dao.rootOrDatabase, this.query, false);

      try {
         // getColumnIndexOrThrow throws IllegalArgumentException if a named column is missing,
         // before any row is read.
         int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
         int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
         int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
         int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
         int statsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statsJson");
         int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
         // Only the first row is mapped and any further rows are ignored. An empty result leaves
         // stats null.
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
         // Releasing returns the RoomSQLiteQuery to Room's pool, so the same query object must not
         // be run again after call() returns.
         this.query.release();
      }

      return stats;
   }
}
