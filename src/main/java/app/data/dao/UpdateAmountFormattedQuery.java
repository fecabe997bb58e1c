/*
 * Room shared statement that sets amountFormatted on the mileagelogs rows matching a ralnoNiaId.
 * Bind the amount first and the id second.
 */
package app.data.dao;

public final class UpdateAmountFormattedQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE mileagelogs SET amountFormatted = ? WHERE ralnoNiaId = ?";
    }

    public UpdateAmountFormattedQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
