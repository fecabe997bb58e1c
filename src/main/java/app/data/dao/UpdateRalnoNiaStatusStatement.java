package app.data.dao;

/**
 * Update with five positional parameters: status, statusFormatted, expenseId, amountFormatted,
 * then the ralnoNiaId that selects the rows.
 */
public final class UpdateRalnoNiaStatusStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE mileagelogs SET status = ?, statusFormatted = ?, expenseId = ?, amountFormatted = ? WHERE ralnoNiaId = ?";
    }

    public UpdateRalnoNiaStatusStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
