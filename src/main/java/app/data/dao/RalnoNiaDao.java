/*
 * Implements MileageDao over the mileagelogs table of the mileage tracking database. Read methods
 * bind their arguments into pooled RoomSQLiteQuery objects and hand them to cursor mapper or Flow
 * wrappers, while write methods wrap a callable or task object around this DAO and run it through
 * CoroutinesRoom.execute. The shared statements are built once in the constructor and reused by
 * every callable, which acquires and releases them per call. Several methods pass their string
 * arguments on in a different order than they receive them, so the callables' field assignments
 * decide which value lands in which SQL parameter.
 */
package app.data.dao;

import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase_Impl;

import java.util.ArrayList;
import java.util.TreeMap;


public final class RalnoNiaDao implements MileageDao {
    /**
     * One database instance shared by every statement, adapter and callable of this DAO.
     */
    public final MileageTrackingDatabase_Impl database;
    public final MileageEntityInsertAdapter insertAdapter;
    public final UpdateMileageStatusQuery markExpensedStatement;
    public final UpdateRalnoNiaStatusQuery updateStatement;
    /**
     * A second, separate instance of the class used for markExpensedStatement;
     * MarkUnexpensedCallable acquires this one.
     */
    public final UpdateMileageStatusQuery markUnexpensedStatement;
    public final DeleteMileageLogsByStatusQuery clearSearchFilterStatement;
    public final UpdateRalnoNiaAddressQuery deleteAllStatement;
    public final ClearAllFilterQuery deleteStatement;
    public final ClearDateFilterQuery resetStatement;
    public final ClearSearchFilterQuery clearFilterFlagStatement;
    public final UpdateRalnoNiaDescriptionQuery offlineInsertAdapter;
    /**
     * Acquired by MarkExpensedCallable and bound with five values through updateTripDetails.
     */
    public final UpdateRalnoNiaStatusStatement updateAdapter;

    /**
     * Every statement object is built against the same database; each one's SQL comes from its
     * createQuery when the statement is first acquired.
     */
    public RalnoNiaDao(MileageTrackingDatabase_Impl mileageTrackingDatabase_Impl) {
        this.database = mileageTrackingDatabase_Impl;
        this.insertAdapter = new MileageEntityInsertAdapter(mileageTrackingDatabase_Impl, 0);
        this.markExpensedStatement = new UpdateMileageStatusQuery(mileageTrackingDatabase_Impl);
        this.updateStatement = new UpdateRalnoNiaStatusQuery(mileageTrackingDatabase_Impl);
        this.markUnexpensedStatement = new UpdateMileageStatusQuery(mileageTrackingDatabase_Impl);
        this.clearSearchFilterStatement = new DeleteMileageLogsByStatusQuery(mileageTrackingDatabase_Impl);
        this.deleteAllStatement = new UpdateRalnoNiaAddressQuery(mileageTrackingDatabase_Impl);
        this.deleteStatement = new ClearAllFilterQuery(mileageTrackingDatabase_Impl);
        this.resetStatement = new ClearDateFilterQuery(mileageTrackingDatabase_Impl);
        this.clearFilterFlagStatement = new ClearSearchFilterQuery(mileageTrackingDatabase_Impl);
        this.offlineInsertAdapter = new UpdateRalnoNiaDescriptionQuery(mileageTrackingDatabase_Impl);
        this.updateAdapter = new UpdateRalnoNiaStatusStatement(mileageTrackingDatabase_Impl);
    }

    @Override
    public final Object addRalnoNia(String str, String str2, kotlin.coroutines.Continuation expenseRemovedContinuation) {
        // str becomes the org id at parameter 2 and str2 the nullable value at parameter 3, beside
        // the literal "unexpensed"; true runs the callable on Room's transaction dispatcher.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MarkUnexpensedCallable(this, str, str2), expenseRemovedContinuation);
    }

    @Override
    public final Object clearAll(String str, String str2, String str3, kotlin.coroutines.Continuation clearAllContinuation) {
        // Arguments are rotated: UpdateRemoteKeysCallable receives str2, str3 and then str.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateRemoteKeysCallable(this, str2, str3, str), clearAllContinuation);
    }

    @Override
    public final Object deleteRalnoNia(String str, String str2, kotlin.coroutines.Continuation logExpenseAmountContinuation) {
        // The arguments swap: str2 is bound at parameter 1 with no null branch, while str goes to
        // parameter 2 and becomes SQL NULL when null.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateStatusCallable(this, str2, str), logExpenseAmountContinuation);
    }

