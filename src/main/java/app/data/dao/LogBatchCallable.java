package app.data.dao;

import android.database.Cursor;

import app.binding.EngagementStatsDaoImpl;
import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of two unrelated database jobs on a background executor, chosen by kind, so a single
 * class serves both DAOs.
 */
public final class LogBatchCallable implements Callable {
    // 0: insert mileage logs; any other value: read a single integer from the Zennonix database
    public final int kind;
    public final Object owner;
    public final Object argument;

    public LogBatchCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                RalnoNiaDao ralnoNiaDao = (RalnoNiaDao) this.owner;
                k7.p_2 database = ralnoNiaDao.database;
                // The insert runs inside a transaction; p marks it successful and l always ends
                // it, so a failed insert leaves no partial batch.
                database.c();
                try {
                    ralnoNiaDao.insertAdapter.insert((ArrayList) this.argument);
                    database.p();
                    return dt.u_2.a;
                } finally {
                    database.l();
                }
            // Returns null when the query yields no row or a NULL first column, never zero.
            default:
                EngagementStatsDaoImpl engagementStatsDaoImpl = (EngagementStatsDaoImpl) this.owner;
                ZennonixDB_Impl zennonixDB_Impl = (ZennonixDB_Impl) engagementStatsDaoImpl.database;
                k7.u_2 query = (k7.u_2) this.argument;
                Cursor cursor = o7.b_2.b(zennonixDB_Impl, query, false);
                try {
                    Integer value = (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                    return value;
                } finally {
                    // The cursor and the pooled query are both released even when reading throws;
                    // the query must not be reused after l.
                    cursor.close();
                    query.l();
                }
        }
    }
}
