package app.data.dao;

import room.Database;
import room.SharedStatement;

/**
 * Removes all work schedule rows without any condition.
 */
public final class DeleteAllWorkSchedulesQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM workschedule";
    }

    public DeleteAllWorkSchedulesQuery(Database database) {
        super(database);
    }
}
