package app.data.dao;

import room.Database;
import room.SharedStatement;

/**
 * Removes the work schedules belonging to one rule id.
 */
public final class DeleteWorkScheduleByRuleQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM workschedule WHERE ruleId = ?";
    }

    public DeleteWorkScheduleByRuleQuery(Database database) {
        super(database);
    }
}
