/*
 * Room-backed data access for the CrashStats table, written as Kotlin suspend functions whose
 * trailing Continuation is handed to CoroutinesRoom.execute. Writes pass true so their callable
 * runs in Room's transaction context, and each write also opens its own transaction on the shared
 * database. Reads pass false with a CancellationSignal. Insert and delete work lives in small
 * Callable classes that reach back into this object's public database, insert adapter and shared
 * delete statements, so those fields are the state the callables depend on. Non-fatal deletes by
 * id are forwarded to another DAO.
 */
package app.exceptions;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import com.zoho.zennonix.core.ZennonixDB;

import app.data.dao.DbCallable;
import app.data.dao.WriteTaskCallable;
import app.db.user.ZennonixRowLoader;

import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import java.util.List;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class CrashStatsDaoImpl implements CrashDao {
  public final ZennonixDB database;

  public final CrashStatsInsertAdapter crashStatsInsertAdapter;

  public final DeleteFailedCrashStatsQuery deleteFailedQuery;

  public final DeleteExpiredCrashStatsQuery deleteExpiredQuery;

  /**
   * The adapter and the two shared delete statements are built once here and reused by every call.
   * The callables read them through this instance, so they must exist before any DAO method runs.
   */
  public CrashStatsDaoImpl(final ZennonixDB database) {
    this.database = database;
    this.crashStatsInsertAdapter = new CrashStatsInsertAdapter(database);
    this.deleteFailedQuery = new DeleteFailedCrashStatsQuery(database);
    this.deleteExpiredQuery = new DeleteExpiredCrashStatsQuery(database);
  }

  @Override
  public final Object deleteFailedCrashStats(final int counter,
      final Continuation<? super Unit> continuation) {
    // The counter is bound into DELETE ... syncFailedCounter >= ?, so passing 3 removes every row
    // that has failed three or more times.
    return CoroutinesRoom.execute(database, true, new DeleteFailedCrashStatsCallable(this, counter), continuation);
  }

  @Override
  public final Object insertCrashStats(final CrashStatsEntity entity,
                                 final Continuation<? super Long> continuation) {
    // The continuation resumes with the id reported by insertAndReturnId. A constraint conflict
    // under INSERT OR ABORT surfaces as an exception instead.
    return CoroutinesRoom.execute(database, true, new InsertCrashStatsCallable(this, entity), continuation);
  }

  @Override
  public final Object deleteExpiredCrashStats(final long sessionStartTime, Continuation<? super Unit> continuation) {
    // Rows with a start time before the cutoff are deleted, but rows whose sessionStartTime is 0
    // are kept.
    return CoroutinesRoom.execute(database, true, new DeleteExpiredCrashStatsCallable(this, sessionStartTime), continuation);
  }

  @Override
  public final Object countCrashStats(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM CrashStats";
    // The second argument to acquire is the number of bind parameters, and this query has none.
    // The cancellation signal lets Room abort the read if the calling coroutine is cancelled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        new DbCallable(1, this, _statement), continuation);
  }

  @Override
  public final Object getDeviceUserPairs(Continuation<? super List<DeviceUserPair>> continuation) {
    // GROUP BY returns each distinct device and user combination once; for example, rows (1,5),
    // (1,5) and (2,5) give two pairs.
    final String _sql = "SELECT deviceRowId, userRowId FROM CrashStats GROUP BY deviceRowId, userRowId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        new FetchDeviceUserPairsCallable(this, _statement), continuation);
  }

  @Override
  public final Object getCrashStatAfter(final int deviceId, final int userId, final int lastRowId, Continuation<? super CrashStatsEntity> continuation) {
    // LIMIT 1 means at most one matching row comes back. With lastRowId 0, any row of that pair
    // with a positive rowId qualifies.
    final String _sql = "SELECT * FROM CrashStats WHERE deviceRowId = ? AND userRowId = ? AND rowId > ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are bound by 1-based position in the order deviceRowId, userRowId, rowId. The
    // count of 3 given to acquire must match them.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long)deviceId);

    _argIndex = 2;
    _statement.bindLong(_argIndex, (long)userId);

    _argIndex = 3;
    _statement.bindLong(_argIndex, (long)lastRowId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        new ZennonixRowLoader(this, _statement, 1), continuation);
  }

  @Override
  public final Object deleteNonFatalStatsByIds(final List<Integer> ids,
      final Continuation<? super Unit> continuation) {
    // Non-fatal rows are deleted by the DAO returned from getSettingsDao, not by this class; the
    // continuation is passed straight through.
    return database.getSettingsDao().deleteNonFatalByIds(ids, continuation);
  }

  @Override
  public final Object deleteCrashStatsByIds(final List<Integer> ids,
                                      final Continuation<? super Unit> continuation) {
    // The id list goes to WriteTaskCallable and runs in the write transaction context, like the
    // other deletes.
    return CoroutinesRoom.execute(database, true, new WriteTaskCallable(this, ids, 1), continuation);
  }

  /** One more failed sync for each of the rows (the batch sync prunes rows past its retry limit). */
  @Override
  public final Object markCrashStatsFailed(final List<Integer> ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, () -> {
      // The IN list gets one ? per id, so three ids give rowId IN (?,?,?). Each id is then bound
      // at position i + 1 because statement indices start at 1.
      StringBuilder sql = StringUtil.newStringBuilder();
      sql.append("UPDATE CrashStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId IN (");
      StringUtil.appendPlaceholders(sql, ids.size());
      sql.append(")");
      SupportSQLiteStatement statement = database.compileStatement(sql.toString());
      for (int i = 0; i < ids.size(); i++) {
        statement.bindLong(i + 1, ids.get(i));
      }
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the update back.
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, continuation);
  }
}
