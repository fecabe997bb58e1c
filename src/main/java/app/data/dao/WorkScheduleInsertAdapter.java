/*
 * Room insert adapter for work schedule entities. createQuery supplies an INSERT OR REPLACE
 * statement, and bind copies one entity's seven fields into its placeholders in column order, so
 * each bind index must keep matching its column.
 */
package app.data.dao;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkScheduleInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // An id of 0 becomes NULL through nullif. A row whose key already exists is replaced as a
        // whole, not merged.
        return "INSERT OR REPLACE INTO `WorkSchedule` (`_id`,`orgId`,`ruleId`,`startTime`,`endTime`,`workDays`,`canTrackOutsideWorkHours`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        WorkScheduleEntity workSchedule = (WorkScheduleEntity) obj;
        statement.bindLong(1, workSchedule.getId());
        // Every string field is nullable, and null binds SQL NULL instead of calling bindString;
        // the same pattern repeats for ruleId, startTime, endTime and workDays.
        if (workSchedule.getOrgId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, workSchedule.getOrgId());
        }
        if (workSchedule.getRuleId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, workSchedule.getRuleId());
        }
        if (workSchedule.getStartTime() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, workSchedule.getStartTime());
        }
        if (workSchedule.getEndTime() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, workSchedule.getEndTime());
        }
        if (workSchedule.getWorkDays() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, workSchedule.getWorkDays());
        }
        // canTrackOutsideWorkHours is stored as 1 for true and 0 for false.
        statement.bindLong(7, (long) (workSchedule.getCanTrackOutsideWorkHours() ? 1 : 0));
    }

    public WorkScheduleInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
