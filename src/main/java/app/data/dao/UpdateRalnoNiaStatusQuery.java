package app.data.dao;

import room.Database;
import room.SharedStatement;

/**
 * Sets status and both formatted fields for one log. With no matching ralnoNiaId, nothing
 * changes.
 */
public final class UpdateRalnoNiaStatusQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET status = ?, statusFormatted = ?, amountFormatted = ? WHERE ralnoNiaId = ?";
    }

    public UpdateRalnoNiaStatusQuery(Database database) {
        super(database);
    }
}
