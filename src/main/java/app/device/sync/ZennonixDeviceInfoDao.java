package app.device.sync;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;


import com.zoho.zennonix.core.ZennonixDB;

import java.util.TreeMap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * One DAO shared by two databases: the constructor chosen decides which one, and each method casts
 * the database to the type it expects, so calling a method meant for the other database fails with
 * a ClassCastException.
 *
 * Of the two databases only the Zennonix half stands here: the Zennonix database's device-info
 * DAO of another version (DeviceDao, DeviceInfo and its callables are in no file; ZennonixDB_Impl,
 * which builds it, stays out with it). The expense half is DeviceInfoDao.
 */
public final class ZennonixDeviceInfoDao implements DeviceDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter insertionAdapter;
   public final SharedSQLiteStatement statement;

   /**
    * Zennonix constructor; use only the device-info methods on this instance.
    */
   public ZennonixDeviceInfoDao(ZennonixDB database) {
      this.database = database;
      this.insertionAdapter = new AutocompleteFragment(database);
      this.statement = new ExpenseFormState(database);
   }

   @Override
   public Object deleteDeviceInfo(DeviceInfo deviceInfo, Continuation continuation) {
      FlagHolder callable = new FlagHolder(0, this, deviceInfo);
      // Writes go through CoroutinesRoom.execute without a cancellation signal, while reads below
      // pass one.
      return CoroutinesRoom.execute((ZennonixDB)this.database, true, callable, continuation);
   }

   @Override
   public Object getDeviceInfoById(int rowId, Continuation continuation) {
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixDeviceInfo WHERE rowId = ?", 1);
      query.bindLong(1, rowId);
      CancellationSignal signal = new CancellationSignal();
      AmountLayoutBinding callable = new AmountLayoutBinding(0, this, query);
      return CoroutinesRoom.execute((ZennonixDB)this.database, false, signal, callable, continuation);
   }

   @Override
   public Object getDeviceInfoByDeviceId(String deviceId, Continuation continuation) {
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      // Several rows may share a deviceId; only the one with the highest rowId is returned.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixDeviceInfo WHERE deviceId = ? ORDER BY rowId DESC LIMIT 1", 1);
      // A null id is bound as SQL NULL, and "deviceId = NULL" matches no row, so the lookup then
      // comes back empty.
      if (deviceId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, deviceId);
      }
      CancellationSignal signal = new CancellationSignal();
      DeviceInfoByDeviceIdCallable callable = new DeviceInfoByDeviceIdCallable(this, query);
      return CoroutinesRoom.execute((ZennonixDB)this.database, false, signal, callable, continuation);
   }

   @Override
   public Object getLatestDeviceInfo(Continuation continuation) {
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixDeviceInfo ORDER BY rowId DESC LIMIT 1", 0);
      CancellationSignal signal = new CancellationSignal();
      DeviceInfoQueryCallable callable = new DeviceInfoQueryCallable(this, query, 0);
      return CoroutinesRoom.execute((ZennonixDB)this.database, false, signal, callable, continuation);
   }

   @Override
   public Object getValidDeviceUuid(Continuation continuation) {
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      // Rows with an empty deviceId or isValid other than 1 are skipped; kind 0 returns null for a
      // NULL uuid.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT uuid FROM ZennonixDeviceInfo WHERE deviceId != '' AND isValid = 1 ORDER BY rowId DESC LIMIT 1", 0);
      CancellationSignal signal = new CancellationSignal();
      StringQueryCallable callable = new StringQueryCallable(this, query, 0);
      return CoroutinesRoom.execute((ZennonixDB)this.database, false, signal, callable, continuation);
   }

   @Override
   public Object insertDeviceInfo(DeviceInfo deviceInfo, Continuation continuation) {
      AnalyticsLogger callable = new AnalyticsLogger(0, this, deviceInfo);
      return CoroutinesRoom.execute((ZennonixDB)this.database, true, callable, continuation);
   }
}
