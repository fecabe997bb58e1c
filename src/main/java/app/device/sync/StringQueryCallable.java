/*
 * Reads one string from the first column of the first row of a prepared Room query, and kind picks
 * which database the owning DAO's field is cast to. In both branches the cursor is closed and the
 * query released in finally, so the query must not be used again after call returns.
 */
package app.device.sync;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB;
import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class StringQueryCallable implements Callable {
   // 0 reads from the Zennonix database, anything else from the expense database
   public final int kind;
   public final Object dao;
   public final RoomSQLiteQuery query;

   public StringQueryCallable(Object dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         ZennonixDB database = (ZennonixDB)((DeviceInfoDao)this.dao).database;
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(database, query, false);
         try {
            // Null comes back both when there is no row and when the column holds SQL NULL.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
         } finally {
            cursor.close();
            query.release();
         }
      }
      default: {
         ZExpenseRoomDatabase_Impl database = (ZExpenseRoomDatabase_Impl)((DeviceInfoDao)this.dao).database;
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(database, query, false);
         try {
            // Only an empty result gives null here; a NULL column is not checked and is left to
            // getString.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
         } finally {
            cursor.close();
            query.release();
         }
      }
      }
   }
}
