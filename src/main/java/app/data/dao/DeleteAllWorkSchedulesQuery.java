/*
 * Shared Room statement that takes no arguments and removes every row from workschedule, leaving
 * the table empty.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllWorkSchedulesQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM workschedule";
    }

    public DeleteAllWorkSchedulesQuery(RoomDatabase database) {
        super(database);
    }
}
