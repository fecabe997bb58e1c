package app.data.dao;

import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase_Impl;
import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.db.user.ZennonixQueryTask;
import app.db.user.ZennonixReadWriteTask;
import app.db.user.ZennonixWriteTask;
import app.workhour.CreateOrUpdateWorkHourContinuation;
import app.workhour.DeleteWorkHourContinuation;
import app.workhour.GetWorkHourListContinuation;

/**
 * DAO for the workschedule table; writes run as callables and reads are observed flows.
 */
public final class WorkScheduleDao implements WorkScheduleDao2 {
    public final MileageTrackingDatabase_Impl database;
    public final WorkScheduleInsertAdapter insertAdapter;
    public final DeleteAllWorkSchedulesQuery deleteAdapter;
    public final DeleteWorkScheduleByRuleQuery updateAdapter;

    public WorkScheduleDao(MileageTrackingDatabase_Impl mileageTrackingDatabase_Impl) {
        this.database = mileageTrackingDatabase_Impl;
        this.insertAdapter = new WorkScheduleInsertAdapter(mileageTrackingDatabase_Impl);
        this.deleteAdapter = new DeleteAllWorkSchedulesQuery(mileageTrackingDatabase_Impl);
        this.updateAdapter = new DeleteWorkScheduleByRuleQuery(mileageTrackingDatabase_Impl);
    }

    @Override
    public final Object clearAndInsertAll(ArrayList list, GetWorkHourListContinuation getWorkHourListContinuation) {
        // Clear and insert run in one transaction through a function rather than a callable.
        return k7.s_2.a(this.database, new ClearAndInsertFunction(this, list), getWorkHourListContinuation);
    }

    @Override
    public final Object insertSchedule(WorkScheduleEntity workScheduleEntity, CreateOrUpdateWorkHourContinuation createOrUpdateWorkHourContinuation) {
        return a4.m0_2.z(this.database, new InsertWorkScheduleCallable(this, workScheduleEntity), createOrUpdateWorkHourContinuation);
    }

    @Override
    public final Object insertSchedules(List list, ClearAndInsertAllContinuation clearAndInsertAllContinuation) {
        return a4.m0_2.z(this.database, new DbCallable(0, this, list), clearAndInsertAllContinuation);
    }

    @Override
    public final gu.k0_2 observeSchedule(String str, String str2) {
        TreeMap<Integer, k7.u_2> queryPool = k7.u_2.z;
        // Returns at most the lowest-id schedule for the rule and org.
        k7.u_2 query = k7.u_2.a_2.a(2, "SELECT * FROM workschedule WHERE (ruleId = ? AND orgId = ?) ORDER BY _id asc limit 1");
        // The rule id binds from the second argument and the org id from the first; neither is
        // null-checked.
        query.q(1, str2);
        query.q(2, str);
        return a4.m0_2.w(this.database, new String[]{"workschedule"}, new ZennonixQueryTask(1, this, query));
    }

    @Override
    public final gu.k0_2 observeScheduleById(String str) {
        TreeMap<Integer, k7.u_2> queryPool = k7.u_2.z;
        // Returns all schedules for the org in ascending id order.
        k7.u_2 query = k7.u_2.a_2.a(1, "SELECT * FROM workschedule WHERE orgId = ? ORDER BY _id asc");
        if (str == null) {
            query.i0(1);
        } else {
            query.q(1, str);
        }
        return a4.m0_2.w(this.database, new String[]{"workschedule"}, new ZennonixReadWriteTask(1, this, query));
    }

    @Override
    public final Object getSchedules(ClearAndInsertAllContinuation clearAndInsertAllContinuation) {
        // Runs the delete callable despite this method's name.
        return a4.m0_2.z(this.database, new DeleteAllWorkSchedulesCallable(this), clearAndInsertAllContinuation);
    }

    @Override
    public final Object updateSchedule(String str, DeleteWorkHourContinuation deleteWorkHourContinuation) {
        return a4.m0_2.z(this.database, new ZennonixWriteTask(1, this, str), deleteWorkHourContinuation);
    }
}
