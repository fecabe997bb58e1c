/*
 * Implements the work schedule DAO over the workschedule table. Writes wrap a callable or task
 * around this DAO, whose insert adapter and statements are built once in the constructor, and run
 * it through CoroutinesRoom.execute. Reads bind pooled queries and return Flows that re-run
 * whenever workschedule changes. clearAndInsertAll instead runs a whole function inside one Room
 * transaction.
 */
package app.data.dao;

import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase_Impl;
import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.db.user.ZennonixQueryTask;
import app.db.user.ZennonixReadWriteTask;
import app.db.user.ZennonixWriteTask;

public final class WorkScheduleDao implements WorkScheduleDao2 {
    public final MileageTrackingDatabase_Impl database;
    public final WorkScheduleInsertAdapter insertAdapter;
    public final DeleteAllWorkSchedulesQuery deleteAdapter;
    public final DeleteWorkScheduleByRuleQuery updateAdapter;

    /**
     * All three helpers are bound to the same database, and each statement's SQL is produced when
     * it is first acquired.
     */
    public WorkScheduleDao(MileageTrackingDatabase_Impl mileageTrackingDatabase_Impl) {
        this.database = mileageTrackingDatabase_Impl;
        this.insertAdapter = new WorkScheduleInsertAdapter(mileageTrackingDatabase_Impl);
        this.deleteAdapter = new DeleteAllWorkSchedulesQuery(mileageTrackingDatabase_Impl);
        this.updateAdapter = new DeleteWorkScheduleByRuleQuery(mileageTrackingDatabase_Impl);
    }

    @Override
    public final Object clearAndInsertAll(ArrayList list, kotlin.coroutines.Continuation getWorkHourListContinuation) {
        // withTransaction runs ClearAndInsertFunction's suspend body inside a single transaction,
        // so its steps commit or roll back together.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, new ClearAndInsertFunction(this, list), getWorkHourListContinuation);
    }

    @Override
    public final Object insertSchedule(WorkScheduleEntity workScheduleEntity, kotlin.coroutines.Continuation createOrUpdateWorkHourContinuation) {
        // Each call builds a fresh InsertWorkScheduleCallable around the one entity.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertWorkScheduleCallable(this, workScheduleEntity), createOrUpdateWorkHourContinuation);
    }

    @Override
    public final Object insertSchedules(List list, kotlin.coroutines.Continuation clearAndInsertAllContinuation) {
        // DbCallable kind 0 receives this DAO and the list unchanged.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DbCallable(0, this, list), clearAndInsertAllContinuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeSchedule(String str, String str2) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // ORDER BY _id asc limit 1 keeps only the match with the lowest _id, so the Flow emits at
        // most one row per run.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM workschedule WHERE (ruleId = ? AND orgId = ?) ORDER BY _id asc limit 1", 2);
        // The arguments are swapped: str2 fills ruleId and str fills orgId, and neither has a null
        // branch, unlike observeScheduleById.
        query.bindString(1, str2);
        query.bindString(2, str);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"workschedule"}, new ZennonixQueryTask(1, this, query));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeScheduleById(String str) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Returns every schedule of the org, lowest _id first; a null org id is bound as SQL NULL
        // and matches nothing.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM workschedule WHERE orgId = ? ORDER BY _id asc", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"workschedule"}, new ZennonixReadWriteTask(1, this, query));
    }

    @Override
    public final Object getSchedules(kotlin.coroutines.Continuation clearAndInsertAllContinuation) {
        // Runs DeleteAllWorkSchedulesCallable, which executes deleteAdapter in a transaction and
        // returns Unit.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteAllWorkSchedulesCallable(this), clearAndInsertAllContinuation);
    }

    @Override
    public final Object updateSchedule(String str, kotlin.coroutines.Continuation deleteWorkHourContinuation) {
        // The string goes unchanged into ZennonixWriteTask with kind 1.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ZennonixWriteTask(1, this, str), deleteWorkHourContinuation);
    }
}
