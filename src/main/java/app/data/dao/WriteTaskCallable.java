/*
 * Runs one of two list-based writes inside a transaction, chosen by kind. Kind 0 hands the list to
 * the remote-keys DAO's insertion adapter, and every other kind deletes CrashStats rows whose
 * rowId is in the list. Each path begins a transaction, marks it successful only after the write
 * returns, and ends it in finally, so a throw rolls it back. Both paths return Unit.INSTANCE.
 */
package app.data.dao;

import app.exceptions.CrashStatsDaoImpl;
import app.listeners.StringBuilderUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WriteTaskCallable implements Callable {
    // 0 inserts the list through RemoteKeysDaoImpl, anything else deletes CrashStats rows with those ids
    public final int kind;
    public final Object target;
    public final List ids;

    /**
     * target must be the DAO matching kind, because call casts it without checking, and ids is
     * stored by reference and read only when call runs.
     */
    public WriteTaskCallable(Object target, List ids, int kind) {
        this.kind = kind;
        this.target = target;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                RemoteKeysDaoImpl remoteKeysDaoImpl = (RemoteKeysDaoImpl) target;
                RoomDatabase database = remoteKeysDaoImpl.database;
                // The insert runs inside a transaction, marked successful after it and ended in
                // finally, so an exception before the mark rolls it back.
                database.beginTransaction();
                try {
                    remoteKeysDaoImpl.insertionAdapter.insert((ArrayList) ids);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                // For three ids, appendPlaceholders adds ?,?,? to give DELETE FROM CrashStats
                // WHERE rowId IN (?,?,?), one placeholder per element.
                StringBuilder stringBuilder = StringBuilderUtil.toStringBuilder("DELETE FROM CrashStats WHERE rowId IN (");
                List list = ids;
                StringUtil.appendPlaceholders(stringBuilder, list.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                CrashStatsDaoImpl crashStatsDaoImpl = (CrashStatsDaoImpl) target;
                RoomDatabase statsDatabase = crashStatsDaoImpl.database;
                SupportSQLiteStatement statement = statsDatabase.compileStatement(sql);
                // SQLite parameters start at 1, and a null id binds NULL, which an IN comparison
                // never matches.
                int i = 1;
                for (Integer num : (List<Integer>) list) {
                    if (num == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, num.intValue());
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction starts; only the
                // execute runs inside it.
                statsDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    statsDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    statsDatabase.endTransaction();
                }
        }
    }
}
