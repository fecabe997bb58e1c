/*
 * Room shared statement that sets status and statusFormatted and clears expenseId to an empty
 * string for a ralnoNiaId. Bind status, then statusFormatted, then the id.
 */
package app.data.dao;

public final class UpdateMileageStatusQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE mileagelogs SET status = ?, statusFormatted = ?, expenseId = '' WHERE ralnoNiaId = ?";
    }

    public UpdateMileageStatusQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
