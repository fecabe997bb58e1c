/*
 * Runs one of three database tasks chosen by mTaskID when invoked as a Callable. Task 0 reads a
 * single RalnoNiaEntity through a RoomSQLiteQuery on a RalnoNiaDao's database. Task 1 deletes
 * through a PageDaoImpl's shared deleteByEntityQuery statement, and any other ID inserts a list
 * through a CustomModuleDao_Impl's insertAdapter. mSource and mArg are untyped and cast per task,
 * so the ID, source and argument must be chosen together at construction. Writes commit only if
 * they complete, and task 0's query is released in finalize rather than in call.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import expense.custommodule.db.CustomModuleDao_Impl;
import page.cache.PageDaoImpl;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiTaskCallable implements Callable {
    /**
     * Per-task argument: the RoomSQLiteQuery for task 0, the String bound to the delete for task
     * 1, and an ArrayList of rows for any other ID.
     */
    public final Object mArg;
    /**
     * Per-task receiver whose database call() uses: a RalnoNiaDao for task 0, a PageDaoImpl for
     * task 1, and a CustomModuleDao_Impl otherwise. A wrong type fails with ClassCastException
     * only when call() runs.
     */
    public final Object mSource;
    /**
     * Selects the branch in both call() and finalize(). Every value other than 0 and 1, such as 2
     * or -1, takes the insert branch.
     */
    public final int mTaskID;

    public MultiTaskCallable(int taskID, Object source, Object arg) {
        this.mTaskID = taskID;
        this.mSource = source;
        this.mArg = arg;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mTaskID) {
            case 0: {
                // Reads the first matching mileage log, or null when the query returns no row
                Cursor cursor = DBUtil.query(((RalnoNiaDao) this.mSource).database, (RoomSQLiteQuery) this.mArg, false);
                RalnoNiaEntity ralnoNiaEntityRet = null;
                try {
                    // All 32 column indices are resolved by name before any row is read, so a
                    // query missing one of these columns throws before an entity is built.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int orgIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
                    int ralnoNiaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ralnoNiaId");
                    int offlineRalnoNiaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offlineRalnoNiaId");
                    int startAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startAddress");
                    int endAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endAddress");
                    int startWaypointIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startWaypointId");
                    int endWaypointIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endWaypointId");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int mileageUnitFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mileageUnitFormatted");
                    int gpsCoordinatesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gpsCoordinates");
                    int routeMapUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "routeMapUrl");
                    int classificationTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classificationType");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int isAutoClassifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoClassified");
                    int amountFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amountFormatted");
                    int mileageUnitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mileageUnit");
                    int startDateFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startDateFormatted");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int isAllFilterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAllFilter");
                    int isDateFilterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDateFilter");
                    int isSearchFilterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSearchFilter");
                    int statusFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "statusFormatted");
                    int expenseIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expenseId");
                    int startDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int isMergedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMerged");
                    int startLatitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startLatitude");
                    int startLongitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startLongitude");
                    int endLatitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endLatitude");
                    int endLongitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endLongitude");
                    // Rows beyond the first are never visited, so a query matching three rows
                    // still yields one entity.
                    if (cursor.moveToFirst()) {
                        // _id here, and distance below, are read as primitives with no isNull
                        // check, unlike the text columns, which map SQL NULL to Java null.
                        int id = cursor.getInt(idColumn);
                        String orgId = cursor.isNull(orgIdColumn) ? null : cursor.getString(orgIdColumn);
                        String ralnoNiaId = cursor.isNull(ralnoNiaIdColumn) ? null : cursor.getString(ralnoNiaIdColumn);
                        String offlineRalnoNiaId = cursor.isNull(offlineRalnoNiaIdColumn) ? null : cursor.getString(offlineRalnoNiaIdColumn);
                        String startAddress = cursor.isNull(startAddressColumn) ? null : cursor.getString(startAddressColumn);
                        String endAddress = cursor.isNull(endAddressColumn) ? null : cursor.getString(endAddressColumn);
                        String startWaypointId = cursor.isNull(startWaypointIdColumn) ? null : cursor.getString(startWaypointIdColumn);
                        String endWaypointId = cursor.isNull(endWaypointIdColumn) ? null : cursor.getString(endWaypointIdColumn);
                        String startTime = cursor.isNull(startTimeColumn) ? null : cursor.getString(startTimeColumn);
                        String endTime = cursor.isNull(endTimeColumn) ? null : cursor.getString(endTimeColumn);
                        double distance = cursor.getDouble(distanceColumn);
                        String mileageUnitFormatted = cursor.isNull(mileageUnitFormattedColumn) ? null : cursor.getString(mileageUnitFormattedColumn);
                        String gpsCoordinates = cursor.isNull(gpsCoordinatesColumn) ? null : cursor.getString(gpsCoordinatesColumn);
                        String routeMapUrl = cursor.isNull(routeMapUrlColumn) ? null : cursor.getString(routeMapUrlColumn);
                        String classificationType = cursor.isNull(classificationTypeColumn) ? null : cursor.getString(classificationTypeColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        // Flags are stored as integers, and any nonzero value gives true: 1 or 5
                        // become true, and 0 becomes false.
                        boolean isAutoClassified = cursor.getInt(isAutoClassifiedColumn) != 0;
                        String amountFormatted = cursor.isNull(amountFormattedColumn) ? null : cursor.getString(amountFormattedColumn);
                        String mileageUnit = cursor.isNull(mileageUnitColumn) ? null : cursor.getString(mileageUnitColumn);
                        String startDateFormatted = cursor.isNull(startDateFormattedColumn) ? null : cursor.getString(startDateFormattedColumn);
                        String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                        boolean isAllFilter = cursor.getInt(isAllFilterColumn) != 0;
                        boolean isDateFilter = cursor.getInt(isDateFilterColumn) != 0;
                        boolean isSearchFilter = cursor.getInt(isSearchFilterColumn) != 0;
                        String statusFormatted = cursor.isNull(statusFormattedColumn) ? null : cursor.getString(statusFormattedColumn);
                        String expenseId = cursor.isNull(expenseIdColumn) ? null : cursor.getString(expenseIdColumn);
                        String startDate = cursor.isNull(startDateColumn) ? null : cursor.getString(startDateColumn);
                        boolean isMerged = cursor.getInt(isMergedColumn) != 0;
                        // Coordinates are boxed as Double, so a NULL latitude or longitude stays
                        // null instead of reading as 0.0.
                        Double startLatitude = cursor.isNull(startLatitudeColumn) ? null : Double.valueOf(cursor.getDouble(startLatitudeColumn));
                        Double startLongitude = cursor.isNull(startLongitudeColumn) ? null : Double.valueOf(cursor.getDouble(startLongitudeColumn));
                        Double endLatitude = cursor.isNull(endLatitudeColumn) ? null : Double.valueOf(cursor.getDouble(endLatitudeColumn));
                        Double endLongitude = cursor.isNull(endLongitudeColumn) ? null : Double.valueOf(cursor.getDouble(endLongitudeColumn));
                        // Uses the same 32-argument order as the constructor call in
                        // RalnoNiaListMapper, so both must change together if the entity's
                        // constructor changes.
                        ralnoNiaEntityRet = new RalnoNiaEntity(id, orgId, ralnoNiaId, offlineRalnoNiaId, startAddress, endAddress, startWaypointId, endWaypointId, startTime, endTime, distance, mileageUnitFormatted, gpsCoordinates, routeMapUrl, classificationType, description, isAutoClassified, amountFormatted, mileageUnit, startDateFormatted, status, isAllFilter, isDateFilter, isSearchFilter, statusFormatted, expenseId, startDate, isMerged, startLatitude, startLongitude, endLatitude, endLongitude);
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    cursor.close();
                }
                return ralnoNiaEntityRet;
            }
            case 1: {
                // Task 1 binds mArg as the only parameter of PageDaoImpl's shared
                // deleteByEntityQuery and runs it in a transaction.
                PageDaoImpl this_ = (PageDaoImpl) this.mSource;
                SharedSQLiteStatement sharedStmtDeleteByEntity = this_.deleteByEntityQuery;
                RoomDatabase database = this_.database;
                SupportSQLiteStatement stmtDeleteByEntity = sharedStmtDeleteByEntity.acquire();
                // mArg goes straight to bindString with no null branch, so task 1 takes a non-null
                // String.
                stmtDeleteByEntity.bindString(1, (String) this.mArg);
                try {
                    database.beginTransaction();
                    try {
                        stmtDeleteByEntity.executeUpdateDelete();
                        // Success is set only after executeUpdateDelete returns, so a failed
                        // delete is rolled back by endTransaction.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // The release is in the outer finally, so the shared statement is returned
                    // even if the transaction throws.
                    sharedStmtDeleteByEntity.release(stmtDeleteByEntity);
                }
            }
            default: {
                // Any other task ID treats mArg as an ArrayList and hands it to
                // CustomModuleDao_Impl's insertAdapter inside one transaction.
                CustomModuleDao_Impl customModuleDao = (CustomModuleDao_Impl) this.mSource;
                RoomDatabase database = customModuleDao.__db;
                // beginTransaction comes before the try, so endTransaction runs only for a
                // transaction that has begun.
                database.beginTransaction();
                try {
                    // The whole list shares one transaction. If any row throws,
                    // setTransactionSuccessful is skipped and endTransaction drops every row this
                    // call inserted.
                    customModuleDao.insertAdapter.insert((ArrayList) this.mArg);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    /**
     * Only task 0 frees its query object here, since that task owns the RoomSQLiteQuery passed as mArg;
     * other tasks defer to the default finalizer.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.mTaskID) {
            case 0:
                // call() never releases this query itself, so it stays usable however many times
                // call() runs before the callable is collected.
                RoomSQLiteQuery ralnoNiaEntityQuery = (RoomSQLiteQuery) this.mArg;
                ralnoNiaEntityQuery.release();
                break;
            default:
                // Other task IDs own no RoomSQLiteQuery, so only the inherited finalizer runs.
                super.finalize();
                break;
        }
    }
}
