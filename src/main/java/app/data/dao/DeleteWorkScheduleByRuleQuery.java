/*
 * Shared Room statement that deletes all workschedule rows whose ruleId equals the bound value. A
 * ruleId with no rows deletes nothing and raises no error.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWorkScheduleByRuleQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM workschedule WHERE ruleId = ?";
    }

    public DeleteWorkScheduleByRuleQuery(RoomDatabase database) {
        super(database);
    }
}