    @Override
    public final MixedListCursorMapper getLogDetails(String str) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // The first branch returns this org's rows with isAllFilter = 1; the second adds every row
        // with isAllFilter = 0, across all orgs, only when no row anywhere has isAllFilter = 1.
        // Example: with no flagged rows at all, the first branch is empty and every unflagged row
        // comes back; once any org has a flagged row, only this org's flagged rows, possibly none,
        // are returned.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mileagelogs WHERE (isAllFilter = 1 AND orgId = ? ) UNION ALL SELECT * FROM mileagelogs WHERE isAllFilter = 0 AND NOT EXISTS (SELECT 1 FROM mileagelogs WHERE isAllFilter = 1)", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return new MixedListCursorMapper(query, this.database, new String[]{"mileagelogs"}, 0);
    }

    @Override
    public final RalnoNiaListQueryCopy getLogsForOrg(String str) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // A null org id is bound as SQL NULL, and orgId = NULL matches no row in SQL, so a null
        // argument gives an empty result.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mileagelogs where isSearchFilter = 1 AND orgId = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return new RalnoNiaListQueryCopy(query, this.database, new String[]{"mileagelogs"});
    }

    @Override
    public final Object getLogsForUpdate(String str, String str2, String str3, String str4, kotlin.coroutines.Continuation updateRalnoNiaContinuation) {
        // The four strings are reordered into UpdateLogFieldsTask as str2, str3, str4 and then
        // str.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateLogFieldsTask(this, str2, str3, str4, str), updateRalnoNiaContinuation);
    }

    @Override
    public final RalnoNiaListMapper getLogsByStatus(String str, String str2) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Parameter order is reversed from the signature: str2 fills status at index 1 and str
        // fills orgId at index 2.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mileagelogs WHERE status = ? AND orgId = ?", 2);
        if (str2 == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str2);
        }
        if (str == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str);
        }
        return new RalnoNiaListMapper(query, this.database, new String[]{"mileagelogs"});
    }

    @Override
    public final RalnoNiaListQuery getRalnoNiaList(String str) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Same pattern as getLogsForOrg but on the isDateFilter flag: flagged rows of one org
        // only.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mileagelogs where isDateFilter = 1 AND orgId = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return new RalnoNiaListQuery(query, this.database, new String[]{"mileagelogs"});
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeLogs(String str) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Matches rows by ralnoNiaId; a null id is bound as SQL NULL and so matches no row.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mileagelogs where ralnoNiaId = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // createFlow watches mileagelogs, re-runs MultiTaskCallable whenever that table changes
        // and emits each new result; false means the read is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"mileagelogs"}, new MultiTaskCallable(0, this, query));
    }

    @Override
    public final Object saveFilters(ArrayList arrayList, kotlin.coroutines.Continuation loadContinuation) {
        // Kind 0 selects the batch insert branch of LogBatchCallable, which stores the whole list
        // in one transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LogBatchCallable(0, this, arrayList), loadContinuation);
    }

    @Override
    public final Object saveWorkSchedule(String str, kotlin.coroutines.Continuation clearMileageLogsCoroutine) {
        // UpdateSearchFilterCallable binds the single string as parameter 1 of
        // clearSearchFilterStatement.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateSearchFilterCallable(this, str), clearMileageLogsCoroutine);
    }

    @Override
    public final Object insertLocations(ArrayList arrayList, kotlin.coroutines.Continuation deleteMileageLogsCoroutine) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteMileageLogsCallable(this, arrayList), deleteMileageLogsCoroutine);
    }

    @Override
    public final Object updateDescription(String str, String str2, kotlin.coroutines.Continuation insertRalnoNiaNotesContinuation) {
        // Arguments swap again: UpdateStatusFieldTask receives str2 before str.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateStatusFieldTask(this, str2, str), insertRalnoNiaNotesContinuation);
    }

    @Override
    public final Object deleteLog(kotlin.coroutines.Continuation removeDateFilterFromRalnoNiaContinuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ClearTripFlagsTask(this), removeDateFilterFromRalnoNiaContinuation);
    }

    @Override
    public final RalnoNiaCursorMapper getOfflineLog(String str, String str2) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Both the date flag and the status must match; here str binds orgId and str2 binds status
        // in signature order, unlike getLogsByStatus.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mileagelogs where isDateFilter = 1 AND orgId = ? AND status = ?", 2);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        if (str2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str2);
        }
        return new RalnoNiaCursorMapper(query, this.database, new String[]{"mileagelogs"});
    }

    @Override
    public final Object updateTrip(kotlin.coroutines.Continuation removeAllStatusFromRalnoNiaContinuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MarkTripsTask(this), removeAllStatusFromRalnoNiaContinuation);
    }

    @Override
    public final Object updateStatus(kotlin.coroutines.Continuation removeSearchFilterFromRalnoNiaContinuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ClearLogsTask(this), removeSearchFilterFromRalnoNiaContinuation);
    }

    @Override
    public final Object updateAttachments(String str, String str2, ArrayList arrayList, kotlin.coroutines.Continuation changeStatusCoroutine) {
        // UpdateStatusByIdsTask receives the list first, then str and str2.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateStatusByIdsTask(this, arrayList, str, str2), changeStatusCoroutine);
    }

    @Override
    public final Object updateTripDetails(String str, String str2, String str3, String str4, kotlin.coroutines.Continuation updateExpenseDetailsInLogContinuation) {
        // The arguments are passed as str, str3, str4, str2, which MarkExpensedCallable stores as
        // orgId, fromTripId, toTripId and note.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MarkExpensedCallable(this, str, str3, str4, str2), updateExpenseDetailsInLogContinuation);
    }
}
