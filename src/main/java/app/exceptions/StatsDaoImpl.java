package app.exceptions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The non-fatal stats DAO (ZennonixDB.getSettingsDao): NonFatalStats rows read by device and user,
 * pruned by age and failed syncs, and the crash rows inserted in bulk. Reads take a
 * CancellationSignal; writes run in a transaction.
 */
public final class StatsDaoImpl implements StatsDao {
    public final RoomDatabase database;
    private final NonFatalStatsInsertAdapter insertAdapter;
    private final CrashStatsInsertAdapter crashInsertAdapter;
    private final DeleteExpiredNonFatalStatsQuery deleteExpiredQuery;
    private final DeleteFailedNonFatalStatsQuery deleteFailedQuery;

    public StatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NonFatalStatsInsertAdapter(database);
        this.crashInsertAdapter = new CrashStatsInsertAdapter(database);
        this.deleteExpiredQuery = new DeleteExpiredNonFatalStatsQuery(database);
        this.deleteFailedQuery = new DeleteFailedNonFatalStatsQuery(database);
    }

    @Override
    public Object insertNonFatalStats(NonFatalRecord nonFatalRecord, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            database.beginTransaction();
            try {
                insertAdapter.insert(nonFatalRecord);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getNonFatalStatsPage(int deviceId, int userId, int lastRowId, Continuation<? super NonFatalRecord> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND rowId > ? LIMIT 1", 3);
        statement.bindLong(1, deviceId);
        statement.bindLong(2, userId);
        statement.bindLong(3, lastRowId);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(),
                (Callable<NonFatalRecord>) () -> firstOrNull(readRecords(statement)), continuation);
    }

    @Override
    public Object getCrashStatsById(int rowId, Continuation<? super NonFatalRecord> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NonFatalStats WHERE rowId = ?", 1);
        statement.bindLong(1, rowId);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(),
                (Callable<NonFatalRecord>) () -> firstOrNull(readRecords(statement)), continuation);
    }

    @Override
    public Object getNonFatalStatsByIds(List<Integer> ids, Continuation<? super List<NonFatalRecord>> continuation) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM NonFatalStats WHERE rowId IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        for (int i = 0; i < ids.size(); i++) {
            statement.bindLong(i + 1, ids.get(i));
        }
        return CoroutinesRoom.execute(database, false, new CancellationSignal(),
                (Callable<List<NonFatalRecord>>) () -> readRecords(statement), continuation);
    }

    @Override
    public Object getCrashStatsAfter(long startTime, Continuation<? super List<NonFatalRecord>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NonFatalStats WHERE sessionStartTime > ?", 1);
        statement.bindLong(1, startTime);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(),
                (Callable<List<NonFatalRecord>>) () -> readRecords(statement), continuation);
    }

    @Override
    public Object getSyncSummary(Continuation<? super List<DeviceUserPair>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT deviceRowId, userRowId FROM NonFatalStats GROUP BY deviceRowId, userRowId", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), (Callable<List<DeviceUserPair>>) () -> {
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
                List<DeviceUserPair> pairs = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    pairs.add(new DeviceUserPair(cursor.getInt(0), cursor.getInt(1)));
                }
                return pairs;
            } finally {
                cursor.close();
                statement.release();
            }
        }, continuation);
    }

    @Override
    public Object insertCrashStatsList(List<CrashStatsEntity> crashStatsList, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            database.beginTransaction();
            try {
                crashInsertAdapter.insert(crashStatsList);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object deleteCrashStatsBefore(long epochTime, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            SupportSQLiteStatement statement = deleteExpiredQuery.acquire();
            statement.bindLong(1, epochTime);
            return runDelete(statement, deleteExpiredQuery);
        }, continuation);
    }

    @Override
    public Object deleteCrashStatErrorsBefore(int retryLimit, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            SupportSQLiteStatement statement = deleteFailedQuery.acquire();
            statement.bindLong(1, retryLimit);
            return runDelete(statement, deleteFailedQuery);
        }, continuation);
    }

    @Override
    public Object deleteNonFatalByIds(List<Integer> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            StringBuilder sql = StringUtil.newStringBuilder();
            sql.append("DELETE FROM NonFatalStats WHERE rowId IN (");
            StringUtil.appendPlaceholders(sql, ids.size());
            sql.append(")");
            SupportSQLiteStatement statement = database.compileStatement(sql.toString());
            for (int i = 0; i < ids.size(); i++) {
                statement.bindLong(i + 1, ids.get(i));
            }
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

    private Unit runDelete(SupportSQLiteStatement statement, androidx.room.SharedSQLiteStatement query) {
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            query.release(statement);
        }
    }

    private List<NonFatalRecord> readRecords(RoomSQLiteQuery statement) {
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int deviceRowId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
            int userRowId = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
            int sessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int rowId = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            int json = CursorUtil.getColumnIndexOrThrow(cursor, "nonFatalJson");
            int failed = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
            int startTime = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
            List<NonFatalRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                NonFatalRecord record = new NonFatalRecord(cursor.getInt(deviceRowId), cursor.getInt(userRowId), cursor.getLong(startTime));
                record.sessionId = cursor.getInt(sessionId);
                record.rowId = cursor.getInt(rowId);
                record.nonFatalJson = cursor.getString(json);
                record.syncFailedCounter = cursor.getInt(failed);
                records.add(record);
            }
            return records;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private static NonFatalRecord firstOrNull(List<NonFatalRecord> records) {
        return records.isEmpty() ? null : records.get(0);
    }
}
