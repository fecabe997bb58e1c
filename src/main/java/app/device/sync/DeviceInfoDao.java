package app.device.sync;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import app.report.listeners.DeleteReportDetailsCallable;
import app.report.listeners.ReportDetailsDeleteQuery;
import app.report.listeners.ReportDetailsEntity;
import app.report.listeners.ReportDetailsInsertionAdapter;
import app.report.listeners.ReportRepository;

import com.zoho.zennonix.core.ZennonixDB;
import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;

import java.util.TreeMap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * One DAO shared by two databases: the constructor chosen decides which one, and each method casts
 * the database to the type it expects, so calling a method meant for the other database fails with
 * a ClassCastException.
 */
public final class DeviceInfoDao implements DeviceDao, ReportRepository {
   public final RoomDatabase database;
   public final EntityInsertionAdapter insertionAdapter;
   public final SharedSQLiteStatement statement;

   /**
    * Zennonix constructor; use only the device-info methods on this instance.
    */
   public DeviceInfoDao(ZennonixDB database) {
      this.database = database;
      this.insertionAdapter = new AutocompleteFragment(database);
      this.statement = new ExpenseFormState(database);
   }

   /**
    * Expense constructor; use only the report-details methods (fetchById, loadAll, submitRequest)
    * on this instance.
    */
   public DeviceInfoDao(ZExpenseRoomDatabase_Impl database) {
      this.database = database;
      this.insertionAdapter = new ReportDetailsInsertionAdapter(database);
      this.statement = new ReportDetailsDeleteQuery(database);
   }

   @Override
   public Object deleteDeviceInfo(DeviceInfo deviceInfo, Continuation continuation) {
      FlagHolder callable = new FlagHolder(0, this, deviceInfo);
      // Writes go through CoroutinesRoom.execute without a cancellation signal, while reads below
      // pass one.
      return CoroutinesRoom.execute((ZennonixDB)this.database, true, callable, continuation);
   }

   @Override
   public Object fetchById(String reportId, Continuation continuation) {
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      // The argument count passed to the pool must match the number of placeholders bound below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT reportDetailsJson FROM report_details WHERE reportId =?", 1);
      query.bindString(1, reportId);
      CancellationSignal signal = new CancellationSignal();
      // Kind 1 selects the expense-database branch of StringQueryCallable.
      StringQueryCallable callable = new StringQueryCallable(this, query, 1);
      return CoroutinesRoom.execute((ZExpenseRoomDatabase_Impl)this.database, false, signal, callable, continuation);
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

   @Override
   public Object loadAll(Continuation continuation) {
      DeleteReportDetailsCallable callable = new DeleteReportDetailsCallable(this);
      return CoroutinesRoom.execute((ZExpenseRoomDatabase_Impl)this.database, true, callable, continuation);
   }

   @Override
   public Object submitRequest(ReportDetailsEntity entity, Continuation continuation) {
      AmountLayoutBinding callable = new AmountLayoutBinding(1, this, entity);
      return CoroutinesRoom.execute((ZExpenseRoomDatabase_Impl)this.database, true, callable, continuation);
   }
}
