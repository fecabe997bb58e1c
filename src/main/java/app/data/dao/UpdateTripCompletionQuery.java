/*
 * Supplies a shared statement that marks the matching offline log completed, setting
 * isTripCompleted to 1 and storing the bound end time.
 */
package app.data.dao;

public final class UpdateTripCompletionQuery extends androidx.room.SharedSQLiteStatement {

    public UpdateTripCompletionQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE or IGNORE offlinemileagelogentity SET isTripCompleted = 1, endTime = ? WHERE offlineRalnoNiaId = ?";
    }

}
