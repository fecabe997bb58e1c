/*
 * Runs one shared delete statement inside a Room transaction and returns Kotlin's Unit, so the
 * work can be passed wherever a Callable is expected. The statement and the database are read from
 * the DAO's fields and cast to the delete-query type and the generated database type.
 */
package app.report.listeners;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.sync.DeviceInfoDao;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteReportDetailsCallable implements Callable {
    public final DeviceInfoDao dao;

    public DeleteReportDetailsCallable(DeviceInfoDao deviceInfoDao) {
        this.dao = deviceInfoDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DeviceInfoDao deviceInfoDao = this.dao;
        SharedSQLiteStatement sharedStatement = (ReportDetailsDeleteQuery) deviceInfoDao.statement;
        RoomDatabase database = (ZExpenseRoomDatabase_Impl) deviceInfoDao.database;
        // acquire() hands out the shared compiled statement; the outer finally always gives it
        // back with release(), even when the transaction throws.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Success is marked before endTransaction so the delete commits; if
                // executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // delete back.
                database.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(acquire);
        }
    }
}
