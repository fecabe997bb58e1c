/*
 * Supplies a shared statement that stores a sync failure reason and adds one to syncFailedCount on
 * the matching offline log, so each run raises the count, for example from 2 to 3.
 */
package app.data.dao;

public final class UpdateSyncFailureQuery extends androidx.room.SharedSQLiteStatement {

    public UpdateSyncFailureQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE or IGNORE offlinemileagelogentity SET syncFailedReason = ?, syncFailedCount = syncFailedCount + 1 WHERE offlineRalnoNiaId = ?";
    }

}
