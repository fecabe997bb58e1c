/*
 * Runs the report-details queries through Room's coroutine executor, so each method returns either
 * a value or the suspended marker instead of blocking. The constructor builds the insert adapter
 * and the shared delete statement once over the given database. The read builds a one-argument
 * query and hands it to a callable that closes the cursor and releases the query. The delete and
 * the insert run their callables inside a transaction.
 */
package app.device.sync;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import app.report.listeners.DeleteReportDetailsCallable;
import app.report.listeners.ReportDetailsDeleteQuery;
import app.report.listeners.ReportDetailsEntity;
import app.report.listeners.ReportDetailsInsertionAdapter;
import app.report.listeners.ReportRepository;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;

import java.util.TreeMap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * The expense database's report-details DAO (ZExpenseRoomDatabase_Impl builds it): the report
 * details JSON by report id, the delete of all rows and the insert of one row. The device-info half
 * of the Zennonix database that once shared this class stands in ZennonixDeviceInfoDao.
 */
public final class DeviceInfoDao implements ReportRepository {
   /**
    * Typed as RoomDatabase but always set from a ZExpenseRoomDatabase_Impl by the constructor,
    * which is why every method can cast it back.
    */
   public final RoomDatabase database;
   public final EntityInsertionAdapter insertionAdapter;
   public final SharedSQLiteStatement statement;

   public DeviceInfoDao(ZExpenseRoomDatabase_Impl database) {
      this.database = database;
      this.insertionAdapter = new ReportDetailsInsertionAdapter(database);
      this.statement = new ReportDetailsDeleteQuery(database);
   }

   @Override
   public Object fetchById(String reportId, Continuation continuation) {
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      // Room pools queries by argument count, so the 1 must match the single placeholder; the
      // callable returns this query to the pool after reading it.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT reportDetailsJson FROM report_details WHERE reportId =?", 1);
      query.bindString(1, reportId);
      CancellationSignal signal = new CancellationSignal();
      StringQueryCallable callable = new StringQueryCallable(this, query, 1);
      // false means no transaction for this single read; the cancellation signal lets Room abort
      // the query if the calling coroutine is cancelled.
      return CoroutinesRoom.execute((ZExpenseRoomDatabase_Impl)this.database, false, signal, callable, continuation);
   }

   @Override
   public Object loadAll(Continuation continuation) {
      DeleteReportDetailsCallable callable = new DeleteReportDetailsCallable(this);
      // true makes Room run the callable inside a transaction.
      return CoroutinesRoom.execute((ZExpenseRoomDatabase_Impl)this.database, true, callable, continuation);
   }

   @Override
   public Object submitRequest(ReportDetailsEntity entity, Continuation continuation) {
      AmountLayoutBinding callable = new AmountLayoutBinding(1, this, entity);
      return CoroutinesRoom.execute((ZExpenseRoomDatabase_Impl)this.database, true, callable, continuation);
   }
}
